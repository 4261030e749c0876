/*
 * Fills the eight widget fields of one list row's holder from the row view and clears them on
 * unbind. The adapter creates one of these per inflated row, so the lookups run once per row view,
 * not once per bind. A row layout that lacks any of these ids cannot be used.
 */
package com.galvifen.timething.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.view.MyGridView;

/**
 * NoteAdapter的viewholder管理的类
 */
public class NoteListActivity$NoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoteListActivity.NoteAdapter.ViewHolder target;

  @UiThread
  public NoteListActivity$NoteAdapter$ViewHolder_ViewBinding(
      NoteListActivity.NoteAdapter.ViewHolder target, View source) {
    this.target = target;

    // If any id is missing from the row layout, or its view has another type, the lookup throws.
    // The row is then never built.
    target.thingType = Utils.findRequiredViewAsType(source, R.id.thing_type, "field 'thingType'", TextView.class);
    target.thingEditBtn = Utils.findRequiredViewAsType(source, R.id.thing_editBtn, "field 'thingEditBtn'", ImageButton.class);
    target.thingAdd = Utils.findRequiredViewAsType(source, R.id.thing_add, "field 'thingAdd'", ImageButton.class);
    target.thingDel = Utils.findRequiredViewAsType(source, R.id.thing_del, "field 'thingDel'", ImageButton.class);
    target.thingDescription = Utils.findRequiredViewAsType(source, R.id.thing_description, "field 'thingDescription'", TextView.class);
    target.noteTime = Utils.findRequiredViewAsType(source, R.id.note_time, "field 'noteTime'", TextView.class);
    target.noteIcon = Utils.findRequiredViewAsType(source, R.id.note_icon, "field 'noteIcon'", TextView.class);
    // The view under type_notes must be a MyGridView, or a subclass of it, for the cast to
    // succeed.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.type_notes, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteListActivity.NoteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the target first means a repeated unbind fails at once, rather than running over
    // fields that are already null.
    this.target = null;

    target.thingType = null;
    target.thingEditBtn = null;
    target.thingAdd = null;
    target.thingDel = null;
    target.thingDescription = null;
    target.noteTime = null;
    target.noteIcon = null;
    target.gridView = null;
  }
}
