/*
 * Shows a pop-up with cyclic month and day wheels for choosing a single date, starting at today.
 * The chosen date lives in three int fields, with month counted from 1. The month wheel's change
 * listener updates year and month and clamps the day. When either wheel stops scrolling, the
 * fields are read back and the date label is rewritten, and getSelectCalendar builds a Date from
 * the same fields.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.supplychain.util.DateUtils;
import com.pelvatix.supplychain.mendianbao.R;

import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class DateWindow extends PopupWindow {

    private Activity activity;
    /**
     * Selected date. month runs from 1 to 12, unlike Calendar.MONTH, and DayWheelAdapter reads
     * year and month on each call.
     */
    private int year;
    private int month;
    private int day;
    private View rootView;
    private TextView startDate;

    private WheelView startMonthPicker;
    private WheelView startDayPicker;
    private TextView selectTxt;


    /**
     * initView must come before initStartPicker, because it sets the date fields and finds the
     * wheels that the picker setup uses.
     */
    public DateWindow(Activity activity) {
        super();
        this.activity = activity;
        rootView = View.inflate(activity, R.layout.window_date, null);
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0B000000));
        initView();
        initStartPicker();
    }

    private void initStartPicker() {
        startMonthPicker.setViewAdapter(new MonthWheelAdapter(activity));
        startDayPicker.setViewAdapter(new DayWheelAdapter(activity));

        startMonthPicker.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // the month wheel is cyclic: wrapping past December or January changes the year
                if (oldValue - newValue == 11) {
                    year++;
                }
                if (oldValue - newValue == -11) {
                    year--;
                }
                // The wheel index is zero-based and month is one-based, so index 1 gives month 2.
                // The day is then lowered to the limit DateUtils.getMaxDay returns for the new
                // year and month, for example 31 drops to that limit when the limit is smaller.
                month = newValue + 1;
                int maxDay = DateUtils.getMaxDay(year, month);
                if (day > maxDay) {
                    day = maxDay;
                }
            }
        });

        startMonthPicker.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // A new adapter re-reads year and month for the row count, then the wheel is moved
                // to the clamped day, so day 30 goes to row 29.
                startDayPicker.setViewAdapter(new DayWheelAdapter(activity));
                startDayPicker.setCurrentItem(day - 1);
                startDate.setText(DateUtils.formatDate(DateUtils.getCalendar(year, month, day).getTime(), "yyyy.MM.dd"));
            }
        });

        startDayPicker.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Only a finished scroll writes the day field; while the wheel is still spinning,
                // day keeps its previous value.
                day = startDayPicker.getCurrentItem() + 1;
                startDate.setText(DateUtils.formatDate(DateUtils.getCalendar(year, month, day).getTime(), "yyyy.MM.dd"));
            }
        });

        // Setting the month wheel can fire the change listener, which may step year on a wrap, so
        // the current year is saved and put back.
        int currentYear = year;
        startMonthPicker.setCurrentItem(month - 1);
        year = currentYear;
        startDayPicker.setCurrentItem(day - 1);
    }

    /**
     * Seeds year, month and day from the current date before initStartPicker positions the wheels
     * from them.
     */
    private void initView() {
        startDate = (TextView) rootView.findViewById(R.id.start_date);
        startDate.setText("选择日期");
        selectTxt = (TextView) rootView.findViewById(R.id.select_text);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        startDate.setText(DateUtils.formatDate(calendar.getTime(), "yyyy.MM.dd"));

        startMonthPicker = (WheelView) rootView.findViewById(R.id.start_month_picker);
        startDayPicker = (WheelView) rootView.findViewById(R.id.start_day_picker);

        startMonthPicker.setCyclic(true);
        startDayPicker.setCyclic(true);
    }


    /**
     * Applies an alpha to the host window, adding the dim-behind flag for any value other than
     * exactly 1f and clearing it at 1f.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(params);
    }


    @Override
    public void dismiss() {
        // The popup closes at once, then the host window fades from 0.6 back to 1 over 250 ms.
        super.dismiss();
        ValueAnimator animator = ValueAnimator.ofFloat(0.6f, 1f).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float a = (float) animation.getAnimatedValue();
                setWindowAlpha(a);
            }
        });
        animator.start();
    }

    /**
     * Built only from the fields, so it reflects the last finished scroll or the last setCalendar
     * call.
     */
    public Date getSelectCalendar() {
        return DateUtils.getCalendar(year, month, day).getTime();
    }


    public void setCalendar(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // The fields are set first because the month listener and the day adapter read them. year
        // is written again afterwards because setCurrentItem can step it through the wrap check.
        startMonthPicker.setCurrentItem(calendar.get(Calendar.MONTH));
        year = calendar.get(Calendar.YEAR);
        startDayPicker.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        startDate.setText(DateUtils.formatDate(calendar.getTime(), "yyyy.MM.dd"));
    }


    /**
     * Converts the Date through a new Calendar and passes it to setCalendar(Calendar).
     */
    public void setCalendar(Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        setCalendar(calendar);
    }

    public void setSelectTxt(String selectTxt) {
        this.selectTxt.setText(selectTxt);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The fade to 0.6 starts before the popup appears and runs for 250 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.6f).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float a = (float) animation.getAnimatedValue();
                setWindowAlpha(a);
            }
        });
        animator.start();

        super.showAtLocation(parent, gravity, x, y);
    }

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
     * Row count and weekday labels follow the year and month fields at call time, and row index n
     * stands for day n + 1.
     */
    class DayWheelAdapter extends AbstractWheelTextAdapter {

        protected DayWheelAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemsCount() {
            return DateUtils.getMaxDay(year, month);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return (index + 1) + "日  " + DateUtils.getWeekDay(year, month, index + 1);
        }
    }
}
