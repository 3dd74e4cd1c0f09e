/*
 * Listens for date picks from the calendar and shows the window's OK button only while its
 * MonthManager reports a complete selection; the mode and dates it is handed are not used.
 */
package com.pelvatix.supplychain.dateselector;

import android.view.View;

import java.util.List;

/**
 * 监听选中日期，控制确认按钮的显示
 */
class DateIntervalSelectWindowClosure3 implements OnDateSelectListener {

    final DateIntervalSelectWindow window;

    DateIntervalSelectWindowClosure3(DateIntervalSelectWindow window) {
        this.window = window;
    }

    @Override
    public void onSelectDate(DMode mode, List<String> selectedDates) {
        window.okButton.setVisibility(window.monthManager.hasCompleteSelection() ? View.VISIBLE : View.GONE);
    }
}
