/*
 * Lists every stored Thing and lets the user add or rename Things through two dialogs, reading and
 * writing through the realm field inherited from BaseActivity. onCreate loads all Things into live
 * results shown by ThingAdapter, whose edit buttons open the edit dialog. Both dialogs are built
 * once and reused, and their buttons route to onClick, which checks the name, rejects a name
 * another Thing already has, and writes inside a transaction. The edit dialog's record list is
 * rebuilt from a fresh ThingTime query on each opening.
 */
package com.galvifen.timething.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvifen.timething.base.BaseActivity;
import com.galvifen.timething.bean.OneDay;
import com.galvifen.timething.bean.Thing;
import com.galvifen.timething.bean.ThingTime;
import com.galvifen.timething.timecomputer.R;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class ThingsListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.accentTime)
    TextView accentTime;
    @BindView(R.id.list_day)
    ListView listDay;
    @BindView(R.id.content_thingslist)
    RelativeLayout contentThingslist;
    /**
     * All stored Things; ThingAdapter reads its size and items directly, so this must be set
     * before the adapter is attached.
     */
    RealmResults<Thing> things;
    ThingAdapter adapter;
    /**
     * Records of the Thing last opened in the edit dialog; replaced on each showEditThingDialog
     * call and read by ThingRecordListAdapter.
     */
    RealmResults<ThingTime> thingTimes;
    private AlertDialog addThingDialog;
    /**
     * Created together with editViewHolder on the first edit and kept afterwards; onClick relies
     * on both being set, which holds because its buttons exist only inside this dialog.
     */
    AlertDialog editDialog = null;
    EditThingViewHolder editViewHolder = null;
    ThingRecordListAdapter thingRecordListAdapter = null;
    AddThingViewHolder addThingViewHolder = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thingslist);
        ButterKnife.bind(this);

        toolbar.setTitle("管理记事项");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击后返回上一页
                ThingsListActivity.this.finish();
            }
        });
        toolbar.inflateMenu(R.menu.thinglist_toolbar_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Both this listener and onOptionsItemSelected open the add dialog, so add_thing
                // works whichever path delivers the click.
                if (menuItem.getItemId() == R.id.add_thing) {
                    showAddThingDialog();
                }
                return true;
            }
        });

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // findAll returns live results that follow later writes on this realm, which the change
        // listener below relies on.
        things = realm.where(Thing.class).findAll();

        adapter = new ThingAdapter();
        listDay.setAdapter(adapter);

        // getCount reads the current size of things, so notifying the adapter is enough to show
        // added or removed things.
        things.addChangeListener(new RealmChangeListener<RealmResults<Thing>>() {
            @Override
            public void onChange(RealmResults<Thing> notes) {
                adapter.notifyDataSetChanged();
            }
        });


    }

    /** setSupportActionBar 之后标题栏菜单由 ActionBar 重建，点击也走 onOptionsItemSelected */
    @Override
    protected int menuResId() {
        return R.menu.thinglist_toolbar_menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.add_thing) {
            showAddThingDialog();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    class ThingAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return things.size();
        }

        @Override
        public Thing getItem(int i) {
            return things.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder vH;

            // A null view means no recycled row is available, so a new row is inflated and its
            // holder stored as the tag; recycled rows reuse the holder from the tag.
            if (view == null) {
                view = View.inflate(ThingsListActivity.this, R.layout
                        .layout_thing, null);
                vH = new ViewHolder(view);
                view.setTag(vH);
            } else {
                vH = (ViewHolder) view.getTag();
            }


            Thing thing = getItem(i);
            vH.thingType.setText(thing.getThing_type());
            // An empty or null description shows the placeholder 未标注 instead of a blank line.
            if (TextUtils.isEmpty(thing.getThing_describe())) {
                vH.thingDescription.setText("未标注");
            } else {
                vH.thingDescription.setText(thing.getThing_describe());
            }

            // The Thing rides on the button's tag so showEditThingDialog knows which row was
            // tapped; the tag and listener are set on every bind because a recycled row shows a
            // different Thing.
            vH.thingEditBtn.setTag(thing);
            vH.thingEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showEditThingDialog(view);
                }
            });


            return view;

        }


        class ViewHolder {
            @BindView(R.id.thing_type)
            TextView thingType;
            @BindView(R.id.thing_editBtn)
            ImageButton thingEditBtn;
            @BindView(R.id.thing_description)
            TextView thingDescription;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Shows the edit dialog for the Thing in the clicked button's tag: the dialog and holder are
     * built on first use, the name and detail fields are filled, the Thing is stored on the OK
     * button for onClick, and its ThingTime records are queried by thing_id and shown through a
     * new ThingRecordListAdapter.
     */
    private void showEditThingDialog(View view) {
        Thing thing = (Thing) view.getTag();
        View editThingView;
        if (editDialog == null) {
            editThingView = View.inflate(this, R.layout.layout_editthing, null);
            editViewHolder = new EditThingViewHolder(editThingView);
            editDialog = new AlertDialog.Builder(this).
                    setView(editThingView).create();
        }

        // Fields are refilled on every opening, replacing whatever was typed the last time the
        // reused dialog was shown.
        editViewHolder.editthingName.setText(thing.getThing_type());
        editViewHolder.editthingDetail.setText(thing.getThing_describe());
        editViewHolder.editthingOk.setTag(thing);

        realm.beginTransaction();
        thingTimes = realm.where(ThingTime.class).equalTo("thing_id", thing.getThing_id())
                .findAll();
        realm.commitTransaction();

        // A new adapter is attached on each opening so the list reads the thingTimes just
        // assigned.
        thingRecordListAdapter = new ThingRecordListAdapter();

        editViewHolder.listThingrecord.setAdapter(thingRecordListAdapter);

        editDialog.show();
    }

    class EditThingViewHolder {
        @BindView(R.id.editthing_name)
        EditText editthingName;
        @BindView(R.id.editthing_detail)
        EditText editthingDetail;
        @BindView(R.id.editthing_cancel)
        Button editthingCancel;
        @BindView(R.id.editthing_ok)
        Button editthingOk;
        @BindView(R.id.list_thingrecord)
        ListView listThingrecord;

        EditThingViewHolder(View view) {
            ButterKnife.bind(this, view);
            editthingCancel.setOnClickListener(ThingsListActivity.this);
            editthingOk.setOnClickListener(ThingsListActivity.this);
        }
    }

    /**
     * 记事记录列表，里面有该记事项的所有时间记录
     */
    class ThingRecordListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the shared thingTimes field, so it shows the records of the Thing most
            // recently opened for editing.
            return thingTimes.size();
        }

        @Override
        public ThingTime getItem(int i) {
            return thingTimes.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder vH;

            if (view == null) {
                view = View.inflate(ThingsListActivity.this, R
                        .layout.layout_timething_record, null);
                vH = new ViewHolder(view);
                view.setTag(vH);
            } else {
                vH = (ViewHolder) view.getTag();
            }

            ThingTime thingTime = getItem(i);

            realm.beginTransaction();


            // Each row finds its OneDay by the record's day_id; a matching OneDay must exist,
            // because its fields are read directly below.
            OneDay oneDay = realm.where(OneDay.class)
                    .equalTo("day_id", thingTime.getDay_id()).findFirst();
            realm.commitTransaction();

            // Parts are joined with hyphens and no zero padding, so month 3 and day 9 print as
            // -3-9 after the year.
            vH.recordDate.setText(oneDay.getYear() + "-" + oneDay.getMonth() + "-" + oneDay
                    .getDay());
            // Duration reads as hours, then minutes: hour 2 and minutes 15 give 2小时15分钟.
            vH.recordTime.setText(thingTime.getHour() + "小时" + thingTime
                    .getMinutes() + "分钟");
            vH.recordDescription.setText(thingTime.getDescription());

            return view;
        }


        class ViewHolder {
            @BindView(R.id.record_date)
            TextView recordDate;
            @BindView(R.id.record_time)
            TextView recordTime;
            @BindView(R.id.record_description)
            TextView recordDescription;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Opens the add dialog, inflating its layout and holder only on the first call and reusing the
     * same dialog after that.
     */
    private void showAddThingDialog() {
        View view;
        if (addThingDialog == null) {
            view = View.inflate(this, R.layout.layout_addthing, null);
            addThingViewHolder = new AddThingViewHolder(view);
            addThingDialog = new AlertDialog.Builder(this).
                    setView(view).create();
        }

        addThingDialog.show();
    }


    class AddThingViewHolder {
        @BindView(R.id.addthing_name)
        EditText addthingName;
        @BindView(R.id.addthing_detail)
        EditText addthingDetail;
        @BindView(R.id.addthing_cancel)
        Button addthingCancel;
        @BindView(R.id.addthing_ok)
        Button addthingOk;

        AddThingViewHolder(View view) {
            ButterKnife.bind(this, view);

            addthingCancel.setOnClickListener(ThingsListActivity.this);
            addthingOk.setOnClickListener(ThingsListActivity.this);
        }
    }

    @Override
    public void onClick(View view) {

        // The base handler runs first, then the switch handles the four dialog buttons by view id;
        // other ids fall through untouched.
        super.onClick(view);
        switch (view.getId()) {
            // 点击编辑记事项的取消按钮
            case R.id.editthing_cancel:
                editDialog.cancel();
                break;
            // 点击编辑记事项的确定按钮
            case R.id.editthing_ok:
                Thing thing = (Thing) view.getTag();

                // An empty name shows an error on the field and leaves the dialog open, before any
                // transaction is started.
                if (TextUtils.isEmpty(editViewHolder.editthingName.getText())) {
                    editViewHolder.editthingName.setError("不能为空！");
                    return;
                }

                String type = editViewHolder.editthingName.getText().toString();
                // The duplicate check and the update share one transaction, so a rejected name
                // cancels it and nothing is written.
                realm.beginTransaction();
                // findFirst may return the edited Thing itself: renaming Thing 3 to its own name
                // finds Thing 3 and passes, while a name held by Thing 5 is refused.
                Thing sameTypeThing = realm.where(Thing.class).equalTo("thing_type", type)
                        .findFirst();
                // Another stored item with this name rejects the edit; the edited item itself
                // may keep its name.
                if (sameTypeThing != null && sameTypeThing.getThing_id() != thing.getThing_id()) {
                    editViewHolder.editthingName.setError("已存在此记事项");
                    realm.cancelTransaction();
                    return;
                }

                // Setting fields on the managed Thing inside the open transaction persists the
                // edit when it commits, and the things listener then refreshes the list.
                thing.setThing_type(type);
                thing.setThing_describe(editViewHolder.editthingDetail.getText()
                        .toString());
                realm.commitTransaction();
                editDialog.cancel();
                break;

            // 点击添加记事项的取消按钮
            case R.id.addthing_cancel:
                addThingDialog.cancel();
                break;
            // 添加添加记事项的确定按钮
            case R.id.addthing_ok:
                String typeName = addThingViewHolder.addthingName.getText().toString();

                if (TextUtils.isEmpty(addThingViewHolder.addthingName.getText())) {
                    addThingViewHolder.addthingName.setError("不能为空");
                    return;
                }


                realm.beginTransaction();
                Thing sameType = realm.where(Thing.class).equalTo("thing_type", typeName).findFirst();
                // Unlike editing, any existing Thing with this name blocks the add.
                if (sameType != null) {
                    addThingViewHolder.addthingName.setError("已存在此记事项");
                    realm.cancelTransaction();
                    return;
                }

                int thingId = 0;
                try {
                    // New ids are the current maximum plus one, so existing ids 1, 2 and 5 give 6
                    // and gaps are not reused; max yields null when there are no Things, so
                    // intValue throws and the catch starts at 1.
                    thingId = realm.where(Thing.class).max("thing_id").intValue() + 1;
                } catch (NullPointerException e) {
                    // 说明一个记事项都没有
                    thingId = 1;
                }


                // The id is given as the primary key at creation, and the new object is stored
                // when the transaction commits below.
                Thing t = realm.createObject(Thing.class, thingId);

                t.setThing_describe(addThingViewHolder.addthingDetail.getText().toString());
                t.setThing_type(typeName);
                realm.commitTransaction();

                // cancel closes the dialog but keeps its view, and nothing here clears the fields,
                // so the entered text is still there the next time the dialog opens.
                addThingDialog.cancel();
                break;
        }
    }
}
