/*
 * Checks MainActivity against the shared record store. One test covers the list and total for
 * today's records and their refresh after pausing and resuming. The other checks that each menu
 * item starts its screen and that each screen survives its own setup. The first test relies on at
 * least three notes already existing in the store.
 */
package com.galvifen.timething;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galvifen.timething.activity.AddRecordActivity;
import com.galvifen.timething.activity.AnalyzeActivity;
import com.galvifen.timething.activity.HabitActivity;
import com.galvifen.timething.activity.HistoryListActivity;
import com.galvifen.timething.activity.IsDoingActivity;
import com.galvifen.timething.activity.NoteListActivity;
import com.galvifen.timething.entity.NoteInfo;
import com.galvifen.timething.services.CountDownService;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.RealmUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Same yyyyMMdd integer form used for day ids below, so 20000101 is a day in the past.
     */
    private final int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));

    @Test
    public void startShowsTodaysRecordsAndTotalAndRefreshesOnReturn() {
        List<NoteInfo> notes = RealmUtil.getInstance().findAllNote();
        RealmUtil.getInstance().addRecord(notes.get(0).getNoteId(), today, 30);
        RealmUtil.getInstance().addRecord(notes.get(1).getNoteId(), today, 45);
        // A record on another day must stay out of today's figures: 30 + 45 = 75, not 85.
        RealmUtil.getInstance().addRecord(notes.get(1).getNoteId(), 20000101, 10);
        // Kept so the same activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TextView total = activity.findViewById(R.id.main_total);
        ListView records = activity.findViewById(R.id.main_records);
        assertEquals("今日合计：75 分钟", total.getText().toString());
        assertEquals(2, records.getAdapter().getCount());
        // Rows read as the note's content, two spaces, then the minutes.
        assertEquals(notes.get(0).getContent() + "  30 分钟", records.getAdapter().getItem(0));
        assertEquals(notes.get(1).getContent() + "  45 分钟", records.getAdapter().getItem(1));

        RealmUtil.getInstance().addRecord(notes.get(2).getNoteId(), today, 5);
        // Returning to the activity reloads it: 75 + 5 = 80, and a third row appears.
        controller.pause().resume();
        assertEquals("今日合计：80 分钟", total.getText().toString());
        assertEquals(3, records.getAdapter().getCount());
    }

    @Test
    public void eachMenuEntryOpensItsScreen() {
        // Robolectric 不会自行启动绑定服务：计时页需要真实 CountDownService 的 binder
        CountDownService service = Robolectric.setupService(CountDownService.class);
        // Binds the service's real binder to its component name, so bindService from the timer
        // screen receives it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), CountDownService.class), service.onBind(null));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] items = {R.id.main_isdoing, R.id.main_addrecord, R.id.main_history, R.id.main_notes,
                R.id.main_analyze, R.id.main_habit};
        Class<?>[] screens = {IsDoingActivity.class, AddRecordActivity.class, HistoryListActivity.class,
                NoteListActivity.class, AnalyzeActivity.class, HabitActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            // Reading the started intent also removes it from Robolectric's queue, so each pass
            // sees only its own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Builds the target from the captured intent and checks that it did not finish itself
            // during setup.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], intent).setup().get();
            assertFalse(screens[i].getSimpleName(), screen.isFinishing());
        }
        shadowOf(activity).clickMenuItem(R.id.main_isdoing);
        // The timer screen is started for a result and carries today's day id.
        Intent timer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(today, timer.getIntExtra("dayId", 0));
    }
}
