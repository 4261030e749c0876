/*
 * Drives AddTimerActivity: the floating button opens the platform time picker, and each confirmed
 * time adds a countdown row. The tests check the empty view, the ticking text and the play and
 * pause swap on the bottom bar. They also check that a scroll-to intent is cleared at once yet
 * still scrolls once its row exists.
 */
package com.galvifen.timething.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvifen.timething.timecomputer.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AddTimerActivityTest {

    /**
     * Uses whatever dialog was shown last, so the button must have opened the time picker by the
     * time performClick returns; the short idle lets the posted list update run.
     */
    private static void addTimer(AddTimerActivity activity, int hour, int minute) {
        activity.findViewById(R.id.fab).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void fabAddsATimerThatCountsDownAndTheBarSwapsPlayAndPause() {
        AddTimerActivity activity = Robolectric.buildActivity(AddTimerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        View empty = activity.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // 进度条动画的帧只在时钟前进时执行，不替测试推进时钟
        ShadowChoreographer.setPaused(true);

        addTimer(activity, 0, 2);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
        TextView time = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.timer_time);
        // Shown as hours:minutes:seconds, so two minutes reads 0:02:00.
        assertEquals("0:02:00", time.getText().toString());
        // Advancing the looper's clock by a minute moves the countdown down by a minute.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertEquals("0:01:00", time.getText().toString());

        BottomNavigationView navigation = activity.findViewById(R.id.timer_navigation);
        Menu menu = navigation.getMenu();
        // Pressing play hides play and shows pause; stop swaps them back.
        navigation.setSelectedItemId(R.id.navigation_play);
        assertFalse(menu.findItem(R.id.navigation_play).isVisible());
        assertTrue(menu.findItem(R.id.navigation_pause).isVisible());
        navigation.setSelectedItemId(R.id.navigation_stop);
        assertTrue(menu.findItem(R.id.navigation_play).isVisible());
        assertFalse(menu.findItem(R.id.navigation_pause).isVisible());
    }

    @Test
    public void scrollToIntentIsConsumedAndScrollsOnceTheRowIsThere() {
        // Asks for the row with stable id 10, which no row has yet, together with SHOW_PAGE 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTimerActivity.class)
                .setAction("com.example.clock2.list.action.SCROLL_TO_STABLE_ID")
                .putExtra("com.galvifen.timething.extra.SHOW_PAGE", 0)
                .putExtra("com.example.clock2.list.extra.SCROLL_TO_STABLE_ID", 10L);
        AddTimerActivity activity = Robolectric.buildActivity(AddTimerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The activity clears the action and the scroll extra from its intent right after startup.
        assertNull(activity.getIntent().getAction());
        assertFalse(activity.getIntent().hasExtra("com.example.clock2.list.extra.SCROLL_TO_STABLE_ID"));

        // 第 10 个计时器加入时在屏幕外，等待中的滚动把它滚进来
        for (int i = 0; i < 10; i++) {
            addTimer(activity, 1, 0);
        }
        RecyclerView list = activity.findViewById(R.id.list);
        // After ten one-hour timers, the row with stable id 10 must lie fully inside the list's
        // bounds.
        RecyclerView.ViewHolder target = list.findViewHolderForItemId(10);
        assertNotNull(target);
        assertTrue(target.itemView.getTop() >= 0 && target.itemView.getBottom() <= list.getHeight());
    }
}
