/*
 * Runs the countdown screen under Robolectric with the real CountDownService bound, driving the
 * ring with synthetic touches and advancing the main looper clock so the timer ticks. The tests
 * cover a full run that saves a record on the chosen note, and refusals for zero minutes, for a
 * day going past 24 hours and for no visible note. They also cover giving up, which pauses and
 * then resets the screen. Each test starts from open(), which registers the service binder before
 * the activity is built, so the activity's bind call receives it.
 */
package com.galvifen.timething.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galvifen.timething.entity.NoteInfo;
import com.galvifen.timething.entity.RecordInfo;
import com.galvifen.timething.services.CountDownService;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.RealmUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IsDoingActivityTest {
    /**
     * Day id in yyyyMMdd form, matching the date extra; records are saved and checked under it.
     */
    private static final int DAY = 20240105;

    private IsDoingActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric 不会自行启动绑定服务：把真实 CountDownService 的 binder 交给它
        CountDownService service = Robolectric.setupService(CountDownService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, CountDownService.class), service.onBind(null));
        Intent intent = new Intent(app, IsDoingActivity.class).putExtra("dayId", DAY).putExtra("date", "2024-01-05");
        IsDoingActivity activity = Robolectric.buildActivity(IsDoingActivity.class, intent).setup().get();
        // Runs work posted during setup before the test touches the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** 在圆环上按下并松开于 minutes 对应的角度（一圈 120 分钟） */
    private void drag(Activity a, int minutes) {
        View bar = a.findViewById(R.id.isdoing_seekbar);
        // Three degrees per minute, measured clockwise from twelve o'clock: 25 minutes gives 75
        // degrees, and 45 gives 135.
        double rad = Math.toRadians(minutes * 3);
        // The touch point sits on a circle whose radius is a third of the view's width, around the
        // view's centre; y is subtracted because screen y grows downward.
        float r = bar.getWidth() / 3f, x = bar.getWidth() / 2f + r * (float) Math.sin(rad), y = bar.getHeight() / 2f - r * (float) Math.cos(rad);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
    }

    private void idle(int seconds) {
        // Advances the looper's clock by that many seconds, running the timer messages that fall
        // due in that span.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void runOutAndSaveRecordsTheChosenMinutesOnTheChosenNote() {
        IsDoingActivity a = open();
        ((GridView) a.findViewById(R.id.addrecord_note_gv)).getChildAt(1).performClick();
        drag(a, 25);
        assertEquals("25:00", text(a, R.id.isdoing_showtime));
        a.findViewById(R.id.isdoing_start).performClick();
        // One minute of ticking takes 25:00 to 24:00.
        idle(60);
        assertEquals("24:00", text(a, R.id.isdoing_showtime));
        // 圆环放大上移后，"正在进行" 标签仍在屏幕内
        View label = a.findViewById(R.id.isdoing_note_tv);
        int[] xy = new int[2];
        label.getLocationOnScreen(xy);
        assertTrue(xy[1] >= 0 && label.getHeight() > 0);
        // The remaining 24 minutes run out, bringing the total to 25 and showing the finish
        // dialog.
        idle(24 * 60);

        Dialog finished = ShadowDialog.getLatestDialog();
        assertTrue(finished.isShowing());
        assertEquals(a.getString(R.string.isdoing_dialog_ok_msg), ((TextView) finished.findViewById(R.id.isdoing_dialog_msg)).getText().toString());
        finished.findViewById(R.id.isdoing_dialog_ok).performClick();

        List<RecordInfo> records = RealmUtil.getInstance().findRecordByDayId(DAY);
        assertEquals(1, records.size());
        // Confirming saves exactly one record of 25 minutes and finishes with that record's id in
        // the result.
        assertEquals(25, records.get(0).getUseTime());
        // The record belongs to the second note, the same position as the grid cell clicked.
        assertEquals(RealmUtil.getInstance().findAllNote().get(1).getNoteId(), records.get(0).getNoteId());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(records.get(0).getId(), shadowOf(a).getResultIntent().getStringExtra("recordId"));
    }

    @Test
    public void zeroMinutesAndAFullDayAreRefused() {
        String noteId = RealmUtil.getInstance().findAllNote().get(0).getNoteId();
        // 1400 of the day's 1440 minutes are taken, leaving 40.
        RealmUtil.getInstance().addRecord(noteId, DAY, 1400);
        IsDoingActivity a = open();
        // Starting with nothing dragged is refused, and the start button stays visible.
        a.findViewById(R.id.isdoing_start).performClick();
        assertTrue(ShadowToast.showedCustomToast(a.getString(R.string.isdoing_toast_msg_notime), R.id.message));
        assertEquals(View.VISIBLE, a.findViewById(R.id.isdoing_start).getVisibility());

        // 45 minutes would make 1445, above 1440, so finishing is refused and the day total stays
        // 1400.
        drag(a, 45);
        a.findViewById(R.id.isdoing_start).performClick();
        a.findViewById(R.id.isdoing_ok).performClick();
        assertTrue(ShadowToast.showedCustomToast(a.getString(R.string.addrecord_checktime_nomore24), R.id.message));
        assertFalse(a.isFinishing());
        assertEquals(1400, RealmUtil.getInstance().findDayUseTime(DAY));
    }

    @Test
    public void startIsRefusedWhenEveryNoteIsHidden() {
        // Loops over a copy, so archiving cannot change the list being walked.
        for (NoteInfo note : new ArrayList<>(RealmUtil.getInstance().findAllNote())) {
            RealmUtil.getInstance().archiveNote(note.getNoteId());
        }
        IsDoingActivity a = open();
        drag(a, 25);
        a.findViewById(R.id.isdoing_start).performClick();
        assertTrue(ShadowToast.showedCustomToast(a.getString(R.string.addrecord_checknote_none), R.id.message));
        assertEquals(View.VISIBLE, a.findViewById(R.id.isdoing_start).getVisibility());
    }

    @Test
    public void giveUpPausesThenResetsTheScreen() {
        IsDoingActivity a = open();
        drag(a, 25);
        a.findViewById(R.id.isdoing_start).performClick();
        // Five seconds tick 25:00 down to 24:55.
        idle(5);
        assertEquals("24:55", text(a, R.id.isdoing_showtime));
        a.findViewById(R.id.isdoing_giveup).performClick();
        Dialog giveUp = ShadowDialog.getLatestDialog();
        // The clock stays at 24:55 while the give-up dialog is open, which shows the countdown is
        // paused.
        idle(5);
        assertEquals("24:55", text(a, R.id.isdoing_showtime));

        giveUp.findViewById(R.id.isdoing_dialog_ok).performClick();
        assertEquals("00:00", text(a, R.id.isdoing_showtime));
        assertEquals(a.getString(R.string.isdoing_all_label) + 0 + a.getString(R.string.isdoing_minutes_label), text(a, R.id.isdoing_time));
        assertEquals(View.VISIBLE, a.findViewById(R.id.isdoing_start).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.isdoing_ok).getVisibility());
        // Half an hour later the reset screen still reads 00:00 and no finish dialog is showing,
        // so the stopped countdown did not resume.
        idle(30 * 60);
        assertEquals("00:00", text(a, R.id.isdoing_showtime));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
