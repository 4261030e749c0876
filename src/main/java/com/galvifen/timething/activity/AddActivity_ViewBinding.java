/*
 * Binds the toolbar, the summary text, the record list and the root layout of the add screen onto
 * AddActivity's fields, and clears them again in unbind. A missing id or a view of another type
 * makes the lookup fail. unbind may run only once, because it drops the target first.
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

public class AddActivity_ViewBinding implements Unbinder {
  private AddActivity target;

  @UiThread
  public AddActivity_ViewBinding(AddActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs; every id from setContentView lies under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddActivity_ViewBinding(AddActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.accentTime = Utils.findRequiredViewAsType(source, R.id.accentTime, "field 'accentTime'", TextView.class);
    target.listTimething = Utils.findRequiredViewAsType(source, R.id.list_timething, "field 'listTimething'", ListView.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.accentTime = null;
    target.listTimething = null;
    target.contentMain = null;
  }
}
