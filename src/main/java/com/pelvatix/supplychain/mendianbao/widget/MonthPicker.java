/*
 * Shows two scroll wheels for choosing a year and a month, and keeps the chosen pair in the year
 * and month fields. The constructor seeds both fields from the current date, inflates the wheel
 * layout and then calls initStartPicker, which attaches text adapters and scroll listeners and
 * moves the wheels to the seeded values. Each wheel's listener updates only its own field and then
 * reports both fields to the registered DateSelectListener, so the two wheels share that state.
 * setCalendar moves the wheels from code, and getSelectCalendar turns the pair into a Date on day
 * 1.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class MonthPicker extends FrameLayout {

    /**
     * Number of years the year wheel offers. YearWheelAdapter and startYear both derive from it,
     * so changing it widens or narrows the range that ends at the current year.
     */
    private int MAX_YEAR_COUNT = 10;

    private WheelView yearPicker;
    private WheelView monthPicker;

    private int year;
    private int startYear;
    private int month;
    private DateSelectListener selectListener;

    public MonthPicker(Context context) {
        this(context, null);
    }

    public MonthPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // startYear lies one below the first offered year. With current year Y, startYear is Y-10
        // and the wheel lists Y-9 through Y, so index i maps to startYear + i + 1.
        startYear = year - MAX_YEAR_COUNT;
        // Calendar.MONTH is zero-based, so one is added to keep month in the range 1 to 12 that
        // the listener and getSelectCalendar use.
        month = c.get(Calendar.MONTH) + 1;

        View picker = inflate(context, R.layout.view_monthpicker, null);
        yearPicker = picker.findViewById(R.id.year_picker);
        yearPicker.setCyclic(false);

        monthPicker = picker.findViewById(R.id.month_picker);
        // Months wrap around from 12 back to 1. The year wheel above is not cyclic, so it stops at
        // its ends.
        monthPicker.setCyclic(true);

        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        initStartPicker();
    }

    private void initStartPicker() {
        yearPicker.setViewAdapter(new YearWheelAdapter(getContext()));
        monthPicker.setViewAdapter(new MonthWheelAdapter(getContext()));

        monthPicker.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Wheel index 0 to 11 becomes month 1 to 12. The year field keeps whatever the
                // year wheel last set.
                month = wheel.getCurrentItem() + 1;

                if (selectListener != null) {
                    selectListener.onSelected(year, month);
                }
            }

        });

        yearPicker.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Inverse of the positioning formula: index 9 with startYear Y-10 gives Y.
                year = wheel.getCurrentItem() + startYear + 1;

                if (selectListener != null) {
                    selectListener.onSelected(year, month);
                }
            }
        });

        // Runs after the adapters are set, so the wheels open on the current month and year. The
        // month index is the zero-based month.
        monthPicker.setCurrentItem(month - 1);
        // items start at startYear + 1
        yearPicker.setCurrentItem(year - startYear - 1);

    }

    /**
     * Passes the one-based month and day 1 to CalendarUtils.createCalendar, so the result depends
     * on that helper reading months as 1 to 12.
     */
    public Date getSelectCalendar() {
        return CalendarUtils.createCalendar(year, month, 1).getTime();
    }

    public void setCalendar(Calendar defaultCal) {
        // The fields are set before the wheels, so getSelectCalendar returns the new value at
        // once. The year must lie within the offered years for the wheel index to fall in 0 to
        // MAX_YEAR_COUNT - 1.
        year = defaultCal.get(Calendar.YEAR);
        month = defaultCal.get(Calendar.MONTH) + 1;

        monthPicker.setCurrentItem(defaultCal.get(Calendar.MONTH));
        yearPicker.setCurrentItem(year - startYear - 1);

        postInvalidate();
    }

    public void setCalendar(Date defaultCalTime) {
        // Wraps the Date in a Calendar in the default time zone and delegates to the Calendar
        // overload.
        Calendar defaultCal = Calendar.getInstance();
        defaultCal.setTime(defaultCalTime);

        setCalendar(defaultCal);
    }

    public void setSelectListener(DateSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface DateSelectListener {
        void onSelected(int year, int month);
    }

    class MonthWheelAdapter extends AbstractWheelTextAdapter {
        protected MonthWheelAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemsCount() {
            // Fixed twelve entries; index + 1 is the month number shown in each label.
            return 12;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return String.valueOf(index + 1) + "月";
        }

        @Override
        protected void configureTextView(TextView view) {
            view.setTextColor(0xFF333333);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(12);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setLines(1);
            // setTextSize(12) uses scaled sp units, while setPadding takes raw pixels.
            view.setPadding(0, 13, 0, 13);
        }
    }

    class YearWheelAdapter extends AbstractWheelTextAdapter {
        protected YearWheelAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemsCount() {
            return MAX_YEAR_COUNT;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Uses the same index formula as the year scroll listener, so the label shown and the
            // stored year agree.
            return String.valueOf(startYear + index + 1) + " 年";
        }

        @Override
        protected void configureTextView(TextView view) {
            view.setTextColor(0xFF333333);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(12);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setLines(1);
            view.setPadding(0, 13, 0, 13);
        }
    }

}
