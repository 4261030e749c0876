/*
 * Shows today's total time and today's records on the home screen, and its options menu opens the
 * other pages. Both values come from RealmUtil queries keyed by today's day id, an int in yyyyMMdd
 * form. The screen is rebuilt in onResume, so it reloads after the user returns from any page
 * opened from the menu.
 */
package com.galvifen.timething;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galvifen.timething.activity.AddRecordActivity;
import com.galvifen.timething.activity.AnalyzeActivity;
import com.galvifen.timething.activity.HabitActivity;
import com.galvifen.timething.activity.HistoryListActivity;
import com.galvifen.timething.activity.IsDoingActivity;
import com.galvifen.timething.activity.NoteListActivity;
import com.galvifen.timething.base.BaseActivity;
import com.galvifen.timething.entity.RecordInfo;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.DateUtil;
import com.galvifen.timething.utils.RealmUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页：今日合计与今日记录，菜单进入各个页面
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int layoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected int menuResId() {
        return R.menu.main_menu;
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so records added or changed elsewhere appear
        // without any explicit refresh call.
        super.onResume();
        // The same id feeds both queries, e.g. 31 Jan 2020 gives 20200131 for the total and for
        // the record list.
        int dayId = today();
        ((TextView) findViewById(R.id.main_total)).setText(
                getString(R.string.main_total, RealmUtil.getInstance().findDayUseTime(dayId)));
        // Each row is the record content, two spaces, then the main_minutes string filled with
        // that record's use time.
        List<String> rows = new ArrayList<>();
        for (RecordInfo record : RealmUtil.getInstance().findRecordByDayId(dayId)) {
            rows.add(record.getContent() + "  " + getString(R.string.main_minutes, record.getUseTime()));
        }
        ((ListView) findViewById(R.id.main_records)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /**
     * Formats the current date as yyyyMMdd and parses it, e.g. 2020-01-31 becomes 20200131, which
     * fits easily in an int.
     */
    private int today() {
        return Integer.parseInt(DateUtil.dateToString(new Date(), "yyyyMMdd"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // IsDoingActivity gets the numeric day id plus a display date such as "1月31日", and is
        // started with request code 1.
        if (id == R.id.main_isdoing) {
            Intent intent = new Intent(this, IsDoingActivity.class);
            intent.putExtra("dayId", today());
            intent.putExtra("date", DateUtil.dateToString(new Date(), "M月d日"));
            startActivityForResult(intent, 1);
        } else if (id == R.id.main_addrecord) {
            startActivity(new Intent(this, AddRecordActivity.class).putExtra("dayId", today()));
        } else if (id == R.id.main_history) {
            startActivity(new Intent(this, HistoryListActivity.class));
        } else if (id == R.id.main_notes) {
            startActivity(new Intent(this, NoteListActivity.class));
        } else if (id == R.id.main_analyze) {
            startActivity(new Intent(this, AnalyzeActivity.class));
        } else if (id == R.id.main_habit) {
            startActivity(new Intent(this, HabitActivity.class));
        }
        // The superclass result is returned for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }
}
