/*
 * Formats and parses dates through a fresh SimpleDateFormat in the default locale on every call,
 * so no formatter is shared between threads. It also builds Calendars from wheel values to answer
 * month length and weekday name. The several same-shaped names are aliases of formatDate and
 * parseDate.
 */
package com.pelvatix.ris_mobile.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers of the order search, daily report and hand-over screens. Months are 1-12 here, as
 * the date wheels keep them; the request dates go as "yyyyMMdd".
 */
object CalendarUtils {

    private const val REQUEST_PATTERN = "yyyyMMdd"

    private val WEEK_DAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    fun formatDate(date: Date, pattern: String = REQUEST_PATTERN): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    fun formatDate(calendar: Calendar, pattern: String): String = formatDate(calendar.time, pattern)

    fun dateToString(date: Date): String = formatDate(date, REQUEST_PATTERN)

    fun toDateString(date: Date): String = formatDate(date, REQUEST_PATTERN)

    /**
     * Throws ParseException when the text does not match the pattern.
     */
    fun parseDate(date: String, pattern: String): Date =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(date)!!

    fun stringToDate(date: String, pattern: String): Date = parseDate(date, pattern)

    fun toDate(date: String, pattern: String): Date = parseDate(date, pattern)

    /**
     * month is 1-12; the time of day is left at midnight.
     */
    fun toCalendar(year: Int, month: Int, day: Int): Calendar = Calendar.getInstance().apply {
        // clear() drops the current time of day. Calendar months are 0-based, so wheel month 3 is
        // set as index 2.
        clear()
        set(year, month - 1, day)
    }

    fun getDaysOfMonth(year: Int, month: Int): Int =
        toCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH)

    fun getWeekDay(year: Int, month: Int, day: Int): String =
        WEEK_DAYS[toCalendar(year, month, day).get(Calendar.DAY_OF_WEEK) - 1]
}
