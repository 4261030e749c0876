/*
 * Lists the content of every archived note in a ListPopupWindow anchored to a given view. The
 * query runs again on each show call, so the popup reflects the current data.
 */
package com.galvifen.timething.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.galvifen.timething.entity.NoteInfo;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.RealmUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 归档日程的弹窗，列出隐藏的日程
 */
public class ArchivePoup {

    public void show(View anchor, Activity activity) {
        List<String> names = new ArrayList<>();
        // An empty result still opens the popup, just with no rows.
        for (NoteInfo note : RealmUtil.getInstance().findArchiveNote()) {
            names.add(note.getContent());
        }
        ListPopupWindow popup = new ListPopupWindow(activity);
        // The row layout must contain a TextView with id text1 for the adapter to fill.
        popup.setAdapter(new ArrayAdapter<>(activity, R.layout.simple_spinner_item, R.id.text1, names));
        popup.setAnchorView(anchor);
        popup.show();
    }
}
