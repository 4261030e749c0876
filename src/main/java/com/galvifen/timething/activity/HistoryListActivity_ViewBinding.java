/*
 * Binds the activity's listView field to the history_listview view and clears it on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. A second unbind throws because the target was already cleared.
 */
package com.galvifen.timething.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvifen.timething.timecomputer.R;

public class HistoryListActivity_ViewBinding implements Unbinder {
  private HistoryListActivity target;

  public HistoryListActivity_ViewBinding(HistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryListActivity_ViewBinding(HistoryListActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.history_listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    HistoryListActivity target = this.target;
    // The target is cleared before the field is, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
