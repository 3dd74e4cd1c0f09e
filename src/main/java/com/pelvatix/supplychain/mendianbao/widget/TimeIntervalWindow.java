/*
 * Shows a popup with two pairs of cyclic wheels, hour and minute, for a start time and an end
 * time. Each pair is mirrored into a text view as HH:mm. The constructor inflates the layout and
 * looks up the two text views first, then wires each pair; both pairs start at the current clock
 * time. When a wheel stops scrolling, its listener rebuilds that pair's text from both of its
 * wheels through getStartTime or getEndTime. Callers can preset either pair with setStartTime or
 * setEndTime and read the chosen values back with the getters.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class TimeIntervalWindow extends BaseShadowPopupWindow {
    private View rootView;
    private TextView tvStartTime;
    private TextView tvEndTime;

    private WheelView startHourPicker;
    private WheelView endHourPicker;
    private WheelView startMinutePicker;
    private WheelView endMinutePicker;

    public TimeIntervalWindow(Activity context) {
        super(context);
        rootView = View.inflate(context, R.layout.view_date_interval_layout, null);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.BasePopupAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x0b000000);
        setBackgroundDrawable(dw);

        // initView must run before the two picker setups, because both of them write to
        // tvStartTime and tvEndTime.
        initView();
        initStartPicker();
        initEndPicker();
    }

    /**
     * Pads to at least two digits, so 7 becomes "07" and 42 stays "42". It is used for the minute
     * labels and for both halves of the HH:mm strings.
     */
    private String format(int time) {
        DecimalFormat df = new DecimalFormat("00");
        return df.format(time);
    }

    /**
     * Sets the label from the current time, binds the 24-item hour and 60-item minute adapters,
     * attaches scroll-finish listeners, and only then moves both wheels to the current hour and
     * minute.
     */
    private void initEndPicker() {
        Calendar end = Calendar.getInstance();
        tvEndTime.setText(CalendarUtils.formatDate(end.getTime(), "HH:mm"));
        endHourPicker = (WheelView) rootView.findViewById(R.id.end_month_picker);
        endMinutePicker = (WheelView) rootView.findViewById(R.id.end_day_picker);

        // Cyclic wheels wrap around, so scrolling past 59 shows 00 again.
        endHourPicker.setCyclic(true);
        endMinutePicker.setCyclic(true);

        endHourPicker.setViewAdapter(new HourWheelAdapter(mActivity));
        endMinutePicker.setViewAdapter(new MinuteWheelAdapter(mActivity));

        // Only onScrollingFinished acts, so the label updates once the wheel settles rather than
        // on every step of a scroll.
        endHourPicker.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                tvEndTime.setText(getEndTime());
            }
        });
        endMinutePicker.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                tvEndTime.setText(getEndTime());
            }
        });

        // The item index equals the value because the adapters label index i as i, so hour 14
        // selects item 14.
        endHourPicker.setCurrentItem(end.get(Calendar.HOUR_OF_DAY));
        endMinutePicker.setCurrentItem(end.get(Calendar.MINUTE));
    }

    /**
     * Same sequence as initEndPicker, applied to the start pair and its label.
     */
    private void initStartPicker() {
        Calendar start = Calendar.getInstance();
        tvStartTime.setText(CalendarUtils.formatDate(start.getTime(), "HH:mm"));
        startHourPicker = (WheelView) rootView.findViewById(R.id.start_month_picker);
        startMinutePicker = (WheelView) rootView.findViewById(R.id.start_day_picker);


        startHourPicker.setCyclic(true);
        startMinutePicker.setCyclic(true);

        startHourPicker.setViewAdapter(new HourWheelAdapter(mActivity));
        startMinutePicker.setViewAdapter(new MinuteWheelAdapter(mActivity));

        startHourPicker.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                tvStartTime.setText(getStartTime());
            }
        });
        startMinutePicker.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                tvStartTime.setText(getStartTime());
            }
        });
        startHourPicker.setCurrentItem(start.get(Calendar.HOUR_OF_DAY));
        startMinutePicker.setCurrentItem(start.get(Calendar.MINUTE));
    }

    private void initView() {
        tvStartTime = (TextView) rootView.findViewById(R.id.start_date);
        tvEndTime = (TextView) rootView.findViewById(R.id.end_date);
    }

    /**
     * Hour items run from 0 to 23 with unpadded labels, so 9 shows "9". The getters pad the hour
     * when they build the returned string.
     */
    private class HourWheelAdapter extends AbstractWheelTextAdapter {

        HourWheelAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemsCount() {
            return 24;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return String.valueOf(index);
        }
    }

    /**
     * Minute items run from 0 to 59 with two-digit labels from format, so 5 shows "05".
     */
    private class MinuteWheelAdapter extends AbstractWheelTextAdapter {

        MinuteWheelAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemsCount() {
            return 60;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return format(index);
        }
    }

    /**
     * Builds HH:mm from the selected item indexes, so hour item 9 and minute item 5 give "09:05".
     */
    public String getEndTime() {
        return format(endHourPicker.getCurrentItem()) + ":" + format(endMinutePicker.getCurrentItem());
    }

    public String getStartTime() {
        return format(startHourPicker.getCurrentItem()) + ":" + format(startMinutePicker.getCurrentItem());
    }

    /**
     * Null or empty input leaves the label and the wheels unchanged. Otherwise the text is shown
     * as given, then parsed with the HH:mm pattern, and the parsed hour and minute select the
     * wheel items; for example, "18:30" selects hour 18 and minute 30.
     */
    public void setEndTime(String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        tvEndTime.setText(endTime);
        Date date = CalendarUtils.parseDate(endTime, "HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        endHourPicker.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        endMinutePicker.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    /**
     * Same steps as setEndTime, applied to the start label and the start wheels.
     */
    public void setStartTime(String startTime) {
        if (TextUtils.isEmpty(startTime)) {
            return;
        }
        tvStartTime.setText(startTime);
        Date date = CalendarUtils.parseDate(startTime, "HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        startHourPicker.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        startMinutePicker.setCurrentItem(calendar.get(Calendar.MINUTE));
    }
}
