/*
 * Popup date picker with cyclic month and day wheels over an implied year, shown full-width while
 * the activity window behind it dims. The fields year, month and day hold the selection counting
 * from 1, while wheel indices count from 0, so every transfer shifts by one. Turning the month
 * wheel moves the year on a December-January jump and clamps the day through its change listener;
 * when scrolling stops, the day wheel is rebuilt for the new month's length and the header shows
 * the date as yyyy.MM.dd. getSelectedDate reads the fields, and setDate or setCalendarDate move
 * the wheels to a given date.
 */
package com.pelvatix.supplychain.mendianbao.shop;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class DateWindow extends PopupWindow {

    private Activity activity;
    private View contentView;

    /**
     * Month and day count from 1, unlike the wheel item indices.
     */
    private int year, month, day;
    private TextView startDateText;
    private TextView selectText;

    private WheelView monthPicker;
    private WheelView dayPicker;

    public DateWindow(Activity activity) {
        this.activity = activity;
        contentView = View.inflate(activity, R.layout.shop_window_date, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.BasePopupAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0B000000));

        // initViews must come first: it finds the two wheels and sets today's date, and
        // setupWheels reads both.
        initViews();
        setupWheels();
    }

    /**
     * Alpha 1 clears the dim flag and any other value sets it; the dismiss animation ends on
     * exactly 1f, so the flag is cleared once the popup has closed.
     */
    private void applyWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(params);
    }

    private void setupWheels() {
        monthPicker.setViewAdapter(new MonthWheelAdapter(activity));
        dayPicker.setViewAdapter(new DayWheelAdapter(activity));

        monthPicker.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // the month wheel is cyclic: jumping between December and January changes the year
                int distance = oldValue - newValue;
                // Example: going from December (index 11) to January (index 0) gives 11 - 0 = 11,
                // so the year goes up; the reverse gives -11 and it goes down.
                if (distance == 11) {
                    year++;
                }
                if (distance == -11) {
                    year--;
                }
                month = newValue + 1;
                int mDay = CalendarUtils.getDaysOfMonth(year, month);
                // Keeps the day inside the new month, e.g. day 31 becomes 30 when moving to a
                // 30-day month.
                if (day > mDay) {
                    day = mDay;
                }
            }
        });

        monthPicker.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // A fresh adapter makes the day wheel recount days for the new year and month, and
                // the possibly clamped day is selected again.
                dayPicker.setViewAdapter(new DayWheelAdapter(activity));
                dayPicker.setCurrentItem(day - 1);
                startDateText.setText(CalendarUtils.format(CalendarUtils.getCalendar(year, month, day).getTime(), "yyyy.MM.dd"));
            }
        });

        dayPicker.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Item index 0 is day 1.
                day = dayPicker.getCurrentItem() + 1;
                startDateText.setText(CalendarUtils.format(CalendarUtils.getCalendar(year, month, day).getTime(), "yyyy.MM.dd"));
            }
        });

        // setupWheels runs after initViews has set today's date, so the wheels open on the current
        // month and day. Turning the month wheel from January to December in code counts as a
        // step back a year in the listener, so the year is put back afterwards.
        int currentYear = year;
        monthPicker.setCurrentItem(month - 1);
        year = currentYear;
        dayPicker.setCurrentItem(day - 1);
    }

    private void initViews() {
        startDateText = (TextView) contentView.findViewById(R.id.start_date);
        startDateText.setText("选择日期");
        selectText = (TextView) contentView.findViewById(R.id.select_text);

        // Calendar.MONTH counts from 0, hence the +1.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        startDateText.setText(CalendarUtils.format(calendar.getTime(), "yyyy.MM.dd"));

        monthPicker = (WheelView) contentView.findViewById(R.id.start_month_picker);
        dayPicker = (WheelView) contentView.findViewById(R.id.start_day_picker);
        monthPicker.setCyclic(true);
        dayPicker.setCyclic(true);
    }

    /**
     * Reflects the last finished scroll or the last setDate or setCalendarDate call.
     */
    public Date getSelectedDate() {
        return CalendarUtils.getCalendar(year, month, day).getTime();
    }

    public void setCalendarDate(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        // Calendar.MONTH already counts from 0, so it matches the month wheel index directly; this
        // also runs the month change listener, which may clamp day.
        monthPicker.setCurrentItem(calendar.get(Calendar.MONTH));
        // The listener moves the year on a December-January jump; the given year stands.
        year = calendar.get(Calendar.YEAR);
        dayPicker.setCurrentItem(calendar.get(Calendar.DATE) - 1);
        startDateText.setText(CalendarUtils.format(calendar.getTime(), "yyyy.MM.dd"));
    }

    /**
     * Converts the Date through the default Calendar and applies it like setCalendarDate.
     */
    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setCalendarDate(calendar);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Fades the activity back from 0.6 to full alpha over 250 ms after the popup is removed.
        ValueAnimator animator = ValueAnimator.ofFloat(0.6f, 1f).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                applyWindowAlpha(value);
            }
        });
        animator.start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims the activity from full alpha to 0.6 over 250 ms while the popup appears.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.6f).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                applyWindowAlpha(value);
            }
        });
        animator.start();
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Twelve fixed items, with index 0 labelled "1月".
     */
    class MonthWheelAdapter extends AbstractWheelTextAdapter {
        protected MonthWheelAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemsCount() {
            return 12;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return (index + 1) + "月";
        }
    }

    /**
     * Count and labels read year and month at the moment the wheel asks, so they follow the
     * fields; the month scroll handler installs a fresh one after each month change.
     */
    class DayWheelAdapter extends AbstractWheelTextAdapter {
        protected DayWheelAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemsCount() {
            return CalendarUtils.getDaysOfMonth(year, month);
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Index 0 shows day 1, followed by CalendarUtils.getDayLabel for that date.
            return (index + 1) + "日" + "  " + CalendarUtils.getDayLabel(year, month, index + 1);
        }
    }

}
