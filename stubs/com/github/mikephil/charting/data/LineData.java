/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) { super(Arrays.asList(dataSets)); }
}
