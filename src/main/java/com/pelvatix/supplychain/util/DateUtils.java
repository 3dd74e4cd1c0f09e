/*
 * Makes CalendarUtils' helpers callable as DateUtils and adds a month-length helper and a Calendar
 * formatter for the date windows.
 */
package com.pelvatix.supplychain.util;

import java.util.Calendar;

/**
 * CalendarUtils under the name the date windows use, with their month-length helper.
 */
public class DateUtils extends CalendarUtils {
    private DateUtils() {
    }

    /**
     * Days in the month; month is 1-based (1 = January).
     */
    public static int getMaxDay(int year, int month) {
        return getDaysOfMonth(year, month);
    }

    public static String toDateString(Calendar calendar, String pattern) {
        // A null calendar gives "".
        return formatCalendar(calendar, pattern);
    }
}
