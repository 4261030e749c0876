/*
 * Ties a weekday row's view holder to its row views. The constructor finds the container, reminder
 * switch and two text views in the row and stores them in the holder. unbind clears those fields
 * so the holder no longer refers to the views.
 */
package com.galvifen.timething.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvifen.timething.timecomputer.R;

public class HabitDetailActivity$HabitOfWeekAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; null afterwards marks the bindings as cleared.
   */
  private HabitDetailActivity.HabitOfWeekAdapter.ViewHolder target;

  public HabitDetailActivity$HabitOfWeekAdapter$ViewHolder_ViewBinding(
      HabitDetailActivity.HabitOfWeekAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.habitdetail_item_ll, "field 'll'", LinearLayout.class);
    target.offOrOn = Utils.findRequiredViewAsType(source, R.id.habitdetail_item_ok, "field 'offOrOn'", SwitchMaterial.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.habitdetail_item_content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.habitdetail_item_time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HabitDetailActivity.HabitOfWeekAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.offOrOn = null;
    target.contentTv = null;
    target.timeTv = null;
  }
}
