/*
 * Exercises the history list screen under Robolectric with records seeded through RealmUtil. It
 * checks the first page's size, the date headers and the duration text, then deletes a row in edit
 * mode and checks the list, the stored records, the day total and the note statistics. Last, it
 * scrolls to the end so the next page loads. State is read from the activity's recordInfos after
 * idling the main looper, so posted work has run.
 */
package com.galvifen.timething.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvifen.timething.entity.NoteStatistics;
import com.galvifen.timething.entity.RecordInfo;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.DateUtil;
import com.galvifen.timething.utils.RealmUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HistoryListActivityTest {

    /**
     * Looks up the note's times in the statistics, returning -1 when no row matches.
     */
    private long noteTotal(String noteId) {
        for (NoteStatistics s : RealmUtil.getInstance().findNoteStatistics()) {
            if (s.getNoteId().equals(noteId)) return s.getTimes();
        }
        return -1;
    }

    /**
     * Builds a fresh row for position i with no recycled view.
     */
    private View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void listsPagesAndDeletes() {
        RealmUtil util = RealmUtil.getInstance();
        String today = util.findAllNote().get(0).getNoteId(), old = util.findAllNote().get(1).getNoteId();
        int todayId = Integer.parseInt(DateUtil.dateToString(new Date(), "yyyyMMdd"));
        // Seeds 25 records: 22 of 10 minutes on an old day (220 in all) and three today adding to
        // 135. That is more than one 20-row page.
        for (int i = 0; i < 22; i++) util.addRecord(old, 20200101, 10);
        util.addRecord(today, todayId, 30);
        util.addRecord(today, todayId, 45);
        util.addRecord(today, todayId, 60);

        HistoryListActivity a = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = a.findViewById(R.id.history_listview);
        assertEquals(20, a.recordInfos.size());
        // 新的一天在前，每天第一条有日期头
        int[] headers = {0, 3};
        // Rows 0-2 are today's three records, and row 3 opens the old day.
        for (int i = 0; i < 20; i++) {
            TextView day = row(list, i).findViewById(R.id.history_item_day);
            boolean head = i == headers[0] || i == headers[1];
            assertEquals("row " + i, head ? View.VISIBLE : View.GONE, day.getVisibility());
        }
        assertEquals("今天", ((TextView) row(list, 0).findViewById(R.id.history_item_day)).getText().toString());
        assertEquals("2020-01-01", ((TextView) row(list, 3).findViewById(R.id.history_item_day)).getText().toString());
        assertEquals("1小时", ((TextView) row(list, 0).findViewById(R.id.history_item_time_tv)).getText().toString());

        // 编辑模式下删除第一条
        shadowOf(a).clickMenuItem(R.id.history_menu_edit);
        View first = row(list, 0);
        View delete = first.findViewById(R.id.history_item_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        RecordInfo gone = a.recordInfos.get(0);
        // Kept to derive the expected totals, e.g. 135 - 60 = 75 when the top row is the 60-minute
        // record.
        long minutes = gone.getUseTime();
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.isdoing_dialog_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(19, a.recordInfos.size());
        assertEquals(24, util.findAllRecord(1, 30).size());
        assertEquals(135 - minutes, util.findDayUseTime(todayId));
        assertEquals(135 - minutes, noteTotal(today));
        assertEquals(220, noteTotal(old));

        // 删除后滚到底部加载第二页：前移的那条也在
        list.setSelection(list.getCount() - 1);
        // Giving the list a real size lets the selection of the last row register as reaching the
        // end, which loads the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        assertEquals(24, a.recordInfos.size());
        // The last entry matches the store's 24th, which shows that the record shifted up by the
        // deletion was not lost between pages.
        assertEquals(util.findAllRecord(1, 30).get(23).getId(), a.recordInfos.get(23).getId());
    }
}
