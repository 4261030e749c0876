/*
 * Wires the three views of the note dialog into an AddActivity.AddNoteViewHolder and clears them
 * again. The constructor looks up each id under the given root view and fails if one is absent or
 * of another type. unbind nulls those fields and drops the target, so a second call throws.
 */
package com.galvifen.timething.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvifen.timething.timecomputer.R;

public class AddActivity$AddNoteViewHolder_ViewBinding implements Unbinder {
  private AddActivity.AddNoteViewHolder target;

  @UiThread
  public AddActivity$AddNoteViewHolder_ViewBinding(AddActivity.AddNoteViewHolder target, View source) {
    this.target = target;

    target.noteContent = Utils.findRequiredViewAsType(source, R.id.note_content, "field 'noteContent'", EditText.class);
    target.addNoteCancel = Utils.findRequiredViewAsType(source, R.id.add_note_cancel, "field 'addNoteCancel'", Button.class);
    target.addNoteOk = Utils.findRequiredViewAsType(source, R.id.add_note_ok, "field 'addNoteOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddActivity.AddNoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind hits the check
    // above.
    this.target = null;

    target.noteContent = null;
    target.addNoteCancel = null;
    target.addNoteOk = null;
  }
}
