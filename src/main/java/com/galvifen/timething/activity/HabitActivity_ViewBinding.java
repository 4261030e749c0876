/*
 * Binds the habit screen's add button, list and empty-state text to the views under a root, and
 * nulls those fields again in unbind, which may run only once.
 */
package com.galvifen.timething.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.galvifen.timething.timecomputer.R;

public class HabitActivity_ViewBinding implements Unbinder {
  private HabitActivity target;

  public HabitActivity_ViewBinding(HabitActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public HabitActivity_ViewBinding(HabitActivity target, View source) {
    this.target = target;

    target.addBtn = Utils.findRequiredViewAsType(source, R.id.habit_add, "field 'addBtn'", MaterialButton.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.habit_listview, "field 'listView'", ListView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.habit_nodata, "field 'noDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HabitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBtn = null;
    target.listView = null;
    target.noDataTv = null;
  }
}
