/*
 * Shows records from RealmUtil in a list with day headers, loads more of them as the user scrolls
 * to the bottom, and lets the user delete single records while in edit mode. onCreate binds the
 * views, then initView loads the first 20 records into recordInfos and attaches the adapter and a
 * scroll listener that appends more. The adapter reads recordInfos directly, so every change to
 * that list is followed by notifyDataSetChanged. The edit menu item toggles isEdit, which decides
 * whether rows show a delete button. A delete goes through one reused confirm dialog that removes
 * the record from the list and then from the store.
 */
package com.galvifen.timething.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.galvifen.timething.base.BaseActivity;
import com.galvifen.timething.entity.RecordInfo;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.ColorUtil;
import com.galvifen.timething.utils.LogUtil;
import com.galvifen.timething.utils.RealmUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryListActivity extends BaseActivity {
    @BindView(R.id.history_listview)
    ListView listView;

    /**
     * Added to the list as a footer, so it counts towards the totalItemCount that onScroll
     * compares against.
     */
    private View footerView;//自定义底部试图

    HistoryAdapter adapter;
    /**
     * Backs the adapter. initView replaces it with the first page, scrolling appends to it, and
     * deleting removes from it.
     */
    List<RecordInfo> recordInfos = new ArrayList<>();
    /**
     * Toggled by the edit menu item. While true, every bound row shows its delete button.
     */
    private boolean isEdit;
    /**
     * Set in onCreateOptionsMenu, which must run before an edit click reaches
     * onOptionsItemSelected.
     */
    MenuItem editMenuItem;
    ActionBar toolbar;

    /**
     * Built on the first delete and reused for every later one.
     */
    private AlertDialog deleteDialog;
    /**
     * Its click listener is replaced on each showDeleteDialog call, so it acts on the record most
     * recently chosen.
     */
    MaterialButton ok_btn;
    private int page = 1;//页数从第一页开始
    /**
     * Page size: the first request and every further one add up to 20 records.
     */
    private int count = 20;//每页显示的数据
    /**
     * 用来判断listView是否已经到底部了，如果到了，就不再加载数据了
     **/
    private Boolean isMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historylist);
        // Must come after setContentView, because the binding searches the window's views for
        // history_listview, and before initView, which uses listView.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        toolbar = getSupportActionBar();
        toolbar.setTitle(getString(R.string.history_title));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Loaded before the adapter is attached, so its first getCount already sees the first
        // page.
        recordInfos = RealmUtil.getInstance().findAllRecord(page, count);
        adapter = new HistoryAdapter();
        listView.setAdapter(adapter);

        //自定义listView底部试图
        footerView = LayoutInflater.from(this).inflate(R.layout.view_list_footerview, null);
        listView.addFooterView(footerView);
        //监听listView是否到底，到底就加载更多的数据
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //判断firstVisibleItem+visibleItemCount是否等于totalItemCount，相等说明到底了，可以上拉加载数据
                //如果没有更多数据时，就不加载了
                if (firstVisibleItem + visibleItemCount == totalItemCount && isMore) {
                    page += 1;//页数➕1
                    // Deletes shift the stored records up, so the next page starts after the
                    // records still loaded rather than at the next page boundary.
                    List<RecordInfo> lDatas = RealmUtil.getInstance().findAllRecord(1, recordInfos.size() + count);
                    // Example: with 18 rows left after two deletes, the query asks for the first
                    // 38 records and keeps indexes 18 to 37. This relies on the query returning at
                    // least as many records as are already loaded.
                    lDatas = lDatas.subList(recordInfos.size(), lDatas.size());
                    if (lDatas.size() != 0) {//如果不为空，上拉刷新
                        recordInfos.addAll(lDatas);//把原来的和新获得的数据叠加在一起
                        //更新ListView
                        adapter.notifyDataSetChanged();
                    } else {
                        // Never set back to true, so once a load comes back empty this screen
                        // makes no further queries.
                        isMore = false;//说明该数据集的数据已经没有了
                    }
                }
            }
        });
    }

    @Override
    protected int menuResId() {
        // This activity sets its layout in onCreate and inflates its menu in onCreateOptionsMenu,
        // not through these values.
        return 0;
    }

    @Override
    protected int layoutResId() {
        return 0;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_menu, menu);
        // Takes the first menu item as the edit item, because onOptionsItemSelected retitles it
        // whenever history_menu_edit is chosen.
        editMenuItem = menu.getItem(0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.history_menu_edit) {
            // The refresh below re-runs getView, which shows or hides each visible row's delete
            // button to match the new state.
            isEdit = !isEdit;
            if (isEdit) {
                editMenuItem.setTitle(getString(R.string.history_cancel));
            } else {
                editMenuItem.setTitle(getString(R.string.history_menu_edit));
            }
            //ui刷新
            adapter.notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the outer recordInfos directly rather than holding its own copy.
     */
    class HistoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return recordInfos.size();
        }

        @Override
        public RecordInfo getItem(int i) {
            return recordInfos.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids shift after a delete.
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            final ViewHolder viewHolder;
            View view;

            // Only freshly inflated rows get a holder; recycled rows reuse the one stored in their
            // tag.
            if (convertView == null) {
                view = View.inflate(HistoryListActivity.this, R.layout.layout_history, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }

            if (isEdit) {
                viewHolder.deleteBtn.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deleteBtn.setVisibility(View.GONE);
            }

            final RecordInfo recordInfo = getItem(i);
            // A header appears only on the first row of each day. For day ids A, A, B, headers
            // show on rows 0 and 2, which relies on each day's records being adjacent in
            // recordInfos.
            if (i > 0 && getItem(i - 1).getDayId() == getItem(i).getDayId()) {
                viewHolder.dayTv.setVisibility(View.GONE);
            } else {
                viewHolder.dayTv.setVisibility(View.VISIBLE);
                String day = recordInfo.getDayId() + "";
                // The day id is read as yyyyMMdd digits: today's id shows the today string, an id
                // in the current year shows as MM-dd, and any other id shows as yyyy-MM-dd.
                if (day.equals(new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()))) {
                    viewHolder.dayTv.setText(getString(R.string.history_today));
                } else if (day.substring(0, 4).equals(new SimpleDateFormat("yyyy").format(System.currentTimeMillis()))) {
                    viewHolder.dayTv.setText(day.substring(4, 6) + "-" + day.substring(6, day.length()));
                } else {
                    viewHolder.dayTv.setText(day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6, day.length()));
                }
            }
            viewHolder.colorView.setBackgroundColor(ColorUtil.getColorForNoteId(HistoryListActivity.this, recordInfo.getNoteId()));
            viewHolder.contentTv.setText(recordInfo.getContent());
            long time = recordInfo.getUseTime();
            // The use time is split by 60. 125 shows 2 plus the hour string plus 5 plus the minute
            // string, 120 shows only the hour part, and 45 shows 45 with the minute string.
            if (time >= 60) {
                long min = time % 60;
                if (min == 0) {
                    viewHolder.timeTv.setText((time / 60) + getString(R.string.history_hour));
                } else {
                    viewHolder.timeTv.setText((time / 60) + getString(R.string.history_hour) + min + getString(R.string.history_minute));
                }

            } else {
                viewHolder.timeTv.setText(time + getString(R.string.history_minute));
            }
            // line1 joins a row to a next row of the same day; line2 ends the last row of a day.
            // The size check keeps i + 1 inside the list.
            if (i != recordInfos.size() - 1 && getItem(i).getDayId() == getItem(i + 1).getDayId()) {
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.line2.setVisibility(View.GONE);
            } else {
                viewHolder.line1.setVisibility(View.GONE);
                viewHolder.line2.setVisibility(View.VISIBLE);
            }

            // Set again on every bind, so a recycled row deletes the record it currently shows and
            // not an earlier one.
            viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    eventUmeng("Click_HistoryList_Delete");
                    showDeleteDialog(recordInfo);
                }
            });


            return view;
        }

        class ViewHolder {
            @BindView(R.id.history_item_day)
            TextView dayTv;

            @BindView(R.id.history_item_color_view)
            TextView colorView;

            @BindView(R.id.history_item_content_tv)
            TextView contentTv;

            @BindView(R.id.history_item_time_tv)
            TextView timeTv;

            @BindView(R.id.history_item_line1)
            TextView line1;

            @BindView(R.id.history_item_line2)
            TextView line2;

            @BindView(R.id.history_item_delete)
            MaterialButton deleteBtn;


            ViewHolder(View view) {
                // Fills the annotated fields through the matching ViewHolder_ViewBinding class.
                ButterKnife.bind(this, view);

            }
        }
    }

    private void showDeleteDialog(final RecordInfo recordInfo) {

        // The view and the cancel handler are set up once, while the OK handler below is refreshed
        // on every call.
        if (deleteDialog == null) {
            View view = View.inflate(HistoryListActivity.this, R.layout.layout_isdoing_ok, null);
            AppCompatTextView msgView = view.findViewById(R.id.isdoing_dialog_msg);
            ok_btn = view.findViewById(R.id.isdoing_dialog_ok);
            MaterialButton cancel_btn = view.findViewById(R.id.isdoing_dialog_cancel);
            msgView.setText(getString(R.string.history_delete_dialog));
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    eventUmeng("Click_HistoryList_Delete_Cancel");
                    deleteDialog.cancel();
                }
            });
            deleteDialog = new AlertDialog.Builder(HistoryListActivity.this)
                    .setView(view)
                    .create();
        }

        // Replaced on each call so the click captures this call's record.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventUmeng("Click_HistoryList_Delete_Ok");
                String id = recordInfo.getId();
                LogUtil.d("删除：" + recordInfo.getId() + " 内容：" + recordInfo.getContent());
                // Removes the same object the row was bound to, refreshes the list, then deletes
                // by the id read beforehand.
                recordInfos.remove(recordInfo);
                adapter.notifyDataSetChanged();
                RealmUtil.getInstance().removeRecord(id);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * 统计分析 事件上报
     */
    private void eventUmeng(String name) {
        // Every event is reported with a single "times" attribute set to 1.
        Map<String, Object> map = new HashMap<>();
        map.put("times", 1);
        MobclickAgent.onEventObject(HistoryListActivity.this, name, map);
    }
}
