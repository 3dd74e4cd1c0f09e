/*
 * Static calendar helpers covering month grid geometry, with zero-based months as in
 * Calendar.MONTH. They also convert between Date and pattern strings in the default locale and
 * find Monday-to-Sunday week bounds.
 */
package com.pelvatix.supplychain.dateselector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class CalendarUtils {

    /**
     * Returns Calendar.DAY_OF_WEEK of day 1, from 1 for Sunday to 7 for Saturday; the time fields
     * stay at the current time.
     */
    public static int getFirstWeekday(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int getWeekRowCount(int year, int month) {
        int weekday = getFirstWeekday(year, month);
        int days = getDaysInMonth(year, month);
        // Rounds (leading blanks + days) / 7 up. A 31-day month starting on Saturday gives 7 + 31
        // - 1 = 37, which is 5 full rows plus a remainder, so 6.
        return (weekday + days - 1) % 7 == 0
                ? (weekday + days - 1) / 7
                : (weekday + days - 1) / 7 + 1;
    }

    public static int getDaysInMonth(int year, int month) {
        switch (month + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                // Gregorian rule: divisible by 4 but not by 100, or divisible by 400.
                return year % 4 == 0 && year % 100 != 0 || year % 400 == 0 ? 29 : 28;
        }
        // Any month outside 0..11 yields -1.
        return -1;
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date parseDate(String date, String pattern) {
        if (date == null || date.equals("")) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取指定日期的当前周的开始日期
     */
    public static Date getWeekStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Shifts DAY_OF_WEEK to 0 for Sunday through 6 for Saturday. Sunday steps back six days to
        // Monday and other days move by 1 - weekDay, so Wednesday (3) moves back two.
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        calendar.add(Calendar.DATE, weekDay == 0 ? -6 : 1 - weekDay);
        return calendar.getTime();
    }

    /**
     * 获取指定日期的所属周周日日期
     */
    public static Date getWeekEnd( Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Sunday is its own week end, and Wednesday (3) moves forward 7 - 3 = 4 days to Sunday.
        // The time of day is kept.
        calendar.add(Calendar.DATE, weekDay == 0 ? 0 : 7 - weekDay);
        return calendar.getTime();
    }
}
