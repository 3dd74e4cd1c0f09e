/*
 * Hides the month and day wheels and reports 1 January of the chosen year, whatever the hidden
 * wheels still hold. Those wheels still exist, and setCalendar still moves them.
 */
package com.pelvatix.supplychain.base.widget;

import android.app.Activity;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * DateWindow with the year wheel only; the selection is the year's first day.
 */
public class DateYearWindow extends DateWindow {
    public DateYearWindow(Activity activity) {
        super(activity);
        mMonthWheel.setVisibility(View.GONE);
        mDayWheel.setVisibility(View.GONE);
    }

    @Override
    public Date getSelectCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(super.getSelectCalendar());
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }
}
