/*
 * Binds the activity's own views: the one-argument constructor uses the window's decor view as the
 * search root and delegates to the two-argument one, which finds the toolbar, the time label, the
 * things list and the content layout. unbind nulls those fields and may be called only once.
 */
package com.galvifen.timething.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvifen.timething.timecomputer.R;

public class ThingsListActivity_ViewBinding implements Unbinder {
  private ThingsListActivity target;

  @UiThread
  public ThingsListActivity_ViewBinding(ThingsListActivity target) {
    // The decor view holds the views only after setContentView has run; before that the lookups
    // find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThingsListActivity_ViewBinding(ThingsListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.accentTime = Utils.findRequiredViewAsType(source, R.id.accentTime, "field 'accentTime'", TextView.class);
    target.listDay = Utils.findRequiredViewAsType(source, R.id.list_day, "field 'listDay'", ListView.class);
    target.contentThingslist = Utils.findRequiredViewAsType(source, R.id.content_thingslist, "field 'contentThingslist'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.accentTime = null;
    target.listDay = null;
    target.contentThingslist = null;
  }
}
