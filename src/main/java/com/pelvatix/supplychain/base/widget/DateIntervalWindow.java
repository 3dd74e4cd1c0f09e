/*
 * Wraps the range selector's string callback. The selector reports the chosen days as strings, and
 * this class parses the first and last of them with the pattern "yyyy-M-d" into Dates for a
 * simpler listener. The static parse helper is shared with DateSingleWindow.
 */
package com.pelvatix.supplychain.base.widget;

import android.app.Activity;

import com.pelvatix.supplychain.dateselector.DateIntervalSelectWindow;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The date selector's range window, reporting the chosen range as its first and last day.
 */
public class DateIntervalWindow extends DateIntervalSelectWindow {

    public DateIntervalWindow(Activity activity) {
        super(activity);
    }

    /**
     * Selects the given dates ("yyyy-M-d") in the months from one year before today to one year after.
     */
    public void initDate(String startDate, String endDate) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, -1);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        // The range is counted from the moment of the call, so the months shown shift with the
        // current day.
        initDate(start, end, startDate, endDate);
    }

    public void setOnDateIntervalSelectListener(OnDateIntervalSelectListener listener) {
        // No listener, or a null or empty list, makes the callback do nothing.
        setOnDateSelectListener((mode, dates) -> {
            if (listener != null && dates != null && !dates.isEmpty()) {
                // With one selected day the first and last entries are the same, so start and end
                // are equal.
                listener.onIntervalSelected(parse(dates, 0), parse(dates, dates.size() - 1));
            }
        });
    }

    static Date parse(List<String> dates, int index) {
        return CalendarUtils.parseDate(dates.get(index), "yyyy-M-d");
    }

    public interface OnDateIntervalSelectListener {
        void onIntervalSelected(Date start, Date end);
    }
}
