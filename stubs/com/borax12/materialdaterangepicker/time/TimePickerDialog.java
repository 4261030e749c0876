// Stand-in for the borax12 MaterialDateRangePicker library (not the real one): only what the project uses.
package com.borax12.materialdaterangepicker.time;

/** 时间选择对话框：项目只创建它并交给 MyTimePicker，还实现它的回调接口。 */
public class TimePickerDialog {
    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second, int millisecond);
    }
}
