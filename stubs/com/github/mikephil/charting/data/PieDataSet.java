/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/** 饼图的数据集：块的间隔、引线等设定只保存 */
public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { OUTSIDE_SLICE }

    private float sliceSpace, selectionShift = 18f, valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f, valueLinePart2Length = 0.4f;
    private MPPointF iconsOffset = new MPPointF(0, 0);
    private ValuePosition yValuePosition;

    public PieDataSet(List<PieEntry> values, String label) { super(values, label); }

    public void setSliceSpace(float space) { sliceSpace = space; }

    public void setSelectionShift(float shift) { selectionShift = shift; }

    public void setIconsOffset(MPPointF offset) { iconsOffset = offset; }

    public void setValueLinePart1OffsetPercentage(float percent) { valueLinePart1OffsetPercentage = percent; }

    public void setValueLinePart1Length(float length) { valueLinePart1Length = length; }

    public void setValueLinePart2Length(float length) { valueLinePart2Length = length; }

    public void setYValuePosition(ValuePosition position) { yValuePosition = position; }
}
