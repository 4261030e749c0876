/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.components;

/** 图表描述：不画 */
public class Description extends ComponentBase {
    public void setPosition(float x, float y) {
    }
}
