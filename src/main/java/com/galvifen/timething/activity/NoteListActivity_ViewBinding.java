/*
 * Fills the activity's four annotated widget fields from a root view and nulls them on unbind.
 * Each lookup throws if its id is missing or its view has another type.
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

public class NoteListActivity_ViewBinding implements Unbinder {
  private NoteListActivity target;

  @UiThread
  public NoteListActivity_ViewBinding(NoteListActivity target) {
    // The decor view is the search root, so this only finds the widgets once setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteListActivity_ViewBinding(NoteListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.accentTime = Utils.findRequiredViewAsType(source, R.id.accentTime, "field 'accentTime'", TextView.class);
    target.listDay = Utils.findRequiredViewAsType(source, R.id.list_day, "field 'listDay'", ListView.class);
    target.contentThingslist = Utils.findRequiredViewAsType(source, R.id.content_thingslist, "field 'contentThingslist'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.toolbar = null;
    target.accentTime = null;
    target.listDay = null;
    target.contentThingslist = null;
  }
}
