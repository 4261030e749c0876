/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/** 图表的全部数据集，以及数值标签的格式化器、字号、颜色 */
public class ChartData<T> {
    private final List<T> dataSets;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };
    /** 默认 12dp，colors.xml 的 color_666666 */
    private float valueTextSize = 12f;
    private int valueTextColor = 0xFF666666;
    private Typeface valueTypeface;

    /**
     * Keeps the list as given; MPAndroidChart also computes the data's minimum and maximum at this
     * point, which this stub never does.
     */
    public ChartData(List<T> dataSets) { this.dataSets = dataSets; }

    public List<T> getDataSets() { return dataSets; }

    public int getDataSetCount() { return dataSets.size(); }

    /** 没有这一组时返回 null */
    public T getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    /** 数值在画时才读取，这里没有要重算的 */
    public void notifyDataChanged() {
    }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }

    /** 字号，以 dp 计 */
    public void setValueTextSize(float size) { valueTextSize = size; }

    public float getValueTextSize() { return valueTextSize; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    public int getValueTextColor() { return valueTextColor; }

    public void setValueTypeface(Typeface typeface) { valueTypeface = typeface; }

    public Typeface getValueTypeface() { return valueTypeface; }
}
