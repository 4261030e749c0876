/*
 * Fills the seven view fields of a history row holder from the views under one row's root view,
 * and clears them again on unbind. Each lookup is a required one that throws when the id is
 * missing, so a finished constructor leaves every field set. The target reference is the only
 * state; unbind clears it first, so the binding can be undone once.
 */
package com.galvifen.timething.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.galvifen.timething.timecomputer.R;

public class HistoryListActivity$HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryListActivity.HistoryAdapter.ViewHolder target;

  public HistoryListActivity$HistoryAdapter$ViewHolder_ViewBinding(HistoryListActivity.HistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.dayTv = Utils.findRequiredViewAsType(source, R.id.history_item_day, "field 'dayTv'", TextView.class);
    // The colour strip is bound as a TextView even though the adapter only ever sets its
    // background colour.
    target.colorView = Utils.findRequiredViewAsType(source, R.id.history_item_color_view, "field 'colorView'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.history_item_content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.history_item_time_tv, "field 'timeTv'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.history_item_line1, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.history_item_line2, "field 'line2'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.history_item_delete, "field 'deleteBtn'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    HistoryListActivity.HistoryAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayTv = null;
    target.colorView = null;
    target.contentTv = null;
    target.timeTv = null;
    target.line1 = null;
    target.line2 = null;
    target.deleteBtn = null;
  }
}
