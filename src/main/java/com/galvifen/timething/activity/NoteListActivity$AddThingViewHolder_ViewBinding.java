/*
 * Copies the five widgets of an add dialog's view holder out of a source view into the holder's
 * fields, and nulls them again on unbind. The constructor needs a view that already holds every id
 * used here.
 */
package com.galvifen.timething.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvifen.timething.timecomputer.R;

public class NoteListActivity$AddThingViewHolder_ViewBinding implements Unbinder {
  private NoteListActivity.AddThingViewHolder target;

  @UiThread
  public NoteListActivity$AddThingViewHolder_ViewBinding(NoteListActivity.AddThingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // text only names the field in the exception thrown when the id is absent or has another type.
    target.addthingName = Utils.findRequiredViewAsType(source, R.id.addthing_name, "field 'addthingName'", EditText.class);
    target.addthingTitle = Utils.findRequiredViewAsType(source, R.id.dg_addnote_title, "field 'addthingTitle'", TextView.class);
    target.addthingDetail = Utils.findRequiredViewAsType(source, R.id.addthing_detail, "field 'addthingDetail'", EditText.class);
    target.addthingCancel = Utils.findRequiredViewAsType(source, R.id.addthing_cancel, "field 'addthingCancel'", Button.class);
    target.addthingOk = Utils.findRequiredViewAsType(source, R.id.addthing_ok, "field 'addthingOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteListActivity.AddThingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields, so a second unbind sees null and throws.
    this.target = null;

    target.addthingName = null;
    target.addthingTitle = null;
    target.addthingDetail = null;
    target.addthingCancel = null;
    target.addthingOk = null;
  }
}
