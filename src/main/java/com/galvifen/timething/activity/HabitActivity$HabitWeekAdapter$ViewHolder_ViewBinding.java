/*
 * Binds a week-cell view holder to its layout by finding the three cell views by id and storing
 * them in the holder. unbind clears them again and throws if it is called a second time.
 */
package com.galvifen.timething.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.galvifen.timething.timecomputer.R;

public class HabitActivity$HabitWeekAdapter$ViewHolder_ViewBinding implements Unbinder{
  private HabitActivity.HabitWeekAdapter.ViewHolder target;

  public HabitActivity$HabitWeekAdapter$ViewHolder_ViewBinding(HabitActivity.HabitWeekAdapter.ViewHolder target, View source) {
    this.target = target;

    // Bound as a plain View with no type check, unlike the other two fields.
    target.ll = Utils.findRequiredView(source, R.id.habit_item_gv_ll, "field 'll'");
    target.okCb = Utils.findRequiredViewAsType(source, R.id.habit_item_gv_ok, "field 'okCb'", MaterialCheckBox.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.habit_item_gv_week, "field 'weekTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HabitActivity.HabitWeekAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.okCb = null;
    target.weekTv = null;
  }
}
