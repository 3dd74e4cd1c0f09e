/*
 * The same selector switched to single mode in the constructor, with a Date in and a Date out.
 * initDate formats the day as "yyyy-M-d" and passes it as both ends of the range. The listener
 * receives the first reported day, parsed back with DateIntervalWindow.parse.
 */
package com.pelvatix.supplychain.base.widget;

import android.app.Activity;

import com.pelvatix.supplychain.dateselector.DMode;
import com.pelvatix.supplychain.dateselector.DateIntervalSelectWindow;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * The date selector's window in single-day mode.
 */
public class DateSingleWindow extends DateIntervalSelectWindow {

    public DateSingleWindow(Activity activity) {
        super(activity);
        setMode(DMode.SINGLE);
    }

    /**
     * Shows the months from start to end with date selected (none when null).
     */
    public void initDate(Calendar start, Calendar end, Date date) {
        String selected = date == null ? "" : CalendarUtils.formatDate(date, "yyyy-M-d");
        initDate(start, end, selected, selected);
    }

    public void setOnDateSingleSelectListener(OnDateSingleSelectListener listener) {
        setOnDateSelectListener((mode, dates) -> {
            // Nothing is reported when no listener is set or the list is null or empty.
            if (listener != null && dates != null && !dates.isEmpty()) {
                listener.onSingleSelected(DateIntervalWindow.parse(dates, 0));
            }
        });
    }

    public interface OnDateSingleSelectListener {
        void onSingleSelected(Date date);
    }
}
