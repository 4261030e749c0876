/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private float x, y;

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
