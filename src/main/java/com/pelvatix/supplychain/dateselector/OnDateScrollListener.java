/*
 * Callback told which month or year is shown after scrolling.
 */
package com.pelvatix.supplychain.dateselector;

public interface OnDateScrollListener {
    void onMonthChanged(MonthBean monthBean);
}
