/*
 * Shows notes as radio buttons in a grid where exactly one index is checked. The adapter owns
 * checkIndex; a click stores the clicked position and redraws every cell, so only the cell at that
 * index shows as checked.
 */
package com.galvifen.timething.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.galvifen.timething.entity.NoteInfo;
import com.galvifen.timething.timecomputer.R;

import java.util.List;

/**
 * 日程单选网格：开始时选中第一个，点击选中另一个。
 */
public class NoteGridViewAdapter extends BaseAdapter {
    private final List<NoteInfo> noteInfos;
    /**
     * Starts at 0, so the first note is checked by default; with an empty list the getter still
     * returns 0.
     */
    private int checkIndex = 0;

    public NoteGridViewAdapter(List<NoteInfo> noteInfos) {
        this.noteInfos = noteInfos;
    }

    public int getCheckNoteIndext() {
        return checkIndex;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty rather than failing.
        return noteInfos == null ? 0 : noteInfos.size();
    }

    @Override
    public NoteInfo getItem(int position) {
        return noteInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is cast directly, so the root of item_note_grid must be a RadioButton.
        RadioButton rb = (RadioButton) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_grid, parent, false));
        rb.setText(getItem(position).getContent());
        rb.setChecked(position == checkIndex);
        // A new listener is set on each bind so it captures this position even when the view is
        // recycled for another row.
        rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIndex = position;
                // Redrawing all cells clears the check on the previously selected one.
                notifyDataSetChanged();
            }
        });
        return rb;
    }
}
