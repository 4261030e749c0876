/*
 * Exercises habits end to end through HabitActivity, HabitDetailActivity, the record store and
 * Robolectric's alarm manager. Habits are added through a dialog and listed for today. Each habit
 * has per-weekday entries with their own remind time and flag, which the detail screen edits.
 * Deleting removes either only today's weekday or the whole habit, and alarms either fire once or
 * are set again a day later. Within each test, later steps depend on the state the earlier ones
 * leave in the store.
 */
package com.galvifen.timething.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.view.View;

import com.galvifen.timething.entity.HabitOfDayInfo;
import com.galvifen.timething.entity.HabitOfWeekInfo;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.AlarmManagerUtil;
import com.galvifen.timething.utils.RealmUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HabitActivityTest {
    /**
     * One day in milliseconds, the interval the daily alarm is checked against.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Opens the add dialog, takes it as the latest shown dialog and fills in the name; the caller
     * sets the time and presses ok.
     */
    private Dialog openAdd(HabitActivity activity, String name) {
        activity.findViewById(R.id.habit_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.addhabit_dialog_habitname)).setText(name);
        return dialog;
    }

    private View row(ListView list, int position) {
        // Builds a fresh row from the adapter instead of reading an on-screen child, so the row
        // reflects the adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void addsTicksAndDeletesHabits() {
        HabitActivity activity = Robolectric.buildActivity(HabitActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.habit_listview);
        // With no habits, the empty-state view shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.habit_nodata).getVisibility());
        Dialog add = openAdd(activity, "跑步");
        ((TimePicker) add.findViewById(R.id.addhabit_dialog_timepicker)).setHour(7);
        // Confirms with the hour set to 7; the second habit keeps the picker's starting time.
        add.findViewById(R.id.addhabit_dialog_ok).performClick();
        openAdd(activity, "读书").findViewById(R.id.addhabit_dialog_ok).performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("跑步", text(row(list, 0), R.id.habit_item_content_tv));
        assertEquals("07:00", text(row(list, 0), R.id.habit_item_time_tv));
        // Today's entries follow the order in which the habits were added.
        List<HabitOfDayInfo> today = RealmUtil.getInstance().findHabitToday();
        assertEquals(2, today.size());
        assertEquals("读书", today.get(1).getContent());

        // 重名不能添加
        add = openAdd(activity, "跑步");
        add.findViewById(R.id.addhabit_dialog_ok).performClick();
        // A taken name puts an error on the field, leaves the dialog open and stores nothing.
        assertEquals("已经有了，换个别的吧",
                ((EditText) add.findViewById(R.id.addhabit_dialog_habitname)).getError().toString());
        assertTrue(add.isShowing());
        assertEquals(2, RealmUtil.getInstance().findHabitToday().size());
        add.dismiss();

        // Ticking a row marks today's entry done with isOk 1.
        row(list, 0).findViewById(R.id.habit_item_ok).performClick();
        assertEquals(1, RealmUtil.getInstance().findHabitToday().get(0).getIsOk());

        // 编辑模式：读书只删今天的星期，跑步全部删除
        shadowOf(activity).clickMenuItem(R.id.history_menu_edit);
        View readRow = row(list, 1);
        // Edit mode shows the delete button on the rows.
        assertEquals(View.VISIBLE, readRow.findViewById(R.id.habit_item_delete).getVisibility());
        String readId = ((HabitOfDayInfo) list.getAdapter().getItem(1)).getId();
        readRow.findViewById(R.id.habit_item_delete).performClick();
        // Only today: the row leaves today's list, while the detail screen opened with that
        // entry's id still lists six weekday rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.deletehabit_dialog_onlytoday).performClick();
        assertEquals(1, list.getAdapter().getCount());
        today = RealmUtil.getInstance().findHabitToday();
        assertEquals(1, today.size());
        assertEquals("跑步", today.get(0).getContent());
        Intent intent = new Intent(activity, HabitDetailActivity.class).putExtra("id", readId);
        HabitDetailActivity detail = Robolectric.buildActivity(HabitDetailActivity.class, intent).setup().get();
        assertEquals(6, ((ListView) detail.findViewById(R.id.habitdetail_listview)).getAdapter().getCount());

        // A full delete of the other habit empties today's list and removes that habit, while the
        // partly deleted one still exists.
        row(list, 0).findViewById(R.id.habit_item_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deletehabit_dialog_ok).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.habit_nodata).getVisibility());
        assertTrue(RealmUtil.getInstance().findHabitToday().isEmpty());
        assertFalse(RealmUtil.getInstance().containHabit("跑步"));
        assertTrue(RealmUtil.getInstance().containHabit("读书"));
    }

    @Test
    public void weekGridStartsOnSundayWhereTheLocaleStartsOnMonday() {
        // France starts its week on Monday, yet the grid must still put Sunday at index 0,
        // matching DAY_OF_WEEK - 1, so today's cell must be enabled.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            HabitActivity activity = Robolectric.buildActivity(HabitActivity.class).setup().get();
            openAdd(activity, "跑步").findViewById(R.id.addhabit_dialog_ok).performClick();
            GridView week = row((ListView) activity.findViewById(R.id.habit_listview), 0).findViewById(R.id.habit_item_gv);
            int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
            View cell = week.getAdapter().getView(today, null, week);
            assertTrue(cell.findViewById(R.id.habit_item_gv_ok).isEnabled());
        } finally {
            // Restores the default locale so later tests in the same JVM are not affected.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void detailChangesWeekdayRemindAndDeletesHabit() {
        HabitActivity activity = Robolectric.buildActivity(HabitActivity.class).setup().get();
        openAdd(activity, "喝水").findViewById(R.id.addhabit_dialog_ok).performClick();
        ListView list = activity.findViewById(R.id.habit_listview);
        // habitId ties the day entry to its weekday entries and is used to look them up after the
        // edits.
        String habitId = ((HabitOfDayInfo) list.getAdapter().getItem(0)).getHabitId();
        row(list, 0).findViewById(R.id.habit_item_ll).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        HabitDetailActivity detail = Robolectric.buildActivity(HabitDetailActivity.class, intent).setup().get();
        assertEquals("喝水", text(detail.getWindow().getDecorView(), R.id.habitdetail_name));
        // A habit added without setting the picker shows 06:00.
        assertEquals("06:00", text(detail.getWindow().getDecorView(), R.id.habitdetail_time));

        ListView weeks = detail.findViewById(R.id.habitdetail_listview);
        // Seven weekday rows, with Monday at index 1 both on screen and in the stored weekday
        // list.
        assertEquals(7, weeks.getAdapter().getCount());
        View monday = row(weeks, 1);
        assertEquals("周一", text(monday, R.id.habitdetail_item_content_tv));
        monday.findViewById(R.id.habitdetail_item_ll).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A new row built after the change shows 08:05.
        assertEquals("08:05", text(row(weeks, 1), R.id.habitdetail_item_time_tv));
        // The click goes to the earlier row view and still turns Monday's reminder off; Tuesday at
        // index 2 keeps isRemind 1.
        monday.findViewById(R.id.habitdetail_item_ok).performClick();
        assertFalse(((Checkable) monday.findViewById(R.id.habitdetail_item_ok)).isChecked());
        HabitOfWeekInfo stored = RealmUtil.getInstance().findHabitOfWeekByHabitId(habitId).get(1);
        assertEquals("08:05", stored.getRemindTime());
        assertEquals(0, stored.getIsRemind());
        assertEquals(1, RealmUtil.getInstance().findHabitOfWeekByHabitId(habitId).get(2).getIsRemind());

        // Deleting from the detail screen removes the habit, all its weekday entries and today's
        // entry, then closes the screen.
        detail.findViewById(R.id.habitdetail_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deletehabit_dialog_ok).performClick();
        assertTrue(detail.isFinishing());
        assertFalse(RealmUtil.getInstance().containHabit("喝水"));
        assertTrue(RealmUtil.getInstance().findHabitOfWeekByHabitId(habitId).isEmpty());
        assertTrue(RealmUtil.getInstance().findHabitToday().isEmpty());
    }

    @Test
    public void habitAlarmOpensDetailAndDailyAlarmRearms() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Taken before setup, so the first alarm's trigger time can be bounded from below.
        long before = System.currentTimeMillis();
        Robolectric.buildActivity(HabitActivity.class).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Opening HabitActivity schedules an alarm at most two minutes ahead.
        assertTrue(alarm.getTriggerAtMs() > before && alarm.getTriggerAtMs() <= before + 120_000);
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HabitDetailActivity.class.getName(), started.getComponent().getClassName());
        // Firing it starts HabitDetailActivity with a fixed message and flag 2.
        assertEquals("闹钟响了", started.getStringExtra("msg"));
        assertEquals(2, started.getIntExtra("flag", 0));
        // 一次性的闹钟不再设置；详情页没有 id 时为空
        assertNull(alarms.peekNextScheduledAlarm());
        HabitDetailActivity detail = Robolectric.buildActivity(HabitDetailActivity.class, started).setup().get();
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.habitdetail_name));

        // Schedules a second alarm through AlarmManagerUtil with the message 早起; it must fall
        // within the next day.
        AlarmManagerUtil.setAlarm(app, 1, 6, 0, 1, 0, "早起", 1);
        alarm = alarms.peekNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() > before && alarm.getTriggerAtMs() <= before + DAY);
        long fired = System.currentTimeMillis();
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        assertEquals("早起", shadowOf(app).getNextStartedActivity().getStringExtra("msg"));
        alarm = alarms.peekNextScheduledAlarm();
        // After firing, the same alarm is set again between one day after the fire time and one
        // day after now, and its intent carries a one-day interval.
        assertTrue(alarm.getTriggerAtMs() >= fired + DAY && alarm.getTriggerAtMs() <= System.currentTimeMillis() + DAY);
        assertEquals(DAY, shadowOf(alarm.operation).getSavedIntent().getLongExtra("intervalMillis", 0));

        // startTimer 在下一分钟过一秒发出同一个广播
        HabitDetailActivity.startTimer(app);
        alarm = alarms.peekNextScheduledAlarm();
        // 61 seconds covers the rest of the current minute plus the extra second.
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + 61_000);
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        assertEquals(HabitDetailActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
