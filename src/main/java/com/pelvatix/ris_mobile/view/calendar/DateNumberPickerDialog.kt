/*
 * Shows a dialog that cannot be cancelled by back or outside touch, with three wheel pickers for
 * year, month and day, and passes the picked date to a callback. onCreate inflates the layout,
 * restyles each picker's divider, fills the wheels (today's date by default) and then binds
 * listeners. A change of year or month rebuilds the day wheel so its range fits that month, with
 * February following the leap-year rule. Month values run 1 to 12, not Calendar's zero-based
 * months.
 */
package com.pelvatix.ris_mobile.view.calendar

import android.app.Activity
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker

import androidx.core.content.ContextCompat

import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.view.roundview.RoundTextView

import java.util.Calendar

/**
 * The callback receives year, month (1–12) and day, in that order.
 */
class DateNumberPickerDialog(
    private val mActivity: Activity,
    private val callback: (Int, Int, Int) -> Unit
) : BaseDialog(mActivity), View.OnClickListener, NumberPicker.OnValueChangeListener {


    companion object {

        /**
         * NumberPicker shows displayedValues[value - minValue], so with minValue 1 the value 3
         * shows the third label.
         */
        private val monthLabels = arrayOf(
            "01月",
            "02月",
            "03月",
            "04月",
            "05月",
            "06月",
            "07月",
            "08月",
            "09月",
            "10月",
            "11月",
            "12月"
        )
        /**
         * All 31 labels stay set even for shorter months, since maxValue just stops the wheel
         * before the later ones.
         */
        private val dayLabels = arrayOf(
            "01日",
            "02日",
            "03日",
            "04日",
            "05日",
            "06日",
            "07日",
            "08日",
            "09日",
            "10日",
            "11日",
            "12日",
            "13日",
            "14日",
            "15日",
            "16日",
            "17日",
            "18日",
            "19日",
            "20日",
            "21日",
            "22日",
            "23日",
            "24日",
            "25日",
            "26日",
            "27日",
            "28日",
            "29日",
            "30日",
            "31日"
        )
    }

    /**
     * longMonth marks the 31-day months; FEBRUARY is false here but is handled separately with the
     * leap-year rule.
     */
    private enum class Month(private val number: Int, private val longMonth: Boolean) {
        JANUARY(1, true),
        FEBRUARY(2, false),
        MARCH(3, true),
        APRIL(4, false),
        MAY(5, true),
        JUNE(6, false),
        JULY(7, true),
        AUGUST(8, true),
        SEPTEMBER(9, false),
        OCTOBER(10, true),
        NOVEMBER(11, false),
        DECEMBER(12, true);

        fun getNumber(): Int {
            return number
        }

        fun isLongMonth(): Boolean {
            return longMonth
        }

        companion object {

            /**
             * Returns null for any number outside 1..12.
             */
            fun fromNumber(number: Int): Month? {
                var month: Month?
                when (number) {
                    1 -> month = JANUARY
                    2 -> month = FEBRUARY
                    3 -> month = MARCH
                    4 -> month = APRIL
                    5 -> month = MAY
                    6 -> month = JUNE
                    7 -> month = JULY
                    8 -> month = AUGUST
                    9 -> month = SEPTEMBER
                    10 -> month = OCTOBER
                    11 -> month = NOVEMBER
                    12 -> month = DECEMBER
                    else -> month = null
                }
                return month
            }
        }
    }

    /**
     * Any -1 argument falls back to today's year, month or day, or for the range bounds to the
     * defaults in initYearPicker.
     */
    private fun initPickers(
        currYear: Int = -1,
        currMonth: Int = -1,
        currDay: Int = -1,
        startYear: Int,
        endYear: Int
    ) {

        var year = currYear
            val defaultCalendar = Calendar.getInstance()

            if (year == -1) {
                year = defaultCalendar.get(Calendar.YEAR)
            }

        var month = currMonth
            if (month == -1) {
                // Calendar.MONTH is zero-based, so +1 maps it onto the 1..12 range of the month
                // wheel.
                month = defaultCalendar.get(Calendar.MONTH) + 1
            }

        var day = currDay
            if (day == -1) {
                day = defaultCalendar.get(Calendar.DAY_OF_MONTH)
            }

            // The year and month must be known before the day wheel is built, because they fix its
            // maximum.
            initYearPicker(year, startYear, endYear)
            initMonthPicker(month)
            initDayPicker(year, month, day)

    }

    // Recolors the wheel divider and sets its height through NumberPicker's private fields
    private fun setDividerStyle(picker: NumberPicker) {
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            // Only the two divider fields are written; any other field is skipped by continue.
            val value = when (pf.name) {
                "mSelectionDivider" -> {
                    pf.isAccessible = true
                    try {
                        ColorDrawable(ContextCompat.getColor(mActivity, R.color.color_999999))
                    } catch (e: IllegalArgumentException) {
                        continue
                    } catch (e: Resources.NotFoundException) {
                        continue
                    } catch (e: IllegalAccessException) {
                        continue
                    }
                }
                "mSelectionDividerHeight" -> {
                    pf.isAccessible = true
                    try {
                        // The divider height is written as 0.
                        0
                    } catch (e: IllegalArgumentException) {
                        continue
                    } catch (e: Resources.NotFoundException) {
                        continue
                    } catch (e: IllegalAccessException) {
                        continue
                    }
                }
                else -> continue
            }
            try {
                // A failed write is ignored, leaving the picker's default divider.
                pf.set(picker, value)
            } catch (iae: IllegalArgumentException) {
            } catch (iae: Resources.NotFoundException) {
            } catch (iae: IllegalAccessException) {
            }
        }
    }

    private fun isLeapYear(year: Int): Boolean {
        // Gregorian rule: 1900 is divisible by 100 but not by 400, so it is not leap; 2000 is
        // divisible by 400, so it is leap.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }

    private fun initMonthPicker(month: Int) {
        val monthPicker = findViewById<DateNumberPicker>(R.id.month_np)
        monthPicker.displayedValues = monthLabels
        monthPicker.minValue = Month.JANUARY.getNumber()
        monthPicker.maxValue = Month.DECEMBER.getNumber()
        monthPicker.value = month
        monthPicker.wrapSelectorWheel = true
    }

    /**
     * Rebuilt on every year or month change, so it is the only place the day range is computed.
     */
    private fun initDayPicker(year: Int, month: Int, day: Int) {
        val dayPicker = findViewById<DateNumberPicker>(R.id.day_np)
        dayPicker.displayedValues = dayLabels
        val maxDaysInMonth: Int
        val monthValue = Month.fromNumber(month)
        maxDaysInMonth = if (monthValue == Month.FEBRUARY) {
            if (isLeapYear(year)) {
                29
            } else {
                28
            }
        } else {
            // Any month outside 1..12 gives null here, and !! then throws.
            if (monthValue!!.isLongMonth())
                31
            else
                30
        }
        dayPicker.minValue = 1
        dayPicker.maxValue = maxDaysInMonth
        // A day past the new maximum resets to 1, not to the last day: day 31 in a 30-day month
        // becomes 1.
        dayPicker.value = if (day > maxDaysInMonth) 1 else day
        dayPicker.wrapSelectorWheel = true
    }

    private fun initYearPicker(currYear: Int, startYear: Int, endYear: Int) {
        // -1 defaults the range to 1900 through currYear + 20.
        val start = if (startYear == -1) 1900 else startYear
        val end = if (endYear == -1) (currYear + 20) else endYear
        val displayedValues = mutableListOf<String>()
        (start..end).forEach {
            // One label per year, so the label list length equals end - start + 1, which is what
            // displayedValues needs.
            displayedValues.add(context.getString(R.string.year_label, it))
        }

        val yearPicker: NumberPicker =
            findViewById<NumberPicker>(R.id.year_np)
        // Labels are set before the range so that their count already matches the new min and max.
        yearPicker.displayedValues = displayedValues.toTypedArray()
        findViewById<DateNumberPicker>(R.id.year_np).minValue = start
        findViewById<DateNumberPicker>(R.id.year_np).maxValue = end
        findViewById<DateNumberPicker>(R.id.year_np).value = currYear
        findViewById<DateNumberPicker>(R.id.year_np).wrapSelectorWheel = true
    }

    private fun bindListeners() {
        // The day wheel gets no value-change listener, since a day change never changes the range
        // of another wheel.
        findViewById<RoundTextView>(R.id.iv_ok).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.iv_cancel).setOnClickListener(this)
        findViewById<DateNumberPicker>(R.id.year_np).setOnValueChangedListener(this)
        findViewById<DateNumberPicker>(R.id.month_np).setOnValueChangedListener(this)
    }


    /**
     * Only the year value changes here; the year range built in onCreate stays, so the year must
     * lie within it. Call this after onCreate, since it looks up views in the inflated layout.
     */
    fun setDate(year: Int, month: Int, day: Int) {
        findViewById<DateNumberPicker>(R.id.year_np).value = year
        initMonthPicker(month)
        initDayPicker(year, month, day)
    }

    /**
     * OK sends the current wheel values but does not dismiss; any other clicked view, in practice
     * cancel, dismisses without a callback.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_ok -> callback(
                findViewById<DateNumberPicker>(R.id.year_np).value,
                findViewById<DateNumberPicker>(R.id.month_np).value,
                findViewById<DateNumberPicker>(R.id.day_np).value
            )
            else ->
                dismiss()

        }
    }

    /**
     * setContentView must run first, since every later step looks up pickers in this layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_date_number_picker)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setFullScreenLayout()

        setDividerStyle(findViewById(R.id.year_np))
        setDividerStyle(findViewById(R.id.month_np))
        setDividerStyle(findViewById(R.id.day_np))

        initPickers(
            currYear = -1,
            currMonth = -1,
            currDay = -1,
            startYear = -1,
            endYear = -1
        )
        // Listeners are attached only after the wheels are filled with their first values.
        bindListeners()
    }

    /**
     * Whichever wheel changed, the day wheel is rebuilt from the current year and month, and the
     * current day is kept if it still fits.
     */
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        initDayPicker(
            findViewById<DateNumberPicker>(R.id.year_np).value,
            findViewById<DateNumberPicker>(R.id.month_np).value,
            findViewById<DateNumberPicker>(R.id.day_np).value
        )
    }
}
