/*
 * Binds the detail screen's two text views, list view and delete button by id into the activity's
 * fields, and unbind sets them back to null. A missing id fails during lookup.
 */
package com.galvifen.timething.activity;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.galvifen.timething.timecomputer.R;

public class HabitDetailActivity_ViewBinding implements Unbinder {
  private HabitDetailActivity target;

  public HabitDetailActivity_ViewBinding(HabitDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // and contain every bound id.
    this(target, target.getWindow().getDecorView());
  }

  public HabitDetailActivity_ViewBinding(HabitDetailActivity target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.habitdetail_name, "field 'nameTv'", AppCompatTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.habitdetail_time, "field 'timeTv'", AppCompatTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.habitdetail_listview, "field 'listView'", ListView.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.habitdetail_del, "field 'delBtn'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    HabitDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.listView = null;
    target.delBtn = null;
  }
}
