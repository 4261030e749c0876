// Stand-in for the borax12 MaterialDateRangePicker library (not the real one): only what the project uses.
package com.borax12.materialdaterangepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** 表盘布局：项目只在 OnTimeSetListener 的参数里用到这个类型。 */
public class RadialPickerLayout extends FrameLayout {
    public RadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
