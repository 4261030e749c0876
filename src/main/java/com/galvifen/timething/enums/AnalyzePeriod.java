/*
 * Three analysis ranges whose value is a day count: 7, 30, or 0 for the whole range. Readers must
 * handle 0 specially instead of treating it as zero days.
 */
package com.galvifen.timething.enums;

/**
 * 分析的时间范围，value 是天数（全部为 0：不限天数）
 */
public enum AnalyzePeriod {
    PERIOD_WEEK(7),
    PERIOD_MONTH(30),
    PERIOD_ALL(0);

    private final int value;

    AnalyzePeriod(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
