/*
 * Turns a date into the text of its Monday-to-Sunday week, optionally shifted by whole weeks or
 * formatted with another pattern. All overloads end in the pattern version, which finds the Monday
 * and the Sunday and formats both with CalendarUtils.
 */
package com.pelvatix.supplychain.base.util;

import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * The week (Monday to Sunday) that holds a date, as text "yyyy.MM.dd-yyyy.MM.dd"; the text starts
 * with the Monday, so it can be parsed back with the pattern "yyyy.MM.dd".
 */
public class DataUtils {
    public static final String WEEK_PATTERN = "yyyy.MM.dd";

    private DataUtils() {
    }

    public static String getWeekStr(Date date) {
        return getWeekStr(date, WEEK_PATTERN);
    }

    /**
     * The week weeks after (or before, when negative) the one holding date.
     */
    public static String getWeekStr(Date date, int weeks) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding weeks to WEEK_OF_YEAR moves the date by 7 days per week. The result is then
        // mapped to its own week.
        calendar.add(Calendar.WEEK_OF_YEAR, weeks);
        return getWeekStr(calendar.getTime());
    }

    public static String getWeekStr(Date date, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Monday = 0 .. Sunday = 6
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -fromMonday);
        Date monday = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return CalendarUtils.formatDate(monday, pattern) + "-" + CalendarUtils.formatDate(calendar.getTime(), pattern);
    }
}
