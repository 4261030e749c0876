/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 2f, circleRadius = 3f;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    /** 线宽，以 dp 计 */
    public void setLineWidth(float width) { lineWidth = width; }

    public float getLineWidth() { return lineWidth; }

    /** 点的半径，以 dp 计 */
    public void setCircleRadius(float radius) { circleRadius = radius; }

    public float getCircleRadius() { return circleRadius; }
}
