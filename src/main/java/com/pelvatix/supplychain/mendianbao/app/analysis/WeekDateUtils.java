/*
 * Builds Monday-to-Sunday week labels. format backs the calendar up to the Monday of the date's
 * week and formats it. It then moves six days on to Sunday and joins the two dates. shiftWeek
 * moves a date by whole weeks and hands it to format.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Week labels for the week picker: "yyyy.MM.dd-yyyy.MM.dd", Monday to Sunday. The label starts
 * with the Monday, so reading its first ten characters back as "yyyy.MM.dd" gives that week.
 */
public class WeekDateUtils {

    private static final String PATTERN = "yyyy.MM.dd";

    private WeekDateUtils() {
    }

    /**
     * The week holding the date, e.g. Wednesday 2024.01.10 gives "2024.01.08-2024.01.14".
     */
    public static String format(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Days since Monday: Sunday counts as the last day of its week.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so Monday 2 gives an offset of 0,
        // Wednesday 4 gives 2 and Sunday 1 gives 6.
        calendar.add(Calendar.DATE, -offset);
        // One formatter serves both ends of the week; Locale.CHINA fixes the digits, and the
        // Calendar uses the default time zone.
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        String monday = format.format(calendar.getTime());
        calendar.add(Calendar.DATE, 6);
        return monday + "-" + format.format(calendar.getTime());
    }

    /**
     * The label of the week that lies the given number of weeks after the date's week (negative
     * for earlier weeks).
     */
    public static String shiftWeek(Date date, int weeks) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The date itself moves by whole weeks before the label is rebuilt, which keeps Monday
        // alignment: 2024.01.10 shifted by -1 becomes 2024.01.03, labelled
        // "2024.01.01-2024.01.07".
        calendar.add(Calendar.DATE, 7 * weeks);
        return format(calendar.getTime());
    }
}
