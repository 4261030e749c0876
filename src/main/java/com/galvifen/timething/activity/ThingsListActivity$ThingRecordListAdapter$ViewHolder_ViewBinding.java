/*
 * Binds a time-record row holder to its row view: the date, duration and description labels are
 * looked up by id and assigned to the holder, and unbind later clears them.
 */
package com.galvifen.timething.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvifen.timething.timecomputer.R;

public class ThingsListActivity$ThingRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThingsListActivity.ThingRecordListAdapter.ViewHolder target;

  @UiThread
  public ThingsListActivity$ThingRecordListAdapter$ViewHolder_ViewBinding(
      ThingsListActivity.ThingRecordListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing id aborts the constructor with an
    // exception, leaving the later fields unset.
    target.recordDate = Utils.findRequiredViewAsType(source, R.id.record_date, "field 'recordDate'", TextView.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", TextView.class);
    target.recordDescription = Utils.findRequiredViewAsType(source, R.id.record_description, "field 'recordDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingsListActivity.ThingRecordListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordDate = null;
    target.recordTime = null;
    target.recordDescription = null;
  }
}
