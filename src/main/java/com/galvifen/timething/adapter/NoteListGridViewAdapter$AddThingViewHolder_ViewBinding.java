/*
 * Wires the six widgets of the note edit dialog's layout into an AddThingViewHolder and later
 * detaches them. The constructor looks each one up by its id under source and stores it in the
 * holder's matching field. unbind clears those fields once and refuses a second call.
 */
package com.galvifen.timething.adapter;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.galvifen.timething.timecomputer.R;

public class NoteListGridViewAdapter$AddThingViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind sets it to null, which marks them as
   * cleared.
   */
  private NoteListGridViewAdapter.AddThingViewHolder target;

  public NoteListGridViewAdapter$AddThingViewHolder_ViewBinding(
      NoteListGridViewAdapter.AddThingViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source's layout or the view has the wrong type;
    // the quoted string names the field in that error.
    target.addthingspinner = Utils.findRequiredViewAsType(source, R.id.type_spinner, "field 'addthingspinner'", AppCompatSpinner.class);
    target.addthingName = Utils.findRequiredViewAsType(source, R.id.updatething_name, "field 'addthingName'", EditText.class);
    // Kept as a plain View, so no type check is made; only its background and click listener are
    // used.
    target.updatethingIcon = Utils.findRequiredView(source, R.id.updatething_icon, "field 'updatethingIcon'");
    target.addthingCancel = Utils.findRequiredViewAsType(source, R.id.updatething_cancel, "field 'addthingCancel'", MaterialButton.class);
    target.addthingOk = Utils.findRequiredViewAsType(source, R.id.updatething_ok, "field 'addthingOk'", MaterialButton.class);
    target.addthingdel = Utils.findRequiredViewAsType(source, R.id.updatething_del, "field 'addthingdel'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    NoteListGridViewAdapter.AddThingViewHolder target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addthingspinner = null;
    target.addthingName = null;
    target.updatethingIcon = null;
    target.addthingCancel = null;
    target.addthingOk = null;
    target.addthingdel = null;
  }
}
