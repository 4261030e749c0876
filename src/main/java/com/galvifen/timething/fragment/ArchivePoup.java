package com.galvifen.timething.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.galvifen.timething.entity.NoteInfo;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.RealmUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 归档日程的弹窗，点击一项即重新显示该日程
 */
public class ArchivePoup {

    public void show(View anchor, Activity activity) {
        final List<NoteInfo> notes = new ArrayList<>(RealmUtil.getInstance().findArchiveNote());
        List<String> names = new ArrayList<>();
        for (NoteInfo note : notes) {
            names.add(note.getContent());
        }
        final ListPopupWindow popup = new ListPopupWindow(activity);
        popup.setAdapter(new ArrayAdapter<>(activity, R.layout.simple_spinner_item, R.id.text1, names));
        popup.setAnchorView(anchor);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RealmUtil.getInstance().deArchiveNote(notes.get(position).getNoteId());
                popup.dismiss();
            }
        });
        popup.show();
    }
}
