/*
 * Drives AddRecordActivity through its grid of notes, the hour and minute dial and the add button.
 * It then checks what the record store holds and which toast was shown. The cases are a normal
 * add, a zero time, a day that would pass 24 hours and a screen with every note archived.
 */
package com.galvifen.timething.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvifen.timething.entity.NoteInfo;
import com.galvifen.timething.entity.RecordInfo;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.RealmUtil;
import com.galvifen.timething.view.MyGridView;
import com.galvifen.timething.view.MyTimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddRecordActivityTest {
    /**
     * Opens the screen for one day id and runs posted work, so the grid and the dial are laid out
     * before they are touched.
     */
    private static AddRecordActivity start(int dayId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRecordActivity.class).putExtra("dayId", dayId);
        AddRecordActivity activity = Robolectric.buildActivity(AddRecordActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** 在表盘上按下、抬起在数字 value 处（一圈 count 个刻度） */
    private static void touch(MyTimePicker dial, int value, int count) {
        double a = value * 2 * Math.PI / count;
        // 0.4 of the smaller side equals the dial's label ring (80% of half the size), so the
        // touch lands on the number itself; value 2 of 12 sits 60° clockwise from the top.
        float r = Math.min(dial.getWidth(), dial.getHeight()) * 0.4f;
        float x = dial.getWidth() / 2f + (float) (r * Math.sin(a)), y = dial.getHeight() / 2f - (float) (r * Math.cos(a));
        dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The lift is what makes the hour dial report autoAdvance.
        dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String toast() {
        // Reads the text from the toast's own message view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void addsTheDialTimeForThePickedNote() {
        // Picks the third note in the grid right after opening, so that note gets the record.
        AddRecordActivity activity = start(20240510);
        ((MyGridView) activity.findViewById(R.id.addrecord_note_gv)).getChildAt(2).performClick();
        MyTimePicker dial = activity.findViewById(R.id.addrecord_timepicker2);
        touch(dial, 2, 12);
        // 抬起手指后自动换到分钟表盘
        assertTrue(((RadioButton) activity.findViewById(R.id.addrecord_minute_rb)).isChecked());
        touch(dial, 15, 60);
        // 2 hours from the hour dial plus 15 from the minute dial give the 135 minutes stored
        // below.
        assertEquals("用时：2小时15分钟", ((TextView) activity.findViewById(R.id.addrecord_usetime_tv)).getText().toString());
        activity.findViewById(R.id.addrecord_add_btn).performClick();

        List<RecordInfo> records = RealmUtil.getInstance().findRecordByDayId(20240510);
        assertEquals(1, records.size());
        assertEquals(135, records.get(0).getUseTime());
        assertEquals(RealmUtil.getInstance().findAllNote().get(2).getNoteId(), records.get(0).getNoteId());
        assertEquals(activity.getString(R.string.addrecord_add_ok), toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesZeroAndADayPast24Hours() {
        String noteId = RealmUtil.getInstance().findAllNote().get(0).getNoteId();
        // 1400 minutes are already logged; adding 45 would make 1445, past the 1440 minutes in a
        // day.
        RealmUtil.getInstance().addRecord(noteId, 20240511, 1400);
        AddRecordActivity activity = start(20240511);
        // Nothing has been picked on the dial yet, so the time is zero.
        activity.findViewById(R.id.addrecord_add_btn).performClick();
        assertEquals(activity.getString(R.string.addrecord_checktime_no0), toast());

        // Selects the minute dial before touching it.
        activity.findViewById(R.id.addrecord_minute_rb).performClick();
        touch((MyTimePicker) activity.findViewById(R.id.addrecord_timepicker2), 45, 60);
        activity.findViewById(R.id.addrecord_add_btn).performClick();
        assertEquals(activity.getString(R.string.addrecord_checktime_nomore24), toast());
        assertEquals(1400, RealmUtil.getInstance().findDayUseTime(20240511));
        assertFalse(activity.isFinishing());

        // 事项全部隐藏后：页面照常打开，添加被拒绝
        for (NoteInfo note : new ArrayList<>(RealmUtil.getInstance().findAllNote())) {
            // Archives every note, working over a copy of the list taken before the loop.
            RealmUtil.getInstance().archiveNote(note.getNoteId());
        }
        activity = start(20240512);
        activity.findViewById(R.id.addrecord_minute_rb).performClick();
        touch((MyTimePicker) activity.findViewById(R.id.addrecord_timepicker2), 30, 60);
        activity.findViewById(R.id.addrecord_add_btn).performClick();
        assertEquals(activity.getString(R.string.addrecord_checknote_none), toast());
        // The refused add leaves the day empty and the screen open.
        assertEquals(0, RealmUtil.getInstance().findDayUseTime(20240512));
        assertFalse(activity.isFinishing());
    }
}
