/*
 * Attaches a list row's category text, time text and delete button to a
 * ThingsListAdapter.ViewHolder, and later detaches them. The lookups run under the inflated row
 * view and fail when an id is missing or has another type. unbind runs only once: it forgets the
 * target first, so a second call throws instead of clearing again.
 */
package com.galvifen.timething.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvifen.timething.timecomputer.R;

public class AddActivity$ThingsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddActivity.ThingsListAdapter.ViewHolder target;

  @UiThread
  public AddActivity$ThingsListAdapter$ViewHolder_ViewBinding(AddActivity.ThingsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemCategory = Utils.findRequiredViewAsType(source, R.id.item_category, "field 'itemCategory'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemDel = Utils.findRequiredViewAsType(source, R.id.item_del, "field 'itemDel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddActivity.ThingsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCategory = null;
    target.itemTime = null;
    target.itemDel = null;
  }
}
