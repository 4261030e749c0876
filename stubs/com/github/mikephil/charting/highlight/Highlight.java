/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.highlight;

/** 选中的值；本项目只把它当作类型传递 */
public class Highlight {
}
