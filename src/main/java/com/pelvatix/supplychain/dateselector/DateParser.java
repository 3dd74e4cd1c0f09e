/*
 * Static-only helper whose private constructor prevents instances; parse passes the text and the
 * caller's pattern straight to CalendarUtils.parseDate.
 */
package com.pelvatix.supplychain.dateselector;

import java.util.Date;

/**
 * Reads a date text of the selector (e.g. "yyyy-M-d"); a text that does not parse gives null.
 */
public class DateParser {
    private DateParser() {
    }

    public static Date parse(String date, String pattern) {
        return CalendarUtils.parseDate(date, pattern);
    }
}
