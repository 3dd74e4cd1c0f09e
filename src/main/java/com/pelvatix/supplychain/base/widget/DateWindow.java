/*
 * Three wheels pick a date. The year wheel lists 21 years centred on the current one, the month
 * wheel lists 1 to 12, and the day wheel lists as many days as the chosen month has. Wheel
 * positions are zero-based indexes, turned into a date by adding mFirstYear to the year index,
 * using the month index as Calendar.MONTH and adding one to the day index. Moving the year or
 * month wheel calls updateDays to resize the day wheel; setCalendar moves the wheels to a date,
 * and getSelectCalendar reads them back.
 */
package com.pelvatix.supplychain.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.pelvatix.supplychain.base.R;

import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * A date picked on year, month and day wheels (years from ten years back to ten ahead); the
 * caller reads the choice with getSelectCalendar when the window is dismissed.
 */
public class DateWindow extends BaseShadowPopupWindow {
    /**
     * Years shown on each side of the current year, so the year wheel has YEAR_SPAN * 2 + 1 = 21
     * entries.
     */
    private static final int YEAR_SPAN = 10;

    protected final WheelView mYearWheel;
    protected final WheelView mMonthWheel;
    protected final WheelView mDayWheel;
    private final int mFirstYear;
    private final NumberAdapter mDayAdapter;

    public DateWindow(Activity activity) {
        super(activity);
        View view = View.inflate(activity, R.layout.base_window_date, null);
        // Fixed when the window is made: index 0 is ten years back, index 10 is the current year
        // and index 20 is ten years ahead.
        mFirstYear = Calendar.getInstance().get(Calendar.YEAR) - YEAR_SPAN;
        mYearWheel = view.findViewById(R.id.wheel_year);
        mMonthWheel = view.findViewById(R.id.wheel_month);
        mDayWheel = view.findViewById(R.id.wheel_day);
        mYearWheel.setViewAdapter(new NumberAdapter(activity, mFirstYear, YEAR_SPAN * 2 + 1, "年"));
        // Index 0 shows 1月 and equals Calendar.JANUARY, so the month index needs no shift.
        mMonthWheel.setViewAdapter(new NumberAdapter(activity, 1, 12, "月"));
        // Starts at 31; updateDays trims it to the real month length before the first read.
        mDayAdapter = new NumberAdapter(activity, 1, 31, "日");
        mDayWheel.setViewAdapter(mDayAdapter);
        // The day wheel follows the month's length, e.g. 31 becomes 30 when moving into April.
        mYearWheel.addChangingListener((wheel, oldValue, newValue) -> updateDays());
        mMonthWheel.addChangingListener((wheel, oldValue, newValue) -> updateDays());
        // Confirm only closes the window; the wheels keep their values for getSelectCalendar.
        view.findViewById(R.id.txt_confirm).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // Runs last because it needs all three adapters in place.
        setCalendar(Calendar.getInstance());
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        // clear() drops the current time fields, so only the year and month set next decide the
        // month length.
        month.clear();
        month.set(mFirstYear + mYearWheel.getCurrentItem(), mMonthWheel.getCurrentItem(), 1);
        // For example, February gives 29 in a leap year and 28 in other years.
        mDayAdapter.setCount(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Keeps the day index valid when the month gets shorter: index 30 (day 31) becomes 29 (day
        // 30) when April is chosen.
        if (mDayWheel.getCurrentItem() >= mDayAdapter.getItemsCount()) {
            mDayWheel.setCurrentItem(mDayAdapter.getItemsCount() - 1);
        }
        // Set again so the wheel redraws with the new count, because setCount does not notify the
        // wheel.
        mDayWheel.setViewAdapter(mDayAdapter);
    }

    public void setCalendar(Calendar calendar) {
        // A year outside the wheel's range is moved to its nearest end rather than rejected.
        int year = Math.max(mFirstYear, Math.min(mFirstYear + YEAR_SPAN * 2, calendar.get(Calendar.YEAR)));
        mYearWheel.setCurrentItem(year - mFirstYear);
        mMonthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
        // Runs before the day is set, so the clamp below uses the right month length.
        updateDays();
        // For example, 29 February moved onto a non-leap year by the year clamp becomes 28
        // February.
        mDayWheel.setCurrentItem(Math.min(calendar.get(Calendar.DAY_OF_MONTH), mDayAdapter.getItemsCount()) - 1);
    }

    public void setCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setCalendar(calendar);
    }

    /**
     * The chosen day, at midnight.
     */
    public Date getSelectCalendar() {
        Calendar calendar = Calendar.getInstance();
        // clear() leaves the hour, minute, second and millisecond at zero, so nothing of the
        // current time remains.
        calendar.clear();
        calendar.set(mFirstYear + mYearWheel.getCurrentItem(), mMonthWheel.getCurrentItem(), mDayWheel.getCurrentItem() + 1);
        return calendar.getTime();
    }

    /**
     * The numbers from first on, count of them, each with its unit (年, 月, 日).
     */
    static class NumberAdapter extends AbstractWheelTextAdapter {
        private final int mFirst;
        private final String mUnit;
        private int mCount;

        NumberAdapter(Context context, int first, int count, String unit) {
            super(context);
            mFirst = first;
            mCount = count;
            mUnit = unit;
        }

        /**
         * Only changes the number; the wheel must be given the adapter again to show it.
         */
        void setCount(int count) {
            mCount = count;
        }

        @Override
        public int getItemsCount() {
            return mCount;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // For example, first 1, index 0 and unit 月 give "1月".
            return (mFirst + index) + mUnit;
        }
    }
}
