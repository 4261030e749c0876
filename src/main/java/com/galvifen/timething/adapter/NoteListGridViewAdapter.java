/*
 * Fills a grid with notes, each cell showing a colour swatch and the note's content. Tapping a
 * cell's chip opens one shared edit dialog, and tapping the swatch opens a colour chooser. The
 * dialog and its holder are built on first use and reused after that. The adapter is the click
 * listener for the dialog's cancel, ok and hide/show buttons, and the ok and hide/show buttons
 * find their note in the tag that showUpdateDialog stores on them. typeIds, typeIdNames and
 * targetIndex are shared by showUpdateDialog, the spinner listener and onClick. Closing the dialog
 * through cancel redraws the grid.
 */
package com.galvifen.timething.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.galvifen.timething.MainApp;
import com.galvifen.timething.activity.NoteListActivity;
import com.galvifen.timething.db.SharePreferenceDB;
import com.galvifen.timething.entity.NoteInfo;
import com.galvifen.timething.entity.TypeInfo;
import com.galvifen.timething.entity.contains.NoteStatus;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.ColorUtil;
import com.galvifen.timething.utils.RealmUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GridView 的适配器 NoteList界面
 */
public class NoteListGridViewAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * One single-entry map per type, under the key "typeid" but holding the type's name; index i
     * lines up with typeIds.get(i) and feeds the spinner.
     */
    List<HashMap<String, String>> typeIdNames = new ArrayList<>();
    /**
     * Type ids in the same order as typeIdNames, filled once when the dialog is first built.
     */
    List<String> typeIds = new ArrayList<>();
    /**
     * Position in typeIds of the type picked for the note being edited; set from the note's type,
     * then from the spinner, and read by the ok button.
     */
    int targetIndex = 0;
    /**
     * Stored as passed, so getCount, getItem and getView read the caller's list directly.
     */
    List<NoteInfo> noteInfos;
    private Activity context;
    private AlertDialog updateThingDialog;
    private AddThingViewHolder addThingViewHolder;
    NoteListActivity.OnNoteTypeChangedListener onNoteTypeChangedListener;

    /**
     * Leaves noteInfos and context null; getCount and getView need the list given to the other
     * constructor.
     */
    public NoteListGridViewAdapter() {
    }

    /**
     * 类型改变
     */
    public void setOnNoteTypeChangedListener(NoteListActivity.OnNoteTypeChangedListener onNoteTypeChangedListener) {
        this.onNoteTypeChangedListener = onNoteTypeChangedListener;
    }

    public NoteListGridViewAdapter(Activity context, List<NoteInfo> noteInfos) {
        this.context = context;
        this.noteInfos = noteInfos;
    }

    @Override
    public int getCount() {
        return noteInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return noteInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new cell is inflated only when there is no recycled one; a recycled cell brings back
        // its holder through the view tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_notelist_itemnote, null);
            holder.itemIcon = convertView.findViewById(R.id.popup_item_icon);
            holder.itemTv = convertView.findViewById(R.id.popup_item_tv);
            holder.itemNote = convertView.findViewById(R.id.popup_item_chip);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final NoteInfo noteInfo = noteInfos.get(position);
        holder.itemIcon.setBackgroundColor(ColorUtil.getColorForNoteId(context,noteInfo.getNoteId()));
        holder.itemTv.setText(noteInfo.getContent());
        // Listeners are set on every bind because a recycled cell must act on the note now at this
        // position, which the anonymous classes capture.
        holder.itemNote.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                //点击时可以修改该事情
                if (context != null) {
                    showUpdateDialog(noteInfo);
                }
            }
        });
        // holder is assigned twice above, so the inner class needs this final copy.
        final ViewHolder finalHolder = holder;
        holder.itemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chooser on this cell's swatch under the colour key derived from the
                // note id.
                ColorUtil.chooseColor(context, finalHolder.itemIcon, ColorUtil.getColorKeyByNoteId(noteInfo.getNoteId()));

            }
        });
        return convertView;
    }


    @Override
    public void onClick(View v) {
        // Cancel only logs the event and then reaches the cancel call at the end like the other
        // buttons.
        switch (v.getId()) {
            case R.id.updatething_cancel:
                eventUmeng("Click_Editthing_NoteListGridView_Cancel");
                break;
            case R.id.updatething_del:
                // The note placed on this button by showUpdateDialog.
                NoteInfo tag = (NoteInfo) v.getTag();
                eventUmeng("Click_Editthing_NoteListGridView_Del");
                //判断这个事件的显示隐藏 更改这个事情
                if (tag.getIsDelete() == NoteStatus.normal.value) {
                    RealmUtil.getInstance().archiveNote(tag.getNoteId());
                } else {
                    RealmUtil.getInstance().deArchiveNote(tag.getNoteId());
                }
                break;
            case R.id.updatething_ok:
                eventUmeng("Click_Editthing_NoteListGridView_Ok");
                tag = (NoteInfo) v.getTag();
                // The swatch's background comes from setBackgroundColor in showUpdateDialog, which
                // gives a ColorDrawable.
                ColorDrawable drawable = (ColorDrawable) addThingViewHolder.updatethingIcon.getBackground();
                // The colour is saved before the name is checked, so it is stored even when an
                // empty name keeps the dialog open.
                SharePreferenceDB.getInstance().setColor(ColorUtil.getColorKeyByNoteId(tag.getNoteId()), drawable.getColor());
                //再更新这个事情 更新
                String string = addThingViewHolder.addthingName.getText().toString();
                if (!TextUtils.isEmpty(string)) {
                    // Saves the edited text and the id of the type chosen in the spinner.
                    RealmUtil.getInstance().updateNote(tag.getNoteId(), string, typeIds.get(targetIndex));
                } else {
                    addThingViewHolder.addthingName.setError(MainApp.getContext().getString(R.string.notelist_add_nonull));
                    // Returning here skips the cancel below, so the dialog stays open and shows
                    // the error.
                    return;
                }
                break;
            default:
                break;
        }
        // Cancelling fires the cancel listener set in showUpdateDialog, which refreshes the grid.
        updateThingDialog.cancel();

    }

    /**
     * Caches a cell's child views in its tag, so recycled cells skip findViewById.
     */
    class ViewHolder {
        View itemIcon;
        TextView itemTv;
        Chip itemNote;
    }

    /**
     * 修改弹窗的显示，需要事件后进行刷新
     */
    class AddThingViewHolder {
        @BindView(R.id.type_spinner)
        AppCompatSpinner addthingspinner;
        @BindView(R.id.updatething_name)
        EditText addthingName;
        @BindView(R.id.updatething_icon)
        View updatethingIcon;
        @BindView(R.id.updatething_cancel)
        MaterialButton addthingCancel;
        @BindView(R.id.updatething_ok)
        MaterialButton addthingOk;
        @BindView(R.id.updatething_del)
        MaterialButton addthingdel;

        /**
         * Binding must come first, because the fields are null until ButterKnife fills them.
         */
        AddThingViewHolder(View view) {
            ButterKnife.bind(this, view);
            addthingCancel.setOnClickListener(NoteListGridViewAdapter.this);
            addthingOk.setOnClickListener(NoteListGridViewAdapter.this);
            addthingdel.setOnClickListener(NoteListGridViewAdapter.this);
            updatethingIcon.setOnClickListener(NoteListGridViewAdapter.this);
        }
    }

    /**
     * 修改原来的Note信息
     */
    private void showUpdateDialog(NoteInfo info) {
        // Types are read only on this first call, so the spinner lists the types that existed
        // then.
        if (updateThingDialog == null) {
            View view = View.inflate(context, R.layout.layout_updatething, null);
            addThingViewHolder = new AddThingViewHolder(view);
            updateThingDialog = new AlertDialog.Builder(context, R.style.TimeRecord_AlertDialog)
                    .setView(view)
                    .create();
            //初始化 类型的内容 
            List<TypeInfo> allTypes = RealmUtil.getInstance().findAllTypes();
            for (TypeInfo allType : allTypes) {
                HashMap<String, String> map = new HashMap<>();

                typeIds.add(allType.getTypeId());

                map.put("typeid", allType.getTypeName());
                typeIdNames.add(map);
            }
            // Replaces the adapter as the swatch's listener, so taps on the swatch inside the
            // dialog do nothing.
            addThingViewHolder.updatethingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // indexOf gives -1 when the note's type is not among the loaded types.
        targetIndex = typeIds.indexOf(info.getTypeId());
        //更新内容
        SimpleAdapter simpleAdapter = new SimpleAdapter(context, typeIdNames, R.layout.simple_spinner_item, new String[]{"typeid"}, new int[]{R.id.text1});
        addThingViewHolder.addthingspinner.setAdapter(simpleAdapter);
        addThingViewHolder.addthingspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the spinner choice for the ok button to read.
                targetIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The button names the action it will take: hide for a normal note, show otherwise.
        if (info.getIsDelete() == NoteStatus.normal.value) {
            addThingViewHolder.addthingdel.setText(R.string.hide);
        } else {
            addThingViewHolder.addthingdel.setText(R.string.show);
        }
        addThingViewHolder.updatethingIcon.setBackgroundColor(ColorUtil.getColorForNoteId(context,info.getNoteId()));
        // Selection follows setAdapter, since the spinner needs its items before a position can be
        // picked.
        addThingViewHolder.addthingspinner.setSelection(targetIndex);
        addThingViewHolder.addthingName.setText(info.getContent());
        // Puts the cursor after the text; for content "abc" the selection is 3.
        addThingViewHolder.addthingName.setSelection(info.getContent().length());


        // These tags are how onClick learns which note the dialog is editing.
        addThingViewHolder.addthingOk.setTag(info);
        addThingViewHolder.addthingdel.setTag(info);
        updateThingDialog.show();

        // Set again on each show; it runs whenever the dialog is cancelled, by the buttons or by
        // dismissing it.
        updateThingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //这个监听 取消时 实现页面的刷新...
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 统计分析
     */
    private void eventUmeng(String string) {
        // Each event is sent to Umeng with a single "times" attribute of 1.
        Map<String, Object> map = new HashMap<>();
        map.put("times", 1);
        MobclickAgent.onEventObject(context, string, map);

    }
}
