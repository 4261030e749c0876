/*
 * Checks the type analysis screen's week, all and month views for one type with three notes and
 * records spread over 50 days. daysAgo turns an offset into a yyyyMMdd day id, lines collects each
 * chart line by its label, and assertHours compares a line point by point with expected hours.
 * Totals and line shapes are recomputed by clicking the period buttons.
 */
package com.galvifen.timething.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galvifen.timething.entity.NoteInfo;
import com.galvifen.timething.entity.TypeInfo;
import com.galvifen.timething.enums.AnalyzePeriod;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.RealmUtil;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TypeAnalyzeActivityTest {

    @Test
    public void weekShowsTotalAndDailyLinesAndTogglesRebuildLines() {
        RealmUtil util = RealmUtil.getInstance();
        TypeInfo type = util.findAllTypes().get(0);
        NoteInfo a = type.getNoteInfos().get(0);
        NoteInfo b = util.addNote("阅读", type);
        util.addRecord(a.getNoteId(), daysAgo(0), 45); // 今天不在统计的天数内
        util.addRecord(a.getNoteId(), daysAgo(1), 60);
        util.addRecord(a.getNoteId(), daysAgo(3), 30);
        util.addRecord(b.getNoteId(), daysAgo(2), 30);
        util.addRecord(a.getNoteId(), daysAgo(10), 90);
        NoteInfo c = util.addNote("写作", type);
        util.addRecord(c.getNoteId(), daysAgo(50), 120);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeAnalyzeActivity.class)
                .putExtra("typeId", type.getTypeId()).putExtra("typeName", type.getTypeName())
                .putExtra("period", AnalyzePeriod.PERIOD_WEEK);
        TypeAnalyzeActivity activity = Robolectric.buildActivity(TypeAnalyzeActivity.class, intent).setup().get();

        // The week counts 60 + 30 + 30 = 120 minutes from 1 to 3 days ago, which is 2.0 hours, and
        // 2.0 / 7 ≈ 0.29 shows as 0.3.
        assertEquals("总时长：2.0小时,平均每天0.3小时", activity.totalTime.getText().toString());
        Map<String, List<Entry>> lines = lines(activity);
        // The third note's only record is 50 days back, so it has no line in the week.
        assertEquals(2, lines.size());
        // 点 i 是 (天数 - i) 天前，值为小时
        assertHours(lines.get(a.getContent()), 7, 4, 0.5f, 6, 1f);
        assertHours(lines.get("阅读"), 7, 5, 0.5f);

        // 全部多出一条线，每条线仍是自己的标签和数值
        activity.findViewById(R.id.typeanalyze_data_all).performClick();
        lines = lines(activity);
        assertEquals(3, lines.size());
        // Over 100 days, the 90 minutes from 10 days ago sit at x = 90 as 1.5 hours, and the third
        // note appears at x = 50.
        assertHours(lines.get(a.getContent()), 100, 90, 1.5f, 97, 0.5f, 99, 1f);
        assertHours(lines.get("阅读"), 100, 98, 0.5f);
        assertHours(lines.get("写作"), 100, 50, 2f);

        activity.findViewById(R.id.typeanalyze_data_month).performClick();
        // The month adds the 90 minutes: 210 minutes is 3.5 hours, and 3.5 / 30 ≈ 0.12 shows as
        // 0.1.
        assertEquals("总时长：3.5小时,平均每天0.1小时", activity.totalTime.getText().toString());
        lines = lines(activity);
        assertEquals(2, lines.size());
        assertHours(lines.get(a.getContent()), 30, 20, 1.5f, 27, 0.5f, 29, 1f);
        assertHours(lines.get("阅读"), 30, 28, 0.5f);
    }

    private static int daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -days);
        // Formats the shifted local date as yyyyMMdd and parses it as an int day id.
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(day.getTime()));
    }

    private static Map<String, List<Entry>> lines(TypeAnalyzeActivity activity) {
        Map<String, List<Entry>> res = new HashMap<>();
        for (LineDataSet set : activity.lineChart.getData().getDataSets()) {
            // A later line with the same label would replace an earlier one, so labels must
            // differ.
            res.put(set.getLabel(), set.getValues());
        }
        return res;
    }

    /** 线有 days 个点，x 为 0..days-1；pairs 成对给出 (x, 小时)，其余为 0 */
    private static void assertHours(List<Entry> line, int days, float... pairs) {
        // expected has days slots and actual has the line's size, so a wrong point count fails the
        // array comparison.
        float[] expected = new float[days], actual = new float[line.size()];
        for (int i = 0; i < pairs.length; i += 2) {
            // Each pair writes its hours at its x; e.g. (7, 4, 0.5f, 6, 1f) gives {0, 0, 0, 0,
            // 0.5, 0, 1}.
            expected[(int) pairs[i]] = pairs[i + 1];
        }
        for (int i = 0; i < line.size(); i++) {
            // x must equal the index exactly, while y values are compared within 0.001.
            assertEquals(i, line.get(i).getX(), 0);
            actual[i] = line.get(i).getY();
        }
        assertArrayEquals(expected, actual, 0.001f);
    }
}
