/*
 * Binds a habit row's view holder to its layout. The constructor finds each of the seven row views
 * by id under the inflated row and stores it in the matching holder field. unbind later clears
 * those fields. The holder is kept in target between the two calls, and unbind may run only once.
 */
package com.galvifen.timething.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.galvifen.timething.timecomputer.R;

public class HabitActivity$HabitAdapter$ViewHolder_ViewBinding implements Unbinder{
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private HabitActivity.HabitAdapter.ViewHolder target;

  public HabitActivity$HabitAdapter$ViewHolder_ViewBinding(HabitActivity.HabitAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view is not of
    // the given type, so a layout change shows up here at bind time.
    target.ll = Utils.findRequiredViewAsType(source, R.id.habit_item_ll, "field 'll'", LinearLayout.class);
    target.okCb = Utils.findRequiredViewAsType(source, R.id.habit_item_ok, "field 'okCb'", MaterialCheckBox.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.habit_item_content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.habit_item_time_tv, "field 'timeTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.habit_item_delete, "field 'deleteBtn'", MaterialButton.class);
    target.arrowBtn = Utils.findRequiredViewAsType(source, R.id.habit_item_arrow, "field 'arrowBtn'", MaterialButton.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.habit_item_gv, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    HabitActivity.HabitAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.okCb = null;
    target.contentTv = null;
    target.timeTv = null;
    target.deleteBtn = null;
    target.arrowBtn = null;
    target.gridView = null;
  }
}
