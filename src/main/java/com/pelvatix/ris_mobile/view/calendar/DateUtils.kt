package com.pelvatix.ris_mobile.view.calendar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

object DateUtils {
    /**
     * Dates are yyyyMMdd. Returns true when newDate is at least key days after oldDate; an earlier
     * newDate gives false.
     */
    fun isWithinDays(oldDate: String, newDate: String, key: Int): Boolean {
        val calendar = Calendar.getInstance()
        val calendar1 = Calendar.getInstance()
        val date = SimpleDateFormat("yyyyMMdd").parse(oldDate)
        val date1 = SimpleDateFormat("yyyyMMdd").parse(newDate)
        calendar.time = date
        calendar1.time = date1
        val year = calendar.get(Calendar.YEAR)
        val year1 = calendar1.get(Calendar.YEAR)

        // Counts days left in the old year, whole years between, then days into the new year:
        // 20231230 to 20240102 is 365-364 + 2 = 3.
        if (year1 > year) {
            val date2 = calendar.get(Calendar.DAY_OF_YEAR)
            val date3 = calendar1.get(Calendar.DAY_OF_YEAR)
            var count = 0
            if (year <= year1) {
                for (i in year..year1) {
                    if (i == year) {
                        count += if (GregorianCalendar().isLeapYear(year)) {
                            (366 - date2)
                        } else {
                            (365 - date2)
                        }
                    } else if (i == year1) {
                        count += date3
                    } else {
                        count += if (GregorianCalendar().isLeapYear(i)) {
                            366
                        } else {
                            365
                        }
                    }
                }
            }
            if (key > count) return false
        } else if (year1 == year) {
            // Same year: plain DAY_OF_YEAR difference, e.g. 20240101 to 20240111 is 10.
            if (key > (calendar1.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR))) return false
        } else {
            return false
        }
        return true
    }
}
