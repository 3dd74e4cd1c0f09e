/*
 * Formats, parses and shifts dates for the app. Nearly every formatting alias ends in
 * formatDate(Date, String), and every parsing path ends in the strict parseDate(String, String). A
 * new SimpleDateFormat is built on each call with Locale.CHINA, so no formatter is shared between
 * threads. The one-argument parseDate picks a pattern by the text's length, and the text-to-text
 * formatters then re-format what it reads. Day arithmetic uses Calendar in the default time zone
 * and keeps the time of day of the date passed in.
 */
package com.pelvatix.supplychain.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting, parsing and day arithmetic shared by the store app. Patterns follow
 * SimpleDateFormat; the default pattern is "yyyy-MM-dd". A text that does not parse gives null.
 */
public class CalendarUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd";
    public static final String REQUEST_PATTERN = "yyyyMMdd";
    public static final String SHORT_PATTERN = "MM.dd";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday comes first.
     */
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    protected CalendarUtils() {
    }

    public static String formatDate(Date date, String pattern) {
        // A null date formats as "", never as "null".
        if (date == null) return "";
        // SimpleDateFormat is not thread-safe, so each call builds its own.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date) {
        return formatDate(date, DEFAULT_PATTERN);
    }

    /**
     * Re-formats a date text from one pattern into another; a text that does not parse gives "".
     */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        // Parsing gives null for an empty or unparsable text, and formatDate turns that null into
        // "".
        return formatDate(parseDate(date, fromPattern), toPattern);
    }

    public static String format(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    public static String dateToString(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    public static String dateToString(Date date) {
        return formatDate(date, DEFAULT_PATTERN);
    }

    public static String formatDateText(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    public static String formatTime(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    public static String formatDateTime(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    public static String formatCalendar(Calendar calendar, String pattern) {
        // A null calendar gives "", the same as a null date.
        return calendar == null ? "" : formatDate(calendar.getTime(), pattern);
    }

    public static String formatCalendar(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    public static String toDateString(Date date) {
        return formatDate(date, DEFAULT_PATTERN);
    }

    /**
     * The day as digits, e.g. 20240503, so days compare as numbers.
     */
    public static String toDayString(Date date) {
        return formatDate(date, REQUEST_PATTERN);
    }

    public static String formatDay(Date date) {
        return formatDate(date, DEFAULT_PATTERN);
    }

    public static String formatDefault(Date date) {
        return formatDate(date, DEFAULT_PATTERN);
    }

    public static String formatDefaultDate(Date date) {
        return formatDate(date, DEFAULT_PATTERN);
    }

    public static String getDateString(Date date) {
        return formatDate(date, DEFAULT_PATTERN);
    }

    public static String getDateStr(Date date) {
        return formatDate(date, DEFAULT_PATTERN);
    }

    /**
     * The compact form that request parameters use, e.g. 20240503.
     */
    public static String formatRequestDate(Date date) {
        return formatDate(date, REQUEST_PATTERN);
    }

    public static String toDateParam(Date date) {
        return formatDate(date, REQUEST_PATTERN);
    }

    public static String toQueryDate(Date date) {
        return formatDate(date, REQUEST_PATTERN);
    }

    public static String formatCompactDate(Date date) {
        return formatDate(date, REQUEST_PATTERN);
    }

    public static String dateToSimpleStr(Date date) {
        return formatDate(date, REQUEST_PATTERN);
    }

    public static Date parseDate(String date, String pattern) {
        // Empty or null text returns null before any formatter is built.
        if (TextUtils.isEmpty(date)) return null;
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects "2024-02-30" with null instead of rolling it over to March 1.
            format.setLenient(false);
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or "yyyyMMdd", whichever fits.
     */
    public static Date parseDate(String date) {
        // The longer patterns come first. A pattern is tried only when its length equals the
        // text's, e.g. "2024-05-03" (10 chars) only with yyyy-MM-dd and "20240503" (8) only with
        // yyyyMMdd.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", DEFAULT_PATTERN, REQUEST_PATTERN}) {
            // A null text matches no pattern, so the loop falls through to null.
            if (date != null && date.length() == pattern.length()) {
                Date parsed = parseDate(date, pattern);
                if (parsed != null) return parsed;
            }
        }
        return null;
    }

    public static Date parse(String date, String pattern) {
        return parseDate(date, pattern);
    }

    public static Calendar parseCalendar(String date, String pattern) {
        Date parsed = parseDate(date, pattern);
        // An unparsable text gives null, not a calendar at today.
        if (parsed == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return calendar;
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar carries across month and year ends, e.g. Jan 31 plus 1 day is Feb 1.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date addDay(Date date, int days) {
        return addDays(date, days);
    }

    public static Date minusDays(Date date, int days) {
        return addDays(date, -days);
    }

    /**
     * The month is 0-based, as Calendar's.
     */
    public static Calendar getCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the hour, minute and millisecond fields, so the result is midnight of
        // that day and not the current time.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public static Calendar createCalendar(int year, int month, int day) {
        return getCalendar(year, month, day);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) return false;
        // Compares only the yyyy-MM-dd texts, so two times on the same calendar day are equal.
        return TextUtils.equals(formatDate(date1), formatDate(date2));
    }

    /**
     * 周一 .. 周日 of the date.
     */
    public static String getWeekday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), which maps onto indexes 0..6 of WEEK_NAMES.
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getWeekDay(Date date) {
        return getWeekday(date);
    }

    public static String getWeekName(Date date) {
        return getWeekday(date);
    }

    public static Date getFirstDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the day changes; the time of day stays as given.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static Date getLastDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum gives the month's real length, e.g. 29 for February 2024 and 30 for
        // April.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    public static Date getMonthStart(Date date) {
        return getFirstDayOfMonth(date);
    }

    public static Date getMonthEnd(Date date) {
        return getLastDayOfMonth(date);
    }

    public static Date getMonthEndDate(Date date) {
        return getLastDayOfMonth(date);
    }

    /**
     * The month is 1-based here, as shown to the user.
     */
    public static int getDaysOfMonth(int year, int month) {
        // Subtracts 1 because getCalendar takes Calendar's 0-based month, e.g. (2024, 2) reads
        // February and gives 29.
        return getCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Whole days from start to end, counted on calendar days.
     */
    public static int daysBetween(Date start, Date end) {
        // Formatting and re-parsing drops the time of day, so 23:00 on May 1 and 01:00 on May 3
        // are 2 days apart.
        Date from = parseDate(formatDate(start), DEFAULT_PATTERN);
        Date to = parseDate(formatDate(end), DEFAULT_PATTERN);
        // Rounding after dividing by a day's milliseconds still counts a 23- or 25-hour
        // daylight-saving day as one day.
        return (int) Math.round((to.getTime() - from.getTime()) / (24d * 60 * 60 * 1000));
    }

    public static int getDaysBetween(Date start, Date end) {
        return daysBetween(start, end);
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * The date moved by months and then days.
     */
    public static Date getOffsetDate(Date date, int months, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Months are added before days, and Calendar clamps the day, e.g. Jan 31 plus 1 month is
        // the last day of February before the day offset applies.
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String toDateString(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    public static Date parse(String date) {
        return parseDate(date);
    }

    public static Date toDate(String date) {
        return parseDate(date);
    }

    /**
     * A day text such as "20240503" (or any form parseDate reads) as "05.03"; a text that does not
     * parse is shown as it is.
     */
    public static String formatShortDate(String date) {
        Date parsed = parseDate(date);
        // A null text gives "" and an unreadable one is returned unchanged.
        return parsed == null ? (date == null ? "" : date) : formatDate(parsed, SHORT_PATTERN);
    }

    public static String toShortDate(String date) {
        return formatShortDate(date);
    }

    public static String formatRecordDate(String date) {
        return formatShortDate(date);
    }

    /**
     * A date text (any form parseDate reads) in the default pattern; a text that does not parse is
     * shown as it is.
     */
    public static String formatDate(String date) {
        Date parsed = parseDate(date);
        return parsed == null ? (date == null ? "" : date) : formatDate(parsed);
    }

    public static String formatDateString(String date) {
        return formatDate(date);
    }

    public static String formatTimeName(String date) {
        return formatDate(date);
    }

    public static Date getNextDay(Date date) {
        return addDays(date, 1);
    }

    public static Date getDateBefore(Date date, int days) {
        return minusDays(date, days);
    }

    public static Date subtractDays(Date date, int days) {
        return minusDays(date, days);
    }

    /**
     * The date moved by weeks and then days.
     */
    public static Date offsetDate(Date date, int weeks, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // One week adds exactly seven days.
        calendar.add(Calendar.WEEK_OF_YEAR, weeks);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Day dayOfWeek (1 = Monday .. 7 = Sunday) of the week that is weekOffset weeks from the week
     * holding date.
     */
    public static Date getWeekDate(Date date, int weekOffset, int dayOfWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // days since Monday: Calendar counts Sunday as 1
        int sinceMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Moves back to Monday, then by whole weeks, then forward dayOfWeek - 1 days. A Wednesday
        // with offset 0 and dayOfWeek 1 gets sinceMonday 2 and moves -2 days to that Monday.
        calendar.add(Calendar.DAY_OF_MONTH, weekOffset * 7 - sinceMonday + dayOfWeek - 1);
        return calendar.getTime();
    }

    public static Date getDateOfWeek(int weekOffset, int dayOfWeek) {
        // Counts from the current moment, so the result carries the current time of day.
        return getWeekDate(new Date(), weekOffset, dayOfWeek);
    }

    /**
     * The Sunday of the week holding date.
     */
    public static Date getWeekEnd(Date date) {
        // dayOfWeek 7 moves 6 - sinceMonday days, so a Sunday stays where it is.
        return getWeekDate(date, 0, 7);
    }

    public static String getWeekDay(Calendar calendar) {
        return getWeekday(calendar.getTime());
    }

    /**
     * 周一 .. 周日 of the day; the month is 1-based here, as shown to the user.
     */
    public static String getWeekDay(int year, int month, int day) {
        return getWeekday(getCalendar(year, month - 1, day).getTime());
    }

    public static String getDayLabel(int year, int month, int day) {
        return getWeekDay(year, month, day);
    }
}
