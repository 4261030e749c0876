/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** 一组数据点，带标签和颜色（条目多于颜色时从头循环取色） */
public class DataSet<T extends Entry> {
    private List<T> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public DataSet(List<T> values, String label) {
        this.values = values;
        this.label = label;
        // 默认色：colors.xml 的 colorPrimary
        colors.add(0xFF3F51B5);
    }

    public List<T> getValues() { return values; }

    public void setValues(List<T> values) { this.values = values; }

    public String getLabel() { return label; }

    public void setColors(List<Integer> colors) { this.colors = colors; }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int c : colors) {
            this.colors.add(c);
        }
    }

    public void setColor(int color) { setColors(color); }

    public int getColor(int index) { return colors.get(index % colors.size()); }

    /**
     * Ignored; MPAndroidChart draws the icons attached to entries when this is on.
     */
    public void setDrawIcons(boolean enabled) {
    }
}
