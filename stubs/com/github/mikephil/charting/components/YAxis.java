/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
