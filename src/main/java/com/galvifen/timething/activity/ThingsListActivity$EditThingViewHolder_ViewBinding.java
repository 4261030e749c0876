/*
 * Fills the edit-thing dialog's holder with its name and detail fields, its cancel and OK buttons,
 * and the list of the thing's time records, all found under the source view. unbind nulls every
 * field after dropping its own reference to the holder, so a repeated unbind throws instead of
 * clearing twice.
 */
package com.galvifen.timething.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvifen.timething.timecomputer.R;

public class ThingsListActivity$EditThingViewHolder_ViewBinding implements Unbinder {
  private ThingsListActivity.EditThingViewHolder target;

  @UiThread
  public ThingsListActivity$EditThingViewHolder_ViewBinding(
      ThingsListActivity.EditThingViewHolder target, View source) {
    this.target = target;

    target.editthingName = Utils.findRequiredViewAsType(source, R.id.editthing_name, "field 'editthingName'", EditText.class);
    target.editthingDetail = Utils.findRequiredViewAsType(source, R.id.editthing_detail, "field 'editthingDetail'", EditText.class);
    target.editthingCancel = Utils.findRequiredViewAsType(source, R.id.editthing_cancel, "field 'editthingCancel'", Button.class);
    target.editthingOk = Utils.findRequiredViewAsType(source, R.id.editthing_ok, "field 'editthingOk'", Button.class);
    // The record list is bound alongside the form fields, so the edit layout must contain
    // list_thingrecord as a ListView or building the edit dialog fails.
    target.listThingrecord = Utils.findRequiredViewAsType(source, R.id.list_thingrecord, "field 'listThingrecord'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingsListActivity.EditThingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editthingName = null;
    target.editthingDetail = null;
    target.editthingCancel = null;
    target.editthingOk = null;
    target.listThingrecord = null;
  }
}
