/*
 * Connects TypeAnalyzeActivity's four view fields to their layout views by id, and clears them
 * again on unbind. Each lookup is required, so a missing view or one of the wrong class fails at
 * bind time instead of leaving a null field.
 */
package com.galvifen.timething.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.galvifen.timething.timecomputer.R;

public class TypeAnalyzeActivity_ViewBinding implements Unbinder {
    private TypeAnalyzeActivity target;

    /**
     * Looks the views up under the activity window's decor view, which holds the whole layout set
     * with setContentView.
     */
    public TypeAnalyzeActivity_ViewBinding(TypeAnalyzeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TypeAnalyzeActivity_ViewBinding(TypeAnalyzeActivity target, View source) {
        this.target = target;

        target.lineChart = Utils.findRequiredViewAsType(source, R.id.linechart_typeanalyze, "field 'lineChart'", LineChart.class);
        target.totalTime = Utils.findRequiredViewAsType(source, R.id.typeanalyze_totaltime, "field 'totalTime'", TextView.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.piechart_typeanalyze, "field 'pieChart'", PieChart.class);
        target.buttonToggleGroup = Utils.findRequiredViewAsType(source, R.id.button_group, "field 'buttonToggleGroup'", MaterialButtonToggleGroup.class);
    }

    @Override
    public void unbind() {
        // Unbind works only once: the first call nulls the target, so a second call throws
        // IllegalStateException.
        TypeAnalyzeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lineChart = null;
        target.totalTime = null;
        target.pieChart = null;
        target.buttonToggleGroup = null;
    }
}
