/*
 * Fills a things-list row holder with the row's name label, edit button and description label,
 * taken from the inflated row view. unbind nulls them again and throws if this binding was already
 * cleared.
 */
package com.galvifen.timething.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvifen.timething.timecomputer.R;

public class ThingsListActivity$ThingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThingsListActivity.ThingAdapter.ViewHolder target;

  @UiThread
  public ThingsListActivity$ThingAdapter$ViewHolder_ViewBinding(
      ThingsListActivity.ThingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.thingType = Utils.findRequiredViewAsType(source, R.id.thing_type, "field 'thingType'", TextView.class);
    // The lookup accepts only a view that is an ImageButton, so any other type under thing_editBtn
    // in layout_thing makes it throw.
    target.thingEditBtn = Utils.findRequiredViewAsType(source, R.id.thing_editBtn, "field 'thingEditBtn'", ImageButton.class);
    target.thingDescription = Utils.findRequiredViewAsType(source, R.id.thing_description, "field 'thingDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingsListActivity.ThingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thingType = null;
    target.thingEditBtn = null;
    target.thingDescription = null;
  }
}
