/*
 * Shows today's habits in a list: each row has a done check box, a reminder time, a delete button
 * and a foldable seven-cell grid for the current Sunday-to-Saturday week. onResume reloads today's
 * records from RealmUtil into habitInfos, which the list adapter and the dialogs both read and
 * edit. Each row bind queries the store once per weekday to fill its grid. An edit toggle in the
 * menu shows the delete buttons, and the add button opens a dialog that saves a new habit and
 * appends it to the list. The delete, add and message dialogs are each built on first use and
 * reused after that.
 */
package com.galvifen.timething.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.galvifen.timething.base.BaseActivity;
import com.galvifen.timething.entity.HabitOfDayInfo;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.AlarmManagerUtil;
import com.galvifen.timething.utils.Constants;
import com.galvifen.timething.utils.DateUtil;
import com.galvifen.timething.utils.LogUtil;
import com.galvifen.timething.utils.RealmUtil;
import com.galvifen.timething.view.viewanimator.ViewAnimator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HabitActivity extends BaseActivity {

    @BindView(R.id.habit_add)
    MaterialButton addBtn;
    @BindView(R.id.habit_listview)
    ListView listView;
    @BindView(R.id.habit_nodata)
    TextView noDataTv;

    /**
     * Read once in onCreate for the title, the weekday label and the alarm; it is not refreshed
     * later.
     */
    private Calendar today;
    private String weekStr;
    private HabitAdapter adapter;
    /**
     * Replaced wholesale in onResume; HabitAdapter reads this field on every call, so it sees the
     * new list without being rebuilt.
     */
    private List<HabitOfDayInfo> habitInfos = new ArrayList<>();
    /**
     * When true, every row shows its delete button; the menu's edit item flips it.
     */
    private boolean isEdit;
    private int dayId;
    /**
     * Each dialog is created on its first show and then reused, so its listeners must read current
     * state from fields rather than from captured arguments.
     */
    private AlertDialog deleteDialog, addHabitDialog, tishiDialog;
    /** The row the delete dialog acts on, set on each showDeleteDialog since the dialog is reused. */
    private HabitOfDayInfo habitInfo;
    AppCompatTextView msgTv;
    ActionBar toolbar;
    MenuItem editMenuItem;
    /**
     * Time of the last accepted fold or unfold tap, shared by all rows; because it starts at
     * construction time, taps in the first 500 ms are ignored as well.
     */
    long endClickTime = System.currentTimeMillis();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit);
        ButterKnife.bind(this);

        today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; the result is month/day without zero
        // padding.
        String todayStr = "" + (today.get(Calendar.MONTH) + 1) + "/"
                + today.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives a
        // zero-based index with Sunday at 0, the same order the week grid uses.
        weekStr = Constants.getWeekStr(this)[today.get(Calendar.DAY_OF_WEEK) - 1];

        toolbar = getSupportActionBar();
        toolbar.setTitle(getString(R.string.habit_title) + " - " + todayStr + " " + weekStr);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Formats today as yyyyMMdd and parses it into an eight-digit int, the same key form the
        // week grid uses for per-day records.
        dayId = Integer.parseInt(DateUtil.dateToString(Calendar.getInstance().getTime(), "yyyyMMdd"));

        adapter = new HabitAdapter();
        listView.setAdapter(adapter);

        // The activity itself handles this click; see onClick.
        addBtn.setOnClickListener(this);

        AlarmManagerUtil.setAlarm(this, 0, today.get(Calendar.HOUR_OF_DAY), today.get(Calendar.MINUTE) + 1,
                0, 0, "闹钟响了", 2);

    }

    @Override
    protected int layoutResId() {
        // onCreate sets the content view and binds the views itself, so 0 is returned here.
        return 0;
    }

    @Override
    protected int menuResId() {
        // onCreateOptionsMenu inflates its menu directly, so 0 is returned here.
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the store on every resume, so changes made while another screen was in
        // front show up on return.
        habitInfos = RealmUtil.getInstance().findHabitToday();
        // Notifying also runs the adapter's empty-state toggle, so the if/else below repeats the
        // same visibility choice.
        adapter.notifyDataSetChanged();
        if (habitInfos.size() == 0) {
            noDataTv.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            noDataTv.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_menu, menu);
        // Takes the first item of history_menu as the edit item; its title is swapped between edit
        // and cancel below.
        editMenuItem = menu.getItem(0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.history_menu_edit) {
            isEdit = !isEdit;
            if (isEdit) {
                editMenuItem.setTitle(getString(R.string.history_cancel));
            } else {
                editMenuItem.setTitle(getString(R.string.history_menu_edit));
            }
            // Rebinds every row so the delete buttons appear or hide at once.
            adapter.notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.habit_add:
                showAddHabitDialog();
                break;
        }
    }

    /**
     * 展开一个view
     */
    private void unfoldView(View v, int duration) {
        // Grows the height fivefold and widens from 80% to full scale over duration ms; for
        // example, a 100 px grid animates to 500 px. The start height is read from the view as it
        // stands.
        ViewAnimator
                .animate(v)
                .height(v.getHeight(), v.getHeight() * 5)
                .andAnimate(v)
                .scaleX(0.8f, 1f)
                .duration(duration)
                .start();
    }

    /**
     * 折叠一个view
     */
    private void foldView(View v, int duration) {
        // The reverse of unfoldView: shrinks the height to a fifth and scales to 80% around the
        // left edge, since pivotX is 0. Integer division truncates, so 99 px becomes 19 px, and
        // unfolding that gives 95 px.
        ViewAnimator
                .animate(v)
                .height(v.getHeight(), v.getHeight() / 5)
                .andAnimate(v)
                .pivotX(0)
                .scaleX(1f, 0.8f)
                .duration(duration)
                .start();

    }

    /**
     * Feeds habitInfos to the list; each item id is simply its position.
     */
    class HabitAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return habitInfos.size();
        }

        @Override
        public HabitOfDayInfo getItem(int position) {
            return habitInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and binds a holder once per new row view, then takes the holder back from
            // the tag whenever the view is recycled.
            if (convertView == null) {
                convertView = View.inflate(HabitActivity.this, R.layout.layout_habit, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Set in both branches because a recycled row may carry the other state.
            if (isEdit) {
                holder.deleteBtn.setVisibility(View.VISIBLE);
            } else {
                holder.deleteBtn.setVisibility(View.GONE);
            }
            // Final copies let the listeners below act on this row's record and holder.
            final HabitOfDayInfo habitInfo = getItem(position);
            final ViewHolder finalHolder = holder;
            // An isOk of 1 means done; any other value shows unchecked.
            holder.okCb.setChecked(habitInfo.getIsOk() == 1);
            holder.contentTv.setText(habitInfo.getContent());
            holder.timeTv.setText(habitInfo.getRemindTime());

            // Listeners are reassigned on every bind, so a recycled view never keeps the previous
            // row's handlers.
            holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(habitInfo);
                }
            });
            holder.okCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the stored done flag for this habit id: 0 becomes 1, and any other
                    // value becomes 0.
                    String id = habitInfo.getHabitId();
                    if (habitInfo.getIsOk() == 0) {
                        RealmUtil.getInstance().updataHabitOk(id, 1);
                    } else {
                        RealmUtil.getInstance().updataHabitOk(id, 0);
                    }
                }
            });
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HabitActivity.this, HabitDetailActivity.class);
                    // Passes the record's id under the key "id", looked up by position at click
                    // time.
                    intent.putExtra("id", habitInfos.get(position).getId());
                    startActivity(intent);
                }
            });
            holder.arrowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps within 500 ms of the last accepted one, which is the length of
                    // the animation, so a new animation never starts from a height that is still
                    // changing.
                    if (System.currentTimeMillis() - endClickTime < 500) return;
                    endClickTime = System.currentTimeMillis();
                    // isFoldView true means the grid is currently folded; the flag lives on the
                    // record, so it stays with the habit rather than with the recycled view.
                    if (habitInfo.isFoldView()) {
                        unfoldView(finalHolder.gridView, 500);
                    } else {
                        foldView(finalHolder.gridView, 500);
                    }
                    habitInfo.setFoldView(!habitInfo.isFoldView());
                }
            });

            // one entry per day of the current week, null where the habit has no record
            List<HabitOfDayInfo> weekInfos = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            // The cells are labelled Sunday first, so the week runs from Sunday whatever the
            // locale's first day.
            calendar.setFirstDayOfWeek(Calendar.SUNDAY);
            List<Integer> dayIds = new ArrayList<>();
            // Sets DAY_OF_WEEK to firstDayOfWeek + i within the current week, which yields Sunday
            // to Saturday. It runs seven queries per row bind.
            int beginDay = calendar.getFirstDayOfWeek();
            for (int i = 0; i < 7; i++) {
                calendar.set(Calendar.DAY_OF_WEEK,beginDay + i);
                // The same eight-digit yyyyMMdd key as dayId, computed for each weekday.
                int dayId = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(calendar.getTime()));
                dayIds.add(dayId);
                List<HabitOfDayInfo> hinfos = RealmUtil.getInstance().findHabitByDayId(dayId);
                // Of that day's records, takes the first whose habit id matches this row,
                // otherwise null. weekInfos therefore always ends with exactly seven entries, with
                // index 0 for Sunday.
                if (hinfos.size() != 0) {
                    boolean is = false;
                    for (HabitOfDayInfo habitOfDayInfo : hinfos) {
                        if (habitOfDayInfo.getHabitId().equals(habitInfo.getHabitId())) {
                            weekInfos.add(habitOfDayInfo);
                            is = true;
                            break;
                        }
                    }
                    if (!is) weekInfos.add(null);
                } else {
                    weekInfos.add(null);
                }
            }
            LogUtil.d("一周：" + weekInfos.size());

            // A fresh week adapter is made per bind, since the seven entries were just recomputed.
            HabitWeekAdapter weekAdapter = new HabitWeekAdapter(weekInfos);
            holder.gridView.setAdapter(weekAdapter);

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.habit_item_ll)
            LinearLayout ll;
            @BindView(R.id.habit_item_ok)
            MaterialCheckBox okCb;
            @BindView(R.id.habit_item_content_tv)
            TextView contentTv;
            @BindView(R.id.habit_item_time_tv)
            TextView timeTv;
            @BindView(R.id.habit_item_delete)
            MaterialButton deleteBtn;
            @BindView(R.id.habit_item_arrow)
            MaterialButton arrowBtn;
            @BindView(R.id.habit_item_gv)
            GridView gridView;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }

        /**
         * Also switches between the list and the no-data text, so every caller gets the empty
         * state, including a delete that empties the list.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            if (habitInfos.size() == 0) {
                noDataTv.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                noDataTv.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Draws the seven cells of one habit's week from the list built in HabitAdapter.getView;
     * entries are null for days without a record.
     */
    class HabitWeekAdapter extends BaseAdapter {

        private List<HabitOfDayInfo> infos = new ArrayList<>();

        public HabitWeekAdapter(List<HabitOfDayInfo> infos) {
            this.infos = infos;
        }

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public HabitOfDayInfo getItem(int position) {
            return infos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(HabitActivity.this, R.layout.layout_habit_item_gv, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final HabitOfDayInfo info = getItem(position);
            // Zero-based with Sunday at 0, matching the cell positions; on a Wednesday, for
            // example, this is 3.
            final int todayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
            // The cell label comes from the same Sunday-first array the title uses; this local
            // shadows the field of the same name.
            final String weekStr = Constants.getWeekStr(HabitActivity.this)[position];

            holder.weekTv.setText(weekStr);
            // The first and last cells are Sunday and Saturday; the today colour is applied
            // afterwards, so it wins when today falls on a weekend.
            if (position == 0 || position == getCount() - 1) {
                holder.weekTv.setTextColor(getResources().getColor(R.color.color_2_6));//周末
            }
            if (position == todayOfWeek) {
                holder.weekTv.setTextColor(getResources().getColor(R.color.color_6_6));//今天

            }
            // A null or deleted record leaves nothing to tick, so the check box is disabled and ll
            // is shown. With a live record, ll is hidden and the check box shows the stored state.
            if (info == null || info.getIsDelete() == 1) {//不显示
                holder.okCb.setEnabled(false);
                holder.ll.setVisibility(View.VISIBLE);
            } else {
                holder.okCb.setEnabled(true);
                holder.ll.setVisibility(View.GONE);
                holder.okCb.setChecked(info.getIsOk() == 1);
            }
            // ll can be clicked only while visible, that is, for days without a live record. A
            // later day gets one message, an earlier day gets another, and today gets none.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position > todayOfWeek) {
                        showTishiDialog(weekStr + "还没到呢");
                    } else if (position < todayOfWeek) {
                        if (info == null || info.getIsDelete() == 1) {
                            showTishiDialog("不能给习惯建立前的日子打卡");
                        }
                    }

                }
            });
            holder.okCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reachable only through an enabled check box, which means info is non-null
                    // and not deleted; toggles the stored flag by habit id, as the row's own check
                    // box does.
                    String id = info.getHabitId();
                    if (info.getIsOk() == 0) {
                        RealmUtil.getInstance().updataHabitOk(id, 1);
                    } else {
                        RealmUtil.getInstance().updataHabitOk(id, 0);
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.habit_item_gv_ll)
            View ll;
            @BindView(R.id.habit_item_gv_ok)
            MaterialCheckBox okCb;
            @BindView(R.id.habit_item_gv_week)
            TextView weekTv;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }

    }


    /**
     * 删除dialog
     */
    private void showDeleteDialog(HabitOfDayInfo info) {
        habitInfo = info;
        // The view and its listeners are built only on the first call.
        if (deleteDialog == null) {
            View view = View.inflate(this, R.layout.dialog_delete_habit, null);
            MaterialButton okBtn = (MaterialButton) view.findViewById(R.id.deletehabit_dialog_ok);
            MaterialButton onlyTodayBtn = (MaterialButton) view.findViewById(R.id.deletehabit_dialog_onlytoday);
            MaterialButton cancleBtn = (MaterialButton) view.findViewById(R.id.deletehabit_dialog_cancel);

            // The label uses the weekday fixed in onCreate.
            onlyTodayBtn.setText("仅" + weekStr);

            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the habit as a whole by its habit id; the row leaves the in-memory
                    // list before the store is updated.
                    String id = habitInfo.getHabitId();
                    habitInfos.remove(habitInfo);
                    adapter.notifyDataSetChanged();
                    RealmUtil.getInstance().delHabit(id);
                    deleteDialog.dismiss();
                }
            });
            onlyTodayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes only the record for this habit id and weekId, leaving the habit
                    // itself in the store.
                    String onlyId = habitInfo.getHabitId();
                    int onlyWeekId = habitInfo.getWeekId();
                    habitInfos.remove(habitInfo);
                    adapter.notifyDataSetChanged();
                    RealmUtil.getInstance().delHabitOfDay(onlyId, onlyWeekId);
                    deleteDialog.dismiss();
                }
            });
            cancleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.cancel();
                }
            });

            deleteDialog = new AlertDialog.Builder(this).setView(view).create();
        }
        deleteDialog.show();

    }

    /**
     * 消息提示dialog
     */
    private void showTishiDialog(String msg) {
        // Reuses the delete dialog's layout with the second and third buttons hidden, leaving a
        // single OK button.
        if (tishiDialog == null) {
            View view = View.inflate(this, R.layout.dialog_delete_habit, null);
            // Kept in a field because the message is set on every call, after the one-time build.
            msgTv = (AppCompatTextView) view.findViewById(R.id.deletehabit_dialog_msg);
            MaterialButton okBtn = (MaterialButton) view.findViewById(R.id.deletehabit_dialog_ok);
            MaterialButton onlyTodayBtn = (MaterialButton) view.findViewById(R.id.deletehabit_dialog_onlytoday);
            MaterialButton cancleBtn = (MaterialButton) view.findViewById(R.id.deletehabit_dialog_cancel);

            onlyTodayBtn.setVisibility(View.GONE);
            cancleBtn.setVisibility(View.GONE);
            okBtn.setText("OK");

            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tishiDialog.dismiss();
                }
            });

            tishiDialog = new AlertDialog.Builder(this).setView(view).create();
        }
        msgTv.setText(msg);
        tishiDialog.show();
    }

    /**
     * 添加habit dialog
     */
    private void showAddHabitDialog() {
        // Built only once, so the name field and the chosen time carry over to the next opening.
        if (addHabitDialog == null) {
            View view = View.inflate(this, R.layout.dialog_addhabit, null);
            final TextInputEditText habitNameEt = (TextInputEditText) view.findViewById(R.id.addhabit_dialog_habitname);
            TimePicker picker = (TimePicker) view.findViewById(R.id.addhabit_dialog_timepicker);
            MaterialButton okBtn = (MaterialButton) view.findViewById(R.id.addhabit_dialog_ok);
            MaterialButton cancleBtn = (MaterialButton) view.findViewById(R.id.addhabit_dialog_cancel);

            // On API 23 and up the picker starts at 06:00; on older versions it keeps its own
            // default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                picker.setHour(6);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                picker.setMinute(0);
            }
            int hour, minute;
            // Reads the picker's starting time through the API available on the device, so time[0]
            // holds a value even if the user never moves the picker.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hour = picker.getHour();
            } else {
                hour = picker.getCurrentHour();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                minute = picker.getMinute();
            } else {
                minute = picker.getCurrentMinute();
            }
            // A one-element array lets the anonymous listener below replace the value. Hours and
            // minutes are zero-padded, so 6 and 0 give "06:00".
            final String[] time = {("" + (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute))};
            picker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                    time[0] = "" + (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay)
                            + ":" + (minute < 10 ? "0" + minute : minute);
                }
            });
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A name already in the store is rejected with an error on the field, and the
                    // dialog stays open.
                    if (RealmUtil.getInstance().containHabit(habitNameEt.getText().toString())) {
                        habitNameEt.setError("已经有了，换个别的吧");
                    } else {
                        // The store creates the record for this name and time, and the returned
                        // record is appended so the list shows it without a reload.
                        HabitOfDayInfo habitInfo = RealmUtil.getInstance()
                                .addHabit(habitNameEt.getText().toString(), time[0]);
                        habitInfos.add(habitInfo);
                        adapter.notifyDataSetChanged();
                        addHabitDialog.dismiss();
                    }
                }
            });
            cancleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addHabitDialog.cancel();
                }
            });

            addHabitDialog = new AlertDialog.Builder(this).setView(view).create();
        }
        addHabitDialog.show();

    }
}
