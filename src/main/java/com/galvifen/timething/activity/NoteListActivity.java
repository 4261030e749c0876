/*
 * Lists schedule types from Realm in a ListView, one row per type, each with its notes in an inner
 * grid. Dialogs create new types or add a note to a chosen type. The activity's onClick handles
 * the note dialog's buttons, because AddThingViewHolder registers the activity as their listener.
 * The type dialog replaces those listeners with its own. A Realm change listener on the type
 * results redraws the list after writes, so no dialog refreshes it by hand.
 */
package com.galvifen.timething.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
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

import com.galvifen.timething.adapter.NoteListGridViewAdapter;
import com.galvifen.timething.base.BaseActivity;
import com.galvifen.timething.entity.TypeInfo;
import com.galvifen.timething.fragment.ArchivePoup;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.AppToast;
import com.galvifen.timething.utils.ColorUtil;
import com.galvifen.timething.utils.RealmUtil;
import com.galvifen.timething.view.MyGridView;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class NoteListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.accentTime)
    TextView accentTime;
    @BindView(R.id.list_day)
    ListView listDay;
    @BindView(R.id.content_thingslist)
    RelativeLayout contentThingslist;

    /**
     * Live Realm results that back the adapter; getCount and getItem read them directly on each
     * call.
     */
    RealmResults<TypeInfo> typeInfos;
    NoteAdapter adapter;

    AlertDialog editDialog = null;

    /**
     * Both holder fields use the same class over different layouts, layout_addthing and
     * layout_addtype. Each layout must therefore contain all five ids the holder binds.
     */
    AddThingViewHolder addThingViewHolder = null;

    AddThingViewHolder addTypeViewHolder = null;
    /**
     * Both dialogs are created on first use and then reused, so their views keep state between
     * showings unless a show method resets it.
     */
    private AlertDialog addThingDialog;
    private AlertDialog addTypeDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thingslist);
        // Binding has to come after setContentView and before the toolbar is touched, since it
        // fills the annotated fields from the installed layout.
        ButterKnife.bind(this);
        toolbar.setTitle(getString(R.string.notelist_title));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoteListActivity.this.finish();
            }
        });
        // This must precede getSupportActionBar, which has no bar to return until one is set.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        typeInfos = RealmUtil.getInstance().findAllTypes();
        adapter = new NoteAdapter();
        listDay.setAdapter(adapter);
        // Any reported change to the type results, such as a newly added type, triggers a full
        // redraw of the list.
        typeInfos.addChangeListener(new RealmChangeListener<RealmResults<TypeInfo>>() {
            @Override
            public void onChange(RealmResults<TypeInfo> element) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.thinglist_toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.add_thing:
                showAddTypeDialog();
                break;
            case R.id.add_archive:
                new ArchivePoup().show(toolbar, this);
                break;
            default:
                break;
        }

        // The two add items break out of the switch rather than returning true, so they also pass
        // through to the base class handling.
        return super.onOptionsItemSelected(item);
    }

    private void showAddThingDialog(TypeInfo typeInfo) {

        if (addThingDialog == null) {
            View view = View.inflate(this, R.layout.layout_addthing, null);
            addThingViewHolder = new AddThingViewHolder(view);
            addThingDialog = new AlertDialog.Builder(this).setView(view).create();
        }
        // With a null type the title is not rewritten, so it keeps whatever the previous showing
        // set.
        if (typeInfo != null) {
            addThingViewHolder.addthingTitle.setText(String.format(getString(R.string.addthingtitle), typeInfo.getTypeName()));
        }
        // The OK button carries the chosen type, which onClick casts back when it saves the note.
        // Only the name field is cleared; the detail field keeps its old text.
        addThingViewHolder.addthingOk.setTag(typeInfo);
        addThingViewHolder.addthingName.setText("");
        addThingDialog.show();

    }

    private void showAddTypeDialog() {
        if (addTypeDialog == null) {
            View view = View.inflate(this, R.layout.layout_addtype, null);
            addTypeViewHolder = new AddThingViewHolder(view);
            addTypeDialog = new AlertDialog.Builder(this).setView(view).create();
        }


        addTypeViewHolder.addthingName.setText("");
        // These listeners replace the activity-wide ones set by the holder's constructor.
        // Otherwise a click would reach onClick, which acts on the note dialog. They are
        // re-created on every showing.
        addTypeViewHolder.addthingCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTypeDialog.cancel();
            }
        });
        addTypeViewHolder.addthingOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String typeName = addTypeViewHolder.addthingName.getText().toString();
                // Whitespace-only names are not empty here and pass this check. Validation stops
                // at the first failure and leaves the dialog open with an error on the field.
                if (TextUtils.isEmpty(addTypeViewHolder.addthingName.getText())) {

                    addTypeViewHolder.addthingName.setError(getString(R.string.notelist_add_nonull));
                    return;
                }
                if (RealmUtil.getInstance().containType(typeName)) {

                    addTypeViewHolder.addthingName.setError(getString(R.string.notelist_item_exsit));
                    return;
                }
                // No manual refresh is needed after this write; the change listener on typeInfos
                // redraws the list.
                RealmUtil.getInstance().addType(typeName);
                addTypeDialog.cancel();
            }
        });
        addTypeDialog.show();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addthing_cancel:
                addThingDialog.cancel();
                break;
            case R.id.addthing_ok:
                // Same checks as for types: an empty name or an existing note name shows a field
                // error and returns, so the dialog stays open.
                String noteName = addThingViewHolder.addthingName.getText().toString();
                if (TextUtils.isEmpty(addThingViewHolder.addthingName.getText())) {

                    addThingViewHolder.addthingName.setError(getString(R.string.notelist_add_nonull));
                    return;
                }
                if (RealmUtil.getInstance().containNote(noteName)) {
                    addThingViewHolder.addthingName.setError(getString(R.string.notelist_item_exsit));
                    return;
                }
                // The toast appears only when addNote returns a non-null result, but the dialog
                // closes in both cases.
                if (RealmUtil.getInstance().addNote(noteName, (TypeInfo) v.getTag()) != null) {
                    AppToast.getToast().show(getString(R.string.notelist_add_ok));
                }
                addThingDialog.cancel();
                break;
            case R.id.editthing_ok:
            case R.id.editthing_cancel:
                editDialog.cancel();
                break;
            default:
                break;
        }
    }

    class AddThingViewHolder {
        @BindView(R.id.addthing_name)
        EditText addthingName;
        @BindView(R.id.dg_addnote_title)
        TextView addthingTitle;
        @BindView(R.id.addthing_detail)
        EditText addthingDetail;
        @BindView(R.id.addthing_cancel)
        Button addthingCancel;
        @BindView(R.id.addthing_ok)
        Button addthingOk;

        AddThingViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Routing both buttons to the activity lets onClick tell them apart by id. The type
            // dialog later overrides this for its own holder.
            addthingCancel.setOnClickListener(NoteListActivity.this);
            addthingOk.setOnClickListener(NoteListActivity.this);
        }
    }

    class NoteAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return typeInfos.size();
        }

        @Override
        public TypeInfo getItem(int position) {
            return typeInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the row position, not the type's stored id, so it changes when rows
            // shift.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycling: a new row is inflated and bound only when none is supplied. Otherwise the
            // holder is read back from the view's tag.
            if (convertView == null) {
                convertView = View.inflate(NoteListActivity.this, R.layout.layout_thing, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            TypeInfo item = getItem(position);

            // The two-argument getColor exists from API 23 on, so older devices fall back to the
            // single-argument form. Either way the colour comes from the type id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.noteIcon.setBackgroundColor(getResources().getColor(ColorUtil.getColorForId(item.getTypeId()), null));
            } else {
                holder.noteIcon.setBackgroundColor(getResources().getColor(ColorUtil.getColorForId(item.getTypeId())));
            }
            holder.thingType.setText(item.getTypeName());
            // The description shows the type name, or "--" when the name is empty.
            if (TextUtils.isEmpty(item.getTypeName())) {
                holder.thingDescription.setText("--");
            } else {
                holder.thingDescription.setText(item.getTypeName());
            }
            // A new grid adapter is made on every bind, so a recycled row never shows the previous
            // type's notes.
            holder.gridView.setAdapter(new NoteListGridViewAdapter(NoteListActivity.this, item.getNoteInfos()));
            holder.noteTime.setText(getString(R.string.notelist_item_creattime) + item.getCreateTime());
            holder.thingEditBtn.setTag(item);
            holder.thingEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // The row's type rides on the button's tag and is reset on every bind. The click
            // handler therefore reads the type currently shown, even in a recycled row.
            holder.thingAdd.setTag(item);
            holder.thingAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // at most 15 notes may exist
                    if (RealmUtil.getInstance().getNoteCount() >= RealmUtil.getInstance().MAXNOTES) {
                        // The same limit fills the placeholder in the alert text.
                        AppToast.getToast().show(String.format(getResources().getString(R.string.max_note_alert), RealmUtil.getInstance().MAXNOTES));
                        // Returning here keeps the add dialog closed once the note count has
                        // reached MAXNOTES.
                        return;
                    }
                    showAddThingDialog((TypeInfo) v.getTag());

                }
            });

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.thing_type)
            TextView thingType;
            @BindView(R.id.thing_editBtn)
            ImageButton thingEditBtn;
            @BindView(R.id.thing_add)
            ImageButton thingAdd;
            @BindView(R.id.thing_del)
            ImageButton thingDel;
            @BindView(R.id.thing_description)
            TextView thingDescription;
            @BindView(R.id.note_time)
            TextView noteTime;
            @BindView(R.id.note_icon)
            TextView noteIcon;
            @BindView(R.id.type_notes)
            MyGridView gridView;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * 日程类型改变的监听
     */
    public interface OnNoteTypeChangedListener {
    }
}
