/*
 * Shows one habit loaded from Realm by the "id" intent extra: its name, its reminder time, and a
 * list of per-weekday entries. Each row has a switch that writes that day's reminder flag, and a
 * tappable area that opens a time picker. A picked time is saved, then updata reloads the habit
 * and its entries and refreshes the adapter. The delete button opens a dialog that removes the
 * whole habit and closes the screen. The static startTimer schedules a HabitReceiver broadcast
 * just after the next minute begins.
 */
package com.galvifen.timething.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvifen.timething.base.BaseActivity;
import com.galvifen.timething.broadcastreceiver.HabitReceiver;
import com.galvifen.timething.entity.HabitOfDayInfo;
import com.galvifen.timething.entity.HabitOfWeekInfo;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.Constants;
import com.galvifen.timething.utils.RealmUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HabitDetailActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null until then.
     */
    @BindView(R.id.habitdetail_name)
    AppCompatTextView nameTv;
    @BindView(R.id.habitdetail_time)
    AppCompatTextView timeTv;
    @BindView(R.id.habitdetail_listview)
    ListView listView;
    @BindView(R.id.habitdetail_del)
    MaterialButton delBtn;

    /**
     * The habit being shown; stays null when no habit matches the extra, and then the screen gets
     * no data, adapter or delete listener.
     */
    private HabitOfDayInfo habitOfDayInfo;
    /**
     * Read by the adapter on every call, so replacing this list and then calling
     * notifyDataSetChanged is enough to redraw the rows.
     */
    private List<HabitOfWeekInfo> habitInfos = new ArrayList<>();
    HabitOfWeekAdapter adapter;
    /**
     * Built on the first delete request and reused after that.
     */
    private AlertDialog deleteDialog;
    ActionBar toolbar;
    AlarmManager aManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habitdetail);
        // Must follow setContentView, because binding looks up the annotated views in the layout
        // just set.
        ButterKnife.bind(this);
        toolbar = getSupportActionBar();
        toolbar.setTitle(getString(R.string.habit_title));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        habitOfDayInfo = RealmUtil
                .getInstance()
                .findHabitById(getIntent().getStringExtra("id"));
        if (habitOfDayInfo != null) {
            nameTv.setText(habitOfDayInfo.getContent());
            timeTv.setText(habitOfDayInfo.getRemindTime());
            habitInfos = RealmUtil
                    .getInstance()
                    .findHabitOfWeekByHabitId(habitOfDayInfo.getHabitId());
            for (HabitOfWeekInfo habitInfo : habitInfos) {
                // Week ids index the localized weekday names from 1, so weekId 1 takes the first
                // name, and each weekId must lie between 1 and the array length.
                habitInfo.setTitle(Constants.getWeekStr(this)[habitInfo.getWeekId() - 1]);
            }
            adapter = new HabitOfWeekAdapter();
            listView.setAdapter(adapter);
            delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDeleteDialog(habitOfDayInfo);
                }
            });
        }
    }

    /**
     * Reached only through the time picker opened from adapter rows, so adapter is already set
     * when this runs.
     */
    private void updata() {
        habitOfDayInfo = RealmUtil
                .getInstance()
                .findHabitById(getIntent().getStringExtra("id"));
        timeTv.setText(habitOfDayInfo.getRemindTime());
        habitInfos = RealmUtil
                .getInstance()
                .findHabitOfWeekByHabitId(habitOfDayInfo.getHabitId());
        for (HabitOfWeekInfo habitInfo : habitInfos) {
            habitInfo.setTitle(Constants.getWeekStr(this)[habitInfo.getWeekId() - 1]);
        }
        adapter.notifyDataSetChanged();
    }

    private void showTimeDialog(HabitOfWeekInfo info) {
        // Expects the stored time as "HH:mm", so "07:30" opens the picker at hour 7, minute 30.
        // Text without a colon, or with a non-number part, makes the parsing throw.
        int onHour = Integer.parseInt(info.getRemindTime().split(":")[0]);
        int onMinute = Integer.parseInt(info.getRemindTime().split(":")[1]);
        // Theme 0 uses the context's default picker theme, and false for the 24-hour flag gives a
        // 12-hour picker.
        TimePickerDialog timepick =
                new TimePickerDialog(
                        this,
                        0,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(
                                    TimePicker timePicker,
                                    int hourOfDay,
                                    int minute) {
                                // Pads each part to two digits so the stored value keeps the form
                                // parsed above; hour 9 and minute 5 give "09:05".
                                String hourText = (hourOfDay < 10) ? ("0" + hourOfDay) : ("" + hourOfDay);
                                String minuteText = (minute < 10) ? ("0" + minute) : ("" + minute);
                                RealmUtil.getInstance().updataHabitOfWeekRemindTime(info.getId(), hourText + ":" + minuteText);
                                // Reloading updates both the header time and the changed row.
                                updata();
                            }
                        },
                        onHour,
                        onMinute,
                        false);
        timepick.show();
    }

    // 显示删除dialog
    private void showDeleteDialog(HabitOfDayInfo info) {

        // The dialog and its listeners are built only once, so they keep the info passed on the
        // first call; later calls just show the same dialog again.
        if (deleteDialog == null) {

            View dialogContent = View.inflate(this, R.layout.dialog_delete_habit, null);
            MaterialButton delOkBtn =
                    (MaterialButton)
                            dialogContent.findViewById(R.id.deletehabit_dialog_ok);
            MaterialButton delOnlyTodayBtn =
                    (MaterialButton)
                            dialogContent.findViewById(R.id.deletehabit_dialog_onlytoday);
            MaterialButton delCancelBtn =
                    (MaterialButton)
                            dialogContent.findViewById(R.id.deletehabit_dialog_cancel);
            // Hides the single-day option, leaving only confirm and cancel visible.
            delOnlyTodayBtn.setVisibility(View.GONE);

            delOkBtn.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Deletes the whole habit by its habit id, then dismisses the dialog
                            // and closes the screen, since nothing is left to show.
                            String habitId = info.getHabitId();
                            habitInfos.remove(info);
                            adapter.notifyDataSetChanged();
                            RealmUtil.getInstance().delHabit(habitId);
                            deleteDialog.dismiss();
                            finish();
                        }
                    });
            delOnlyTodayBtn.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String habitId = info.getHabitId();
                            int weekId = info.getWeekId();
                            habitInfos.remove(info);
                            adapter.notifyDataSetChanged();
                            RealmUtil.getInstance().delHabitOfDay(habitId, weekId);
                            deleteDialog.dismiss();
                        }
                    });
            delCancelBtn.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Closes the dialog without deleting; the dialog object stays for the
                            // next request.
                            deleteDialog.cancel();
                        }
                    });

            deleteDialog =
                    new AlertDialog.Builder(HabitDetailActivity.this)
                            .setView(dialogContent)
                            .create();
        }
        deleteDialog.show();
    }

    @Override
    protected int layoutResId() {
        // Returns 0; onCreate sets the layout itself with setContentView.
        return 0;
    }

    @Override
    protected int menuResId() {
        return 0;
    }

    // Schedules the habit broadcast just after the start of the next minute
    public static void startTimer(Context context) {
        Intent i = new Intent(context, HabitReceiver.class);

        // Request code 0 makes every call match the same pending intent. FLAG_CANCEL_CURRENT
        // cancels any earlier one, so only the newest schedule can fire.
        PendingIntent pi =
                PendingIntent.getBroadcast(
                        context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        int currentSeconds = calendar.get(Calendar.SECOND);
        // Moves one second past the next minute boundary. At 10:15:45 it adds 16 seconds, giving
        // 10:16:01; at second 0 it adds 61.
        calendar.add(Calendar.SECOND, 60 - currentSeconds + 1);

        // From KitKat on, a one-shot alarm is delivered within a 100 ms window, so each further
        // minute needs another startTimer call. Older versions instead get a repeating alarm every
        // 60 seconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.setWindow(
                    AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    100,
                    pi);
        } else {
            am.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    1000 * 60,
                    pi);
        }
    }

    /**
     * Lists habitInfos, using each row's position as its item id.
     */
    class HabitOfWeekAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return habitInfos.size();
        }

        @Override
        public HabitOfWeekInfo getItem(int position) {
            return habitInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled row carries its ViewHolder in the tag, so view lookups happen only when a
            // row is first inflated.
            if (convertView == null) {
                convertView = View.inflate(HabitDetailActivity.this, R.layout.layout_habitdetail, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final HabitOfWeekInfo habitInfo = getItem(position);
            // A flag of 1 shows the switch on; any other value shows it off.
            holder.offOrOn.setChecked(habitInfo.getIsRemind() == 1);
            holder.contentTv.setText(habitInfo.getTitle());
            holder.timeTv.setText(habitInfo.getRemindTime());
            // Listeners are set again on each bind, so a recycled row acts on its current entry
            // and not on the one it was first built for.
            holder.offOrOn.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String id = habitInfo.getId();
                            // Flips the stored flag based on the value read at bind time: 0
                            // becomes 1, and anything else becomes 0. The list is not reloaded
                            // here, so the user sees the switch's own toggle.
                            if (habitInfo.getIsRemind() == 0) {
                                RealmUtil
                                        .getInstance()
                                        .updataHabitOfWeekRemind(id, 1);
                            } else {
                                RealmUtil
                                        .getInstance()
                                        .updataHabitOfWeekRemind(id, 0);
                            }
                        }
                    });
            holder.ll.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showTimeDialog(habitInfo);
                        }
                    });

            return convertView;
        }

        /**
         * Holds one row's views, bound from the inflated row layout.
         */
        class ViewHolder {
            @BindView(R.id.habitdetail_item_ll)
            LinearLayout ll;
            @BindView(R.id.habitdetail_item_ok)
            SwitchMaterial offOrOn;
            @BindView(R.id.habitdetail_item_content_tv)
            TextView contentTv;
            @BindView(R.id.habitdetail_item_time_tv)
            TextView timeTv;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
