/*
 * Binds AddRecordActivity's view fields by looking up each id under a root view (by default the
 * window's decor view) and casting it to the field's declared type. Utils.findRequiredViewAsType
 * reports a missing or wrongly typed view using the quoted field name. unbind nulls the same nine
 * fields and drops the target, so a second call throws IllegalStateException.
 */
package com.galvifen.timething.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.view.MyGridView;
import com.galvifen.timething.view.MyTimePicker;

public class AddRecordActivity_ViewBinding implements Unbinder {
  private AddRecordActivity target;

  @UiThread
  public AddRecordActivity_ViewBinding(AddRecordActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRecordActivity_ViewBinding(AddRecordActivity target, View source) {
    this.target = target;

    target.note_gv = Utils.findRequiredViewAsType(source, R.id.addrecord_note_gv, "field 'note_gv'", MyGridView.class);
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.addrecord_timepicker, "field 'timePicker'", TimePicker.class);
    target.hour_rb = Utils.findRequiredViewAsType(source, R.id.addrecord_hour_rb, "field 'hour_rb'", RadioButton.class);
    target.minute_rb = Utils.findRequiredViewAsType(source, R.id.addrecord_minute_rb, "field 'minute_rb'", RadioButton.class);
    target.checkUseTime = Utils.findRequiredViewAsType(source, R.id.addrecord_timepicker2, "field 'checkUseTime'", MyTimePicker.class);
    target.useTime_tv = Utils.findRequiredViewAsType(source, R.id.addrecord_usetime_tv, "field 'useTime_tv'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.addrecord_add_btn, "field 'addBtn'", Button.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.addrecord_starttime, "field 'startTime'", TimePicker.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.addrecord_endtime, "field 'endTime'", TimePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which makes any later unbind call fail at the null
    // check above.
    this.target = null;

    target.note_gv = null;
    target.timePicker = null;
    target.hour_rb = null;
    target.minute_rb = null;
    target.checkUseTime = null;
    target.useTime_tv = null;
    target.addBtn = null;
    target.startTime = null;
    target.endTime = null;
  }
}
