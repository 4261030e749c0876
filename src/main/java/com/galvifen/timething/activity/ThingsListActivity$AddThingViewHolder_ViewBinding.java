/*
 * Attaches the add-thing dialog's two text fields and two buttons to its holder by looking each up
 * under the source view. unbind releases them, and it may run only once, because the first call
 * drops the stored holder and a second call finds it null and throws.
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

public class ThingsListActivity$AddThingViewHolder_ViewBinding implements Unbinder {
  private ThingsListActivity.AddThingViewHolder target;

  @UiThread
  public ThingsListActivity$AddThingViewHolder_ViewBinding(
      ThingsListActivity.AddThingViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not of
    // the given class, so a layout mismatch shows up as soon as the dialog is built.
    target.addthingName = Utils.findRequiredViewAsType(source, R.id.addthing_name, "field 'addthingName'", EditText.class);
    target.addthingDetail = Utils.findRequiredViewAsType(source, R.id.addthing_detail, "field 'addthingDetail'", EditText.class);
    target.addthingCancel = Utils.findRequiredViewAsType(source, R.id.addthing_cancel, "field 'addthingCancel'", Button.class);
    target.addthingOk = Utils.findRequiredViewAsType(source, R.id.addthing_ok, "field 'addthingOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingsListActivity.AddThingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addthingName = null;
    target.addthingDetail = null;
    target.addthingCancel = null;
    target.addthingOk = null;
  }
}
