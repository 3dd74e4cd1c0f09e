/*
 * Decides whether a later yyyyMMdd date string lies at least key days after an earlier one.
 * isWithinDays parses both strings with SimpleDateFormat, which throws ParseException on text it
 * cannot read. It then counts the day gap from the years and day-of-year values.
 */
package com.pelvatix.ris_mobile.view.calendar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

object DateUtils {
    fun isWithinDays(oldDate: String, newDate: String, key: Int): Boolean {
        val oldCalendar = Calendar.getInstance()
        val newCalendar = Calendar.getInstance()
        val oldDay = SimpleDateFormat("yyyyMMdd").parse(oldDate)
        val newDay = SimpleDateFormat("yyyyMMdd").parse(newDate)
        oldCalendar.time = oldDay
        newCalendar.time = newDay
        val oldYear = oldCalendar.get(Calendar.YEAR)
        val newYear = newCalendar.get(Calendar.YEAR)

        // Across years the count is: days left in the old year, plus 365 or 366 for each year in
        // between, plus the new day-of-year. Example: day 365 of a 365-day year to day 1 of the
        // next gives 0 + 1 = 1.
        if (newYear > oldYear) {
            val oldDayOfYear = oldCalendar.get(Calendar.DAY_OF_YEAR)
            val newDayOfYear = newCalendar.get(Calendar.DAY_OF_YEAR)
            var count = 0
            if (oldYear <= newYear) {
                for (i in oldYear..newYear) {
                    if (i == oldYear) {
                        count += if (GregorianCalendar().isLeapYear(oldYear)) {
                            (366 - oldDayOfYear)
                        } else {
                            (365 - oldDayOfYear)
                        }
                    } else if (i == newYear) {
                        count += newDayOfYear
                    } else {
                        count += if (GregorianCalendar().isLeapYear(i)) {
                            366
                        } else {
                            365
                        }
                    }
                }
            }
            // Returns true only when the gap is at least key days.
            if (key > count) return false
        } else if (newYear == oldYear) {
            // Within one year the gap is the plain difference of day-of-year values, so a new date
            // before the old one gives a negative gap.
            if (key > (newCalendar.get(Calendar.DAY_OF_YEAR) - oldCalendar.get(Calendar.DAY_OF_YEAR))) return false
        } else {
            // A new date in an earlier year than the old one always gives false.
            return false
        }
        return true
    }
}
