/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** 坐标轴：标签经格式化器得出，其余设定不用 */
public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter valueFormatter = new ValueFormatter() {
    };

    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }

    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }

    /**
     * These setters are ignored; unlike MPAndroidChart, the stub draws no axis or grid lines and
     * applies no granularity or minimum.
     */
    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    public void setAxisMinimum(float min) {
    }
}
