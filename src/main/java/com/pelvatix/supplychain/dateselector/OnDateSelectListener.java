/*
 * Callback receiving the selection mode and the selected date strings.
 */
package com.pelvatix.supplychain.dateselector;

import java.util.List;

public interface OnDateSelectListener {
    void onSelectDate(DMode mode, List<String> dateList);
}
