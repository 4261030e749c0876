/*
 * Connects an AnalyzeActivity to its views: the constructor looks up four views by id and stores
 * them in the activity's fields, and unbind clears those fields again. A binding can be unbound
 * only once.
 */
package com.galvifen.timething.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvifen.timething.timecomputer.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;

public class AnalyzeActivity_ViewBinding implements Unbinder {
  private AnalyzeActivity target;

  @UiThread
  public AnalyzeActivity_ViewBinding(AnalyzeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalyzeActivity_ViewBinding(AnalyzeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.daychart = Utils.findRequiredViewAsType(source, R.id.chart_day, "field 'daychart'", PieChart.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.totalchart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'totalchart'", HorizontalBarChart.class);
    target.daychart_yes = Utils.findRequiredViewAsType(source, R.id.chart_day_yes, "field 'daychart_yes'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyzeActivity target = this.target;
    // The first unbind nulls target, so a second call fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daychart = null;
    target.toolbar = null;
    target.totalchart = null;
    target.daychart_yes = null;
  }
}
