/*
 * Seeds records for two notes over today and yesterday and checks the three charts AnalyzeActivity
 * builds: per-note totals as bars, and today's and yesterday's shares as pies.
 */
package com.galvifen.timething.activity;

import static org.junit.Assert.assertEquals;

import com.galvifen.timething.entity.NoteInfo;
import com.galvifen.timething.utils.RealmUtil;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyzeActivityTest {

    @Test
    public void barChartHoldsNoteTotalsAndPiesHoldTodayAndYesterday() {
        Calendar day = Calendar.getInstance();
        // Day ids are yyyyMMdd integers; Calendar.add steps back across month and year ends, so
        // yesterday stays correct on the 1st.
        int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(day.getTime()));
        day.add(Calendar.DATE, -1);
        int yesterday = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(day.getTime()));
        List<NoteInfo> notes = RealmUtil.getInstance().findAllNote();
        // Two of the notes already in the store.
        NoteInfo a = notes.get(0), b = notes.get(1);
        // Totals: a gets 30 + 15 + 60 = 105 and b gets 20; today a has 45 and b has 20; yesterday
        // only a has a record, with 60.
        RealmUtil.getInstance().addRecord(a.getNoteId(), today, 30);
        RealmUtil.getInstance().addRecord(a.getNoteId(), today, 15);
        RealmUtil.getInstance().addRecord(b.getNoteId(), today, 20);
        RealmUtil.getInstance().addRecord(a.getNoteId(), yesterday, 60);

        AnalyzeActivity activity = Robolectric.buildActivity(AnalyzeActivity.class).setup().get();

        // 柱按总时长升序，x 轴标签是日程名
        List<BarEntry> bars = activity.totalchart.getData().getDataSetByIndex(0).getValues();
        XAxis xAxis = activity.totalchart.getXAxis();
        assertEquals(2, bars.size());
        // The axis formatter maps a bar's x value back to the note's content; b comes first
        // because its total is smaller.
        assertEquals(b.getContent(), xAxis.getValueFormatter().getFormattedValue(bars.get(0).getX(), xAxis));
        assertEquals(20f, bars.get(0).getY(), 0);
        assertEquals(a.getContent(), xAxis.getValueFormatter().getFormattedValue(bars.get(1).getX(), xAxis));
        assertEquals(105f, bars.get(1).getY(), 0);

        Map<String, Float> todaySlices = new HashMap<>();
        todaySlices.put(a.getContent(), 45f);
        todaySlices.put(b.getContent(), 20f);
        assertEquals(todaySlices, slices(activity.daychart));
        Map<String, Float> yesterdaySlices = new HashMap<>();
        yesterdaySlices.put(a.getContent(), 60f);
        assertEquals(yesterdaySlices, slices(activity.daychart_yes));
    }

    /**
     * Maps each slice label to its value, so the check ignores slice order.
     */
    private static Map<String, Float> slices(PieChart chart) {
        Map<String, Float> res = new HashMap<>();
        for (PieEntry e : chart.getData().getDataSetByIndex(0).getValues()) {
            res.put(e.getLabel(), e.getValue());
        }
        return res;
    }
}
