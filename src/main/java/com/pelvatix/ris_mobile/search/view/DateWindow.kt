/*
 * Provides a PopupWindow for picking a date with two cyclic wheels, one for the month and one for
 * the day. The year has no wheel; it is kept in a field and stepped when the month wheel wraps
 * between December and January. The fields year, month and day drive the label, getDate and the
 * day adapter's item count, and the wheel listeners keep them current. Showing and dismissing
 * animate the activity window's alpha between 1 and 0.6.
 */
package com.pelvatix.ris_mobile.search.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.util.CalendarUtils
import java.util.Calendar
import java.util.Date
import kankan.wheel.widget.OnWheelScrollListener
import kankan.wheel.widget.WheelView
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter

class DateWindow(private val activity: Activity) : PopupWindow() {

    private val contentView: View
    private var monthWheel: WheelView? = null
    private var dayWheel: WheelView? = null
    private var startDateView: TextView? = null
    private var selectTextView: TextView? = null
    /**
     * The month and day fields are 1-based, while wheel indexes are 0-based, hence the repeated ±1
     * conversions.
     */
    private var year = 0
    private var month = 0
    private var day = 0

    /**
     * FLAG_DIM_BEHIND is kept only while alpha is below 1. The attributes must be reassigned for
     * the change to take effect.
     */
    private fun setWindowAlpha(alpha: Float) {
        val params = activity.window.attributes
        params.alpha = alpha
        if (alpha == 1f) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        activity.window.attributes = params
    }

    private fun initWheels() {
        monthWheel!!.setViewAdapter(MonthWheelAdapter(activity))
        dayWheel!!.setViewAdapter(DayWheelAdapter(activity))
        // A jump from index 11 to 0 gives a diff of 11, meaning December to January, so the year
        // goes up. For example 2023 December becomes 2024 January. The day is then clamped to the
        // new month's length, e.g. 31 drops to that month's maximum.
        monthWheel!!.addChangingListener { wheel, oldValue, newValue ->
            val diff = oldValue - newValue
            if (diff == 11) {  // 判断月份的变更
                year++
            }
            if (diff == -11) {
                year--
            }
            month = newValue + 1
            val maxDay = CalendarUtils.getDaysOfMonth(year, month)
            if (day > maxDay) {
                day = maxDay
            }
        }
        monthWheel!!.addScrollingListener(object : OnWheelScrollListener {
            override fun onScrollingStarted(wheel: WheelView) {}
            override fun onScrollingFinished(wheel: WheelView) {
                // The day adapter is rebuilt because its item count depends on the current year
                // and month.
                dayWheel!!.setViewAdapter(DayWheelAdapter(activity))
                dayWheel!!.currentItem = day - 1
                startDateView!!.text =
                    CalendarUtils.formatDate(CalendarUtils.toCalendar(year, month, day).time, "yyyy.MM.dd")
            }
        })
        dayWheel!!.addScrollingListener(object : OnWheelScrollListener {
            override fun onScrollingStarted(wheel: WheelView) {}
            override fun onScrollingFinished(wheel: WheelView) {
                day = dayWheel!!.currentItem + 1
                startDateView!!.text =
                    CalendarUtils.formatDate(CalendarUtils.toCalendar(year, month, day).time, "yyyy.MM.dd")
            }
        })
        // Setting currentItem can fire the changing listener. Moving the wheel from index 0 to 11
        // for December gives a diff of -11 and a year decrement, so the year is saved first and
        // restored afterwards.
        val initialYear = year
        monthWheel!!.currentItem = month - 1
        year = initialYear
        dayWheel!!.currentItem = day - 1
    }

    private fun initViews() {
        startDateView = contentView.findViewById<View>(R.id.start_date) as TextView
        startDateView!!.text = "选择日期"
        selectTextView = contentView.findViewById<View>(R.id.select_text) as TextView
        val cal = Calendar.getInstance()
        year = cal[Calendar.YEAR]
        month = cal[Calendar.MONTH] + 1
        day = cal[Calendar.DAY_OF_MONTH]
        startDateView!!.text = CalendarUtils.formatDate(cal.time, "yyyy.MM.dd")
        monthWheel = contentView.findViewById<View>(R.id.start_month_picker) as WheelView
        dayWheel = contentView.findViewById<View>(R.id.start_day_picker) as WheelView
        monthWheel!!.isCyclic = true
        dayWheel!!.isCyclic = true
    }

    fun getDate(): Date {
        return CalendarUtils.toCalendar(year, month, day).time
    }

    /**
     * The wheels move first, and their listener may change the fields, so the fields are
     * overwritten with the calendar's values afterwards.
     */
    fun setDate(calendar: Calendar) {
        monthWheel!!.currentItem = calendar[Calendar.MONTH]
        dayWheel!!.currentItem = calendar[Calendar.DAY_OF_MONTH] - 1
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH] + 1
        day = calendar[Calendar.DAY_OF_MONTH]
        startDateView!!.text = CalendarUtils.formatDate(calendar.time, "yyyy.MM.dd")
    }

    fun setDate(date: Date?) {
        val cal = Calendar.getInstance()
        cal.time = date
        setDate(cal)
    }

    override fun dismiss() {
        // After closing, the window fades from 0.6 back to 1 over 250 ms. The final value of 1
        // clears the dim flag.
        super.dismiss()
        // 添加动画
        val backgroundAlphaAnimate =
            ValueAnimator.ofFloat(0.6f, 1f).setDuration(250)
        backgroundAlphaAnimate.addUpdateListener { animation ->
            setWindowAlpha(animation.animatedValue as Float)
        }
        backgroundAlphaAnimate.start()
    }

    /**
     * The background dims from 1 to 0.6 while the popup appears.
     */
    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        val backgroundAlphaAnimate =
            ValueAnimator.ofFloat(1f, 0.6f).setDuration(250)
        backgroundAlphaAnimate.addUpdateListener { animation ->
            setWindowAlpha(animation.animatedValue as Float)
        }
        backgroundAlphaAnimate.start()
        super.showAtLocation(parent, gravity, x, y)
    }

    /**
     * 设置月份适配器
     */
    inner class MonthWheelAdapter(context: Context?) :
        AbstractWheelTextAdapter(context) {
        override fun getItemsCount(): Int {
            return 12
        }

        override fun getItemText(index: Int): CharSequence {
            return (index + 1).toString() + "月"
        }
    }

    /**
     * 设置日期适配器
     */
    inner class DayWheelAdapter(context: Context?) :
        AbstractWheelTextAdapter(context) {
        /**
         * Inner class, so it reads the outer year and month each time it is asked, for example 29
         * or 28 items for February.
         */
        override fun getItemsCount(): Int {
            return CalendarUtils.getDaysOfMonth(year, month)
        }

        override fun getItemText(index: Int): CharSequence {
            return (index + 1).toString() + "日  " + CalendarUtils.getWeekDay(year, month, index + 1)
        }
    }

    init {
        contentView = View.inflate(
            activity,
            R.layout.ris_window_date, null
        )
        // 设置视图
        setContentView(contentView)
        // 设置弹出窗体的宽和高
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.BasePopupAnimation
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0x0b000000))
        // initViews must run before initWheels because it finds the wheels and seeds year, month
        // and day from today.
        initViews()
        initWheels()
    }
}
