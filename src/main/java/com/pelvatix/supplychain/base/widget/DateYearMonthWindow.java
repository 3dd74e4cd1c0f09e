/*
 * Hides the day wheel and moves the selected date to day 1 of the chosen month, whatever day the
 * hidden wheel still holds.
 */
package com.pelvatix.supplychain.base.widget;

import android.app.Activity;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * DateWindow with the year and month wheels only; the selection is the month's first day.
 */
public class DateYearMonthWindow extends DateWindow {
    public DateYearMonthWindow(Activity activity) {
        super(activity);
        mDayWheel.setVisibility(View.GONE);
    }

    @Override
    public Date getSelectCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(super.getSelectCalendar());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }
}
