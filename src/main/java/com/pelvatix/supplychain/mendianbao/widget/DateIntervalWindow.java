/*
 * Shows a pop-up with two pairs of cyclic wheels, month and day, for picking the start and end of
 * a date range. Each side keeps its own Calendar and year counter. The month wheel's change
 * listener moves that calendar's year and month as the wheel turns. When scrolling stops, the day
 * wheel is rebuilt for the new month and the date label is refreshed. getStartDate and getEndDate
 * combine each calendar's year and month with the day wheel's position, while showing and
 * dismissing fade the host activity's window alpha between 1 and 0.6.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.supplychain.util.DateUtils;
import com.pelvatix.supplychain.mendianbao.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class DateIntervalWindow extends PopupWindow {

    /**
     * Side tags passed to DayWheelAdapter and getWeekDay to choose whether startCalendar or
     * endCalendar is read.
     */
    private static final int START = 1;
    private static final int END = 2;

    private Activity activity;
    /**
     * Shared with DayWheelAdapter, whose row count and labels read this calendar, so it must hold
     * the month currently shown on the start month wheel.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Year counters kept beside the calendars; the month listeners step them on a December-January
     * wrap and write them back into the calendar.
     */
    private int startYear;
    private int endYear;
    private View rootView;
    private TextView startDate;
    private TextView endDate;

    private WheelView startMonthPicker;
    private WheelView startDayPicker;
    private WheelView endMonthPicker;
    private WheelView endDayPicker;
    private View startParent;
    private View endParent;


    /**
     * initView must run first, because both picker setups write to the date labels and read the
     * view fields it assigns.
     */
    public DateIntervalWindow(Activity activity) {
        super();
        this.activity = activity;
        rootView = View.inflate(activity, R.layout.view_date_interval_layout, null);
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0B000000));
        initView();
        initStartPicker();
        initEndPicker();
    }

    /**
     * Heights measured in initAnim: maxY is the end picker container's height and minY the end
     * date label's height. Both stay 0 until that layout pass has run.
     */
    private int maxY;
    private int minY;

    /**
     * Builds a fresh Calendar in endCalendar's year and month for a zero-based wheel index, so
     * index 0 gives day 1 and index 30 gives day 31; endCalendar itself is not changed.
     */
    private Calendar getEndCalendarForDay(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), day + 1);
        return calendar;
    }

    private Calendar getStartCalendarForDay(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), day + 1);
        return calendar;
    }

    /**
     * Picks the calendar for the side and row, then hands it to DateUtils.getWeekDay; any type
     * other than START reads the end side.
     */
    private String getWeekDay(int type, int index) {
        Calendar calendar;
        if (type == START) {
            calendar = getStartCalendarForDay(index);
        } else {
            calendar = getEndCalendarForDay(index);
        }
        return DateUtils.getWeekDay(calendar);
    }

    /**
     * Waits for the first layout pass, when sizes are known, then records the heights and places
     * the end picker container at maxY. The listener removes itself so the values are taken only
     * once.
     */
    private void initAnim() {
        endParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.e("Anim", "onGlobalLayout");
                endParent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                maxY = endParent.getHeight();
                minY = endDate.getHeight();
                endParent.setY(maxY);
            }
        });
    }


    /**
     * Starts the end side at today. The day adapter reads endCalendar, so the calendar is created
     * before the adapter is set.
     */
    private void initEndPicker() {
        endCalendar = Calendar.getInstance();
        endYear = endCalendar.get(Calendar.YEAR);
        endDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(endCalendar.getTime()));
        endMonthPicker = (WheelView) rootView.findViewById(R.id.end_month_picker);
        endDayPicker = (WheelView) rootView.findViewById(R.id.end_day_picker);
        endMonthPicker.setCyclic(true);
        endDayPicker.setCyclic(true);
        endMonthPicker.setViewAdapter(new MonthWheelAdapter(activity));
        endDayPicker.setViewAdapter(new DayWheelAdapter(activity, END));
        endMonthPicker.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // the month wheel is cyclic: wrapping past December or January changes the year
                if (oldValue - newValue == 11) {
                    endYear++;
                    endCalendar.set(Calendar.YEAR, endYear);
                }
                if (oldValue - newValue == -11) {
                    endYear--;
                    endCalendar.set(Calendar.YEAR, endYear);
                }
                // The year is set before the month, so a wrap moves to the correct year before the
                // new month is applied. The month is set on the 1st and the day then kept within
                // it, so a shorter month never rolls the calendar into the next one.
                int day = endCalendar.get(Calendar.DAY_OF_MONTH);
                endCalendar.set(Calendar.DAY_OF_MONTH, 1);
                endCalendar.set(Calendar.MONTH, newValue);
                // Example: day 31 moved into a 30-day month becomes 30, and moving back to a
                // 31-day month keeps 30.
                endCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
        });

        endMonthPicker.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // A new adapter makes the wheel read its row count again from endCalendar's
                // current month, so turning to a 28-day month leaves 28 rows.
                endDayPicker.setViewAdapter(new DayWheelAdapter(activity, END));
                int maxDay = endDayPicker.getViewAdapter().getItemsCount();
                // The day wheel is clamped only after the month wheel settles; endCalendar itself
                // is kept in the shown month while it spins.
                if (endDayPicker.getCurrentItem() >= maxDay) {
                    // Example: row 30 (day 31) with only 30 rows becomes row 29, day 30.
                    endDayPicker.setCurrentItem(maxDay - 1);
                }
                // The label is built from getEndDate, which takes the day from the wheel, not from
                // endCalendar's own day field.
                endDate.setText(DateUtils.formatDate(getEndDate(), "yyyyMMdd"));
            }
        });

        endDayPicker.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Only the label changes here; endCalendar's day field is not updated from the day
                // wheel, so getEndDate is the value to read.
                endDate.setText(DateUtils.formatDate(getEndDate(), "yyyyMMdd"));
            }
        });
        // The wheels start at today. DAY_OF_MONTH is one-based and the wheel index is zero-based,
        // hence the - 1. The listener takes a December-January jump as a change of year, so the
        // year is put back after the month wheel is set.
        int year = endYear;
        endMonthPicker.setCurrentItem(endCalendar.get(Calendar.MONTH));
        endYear = year;
        endCalendar.set(Calendar.YEAR, year);
        endDayPicker.setCurrentItem(endCalendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * Start-side version of initEndPicker; the same steps run in the same order, for the same
     * reasons.
     */
    private void initStartPicker() {
        startCalendar = Calendar.getInstance();
        startYear = startCalendar.get(Calendar.YEAR);
        startDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(startCalendar.getTime()));
        startMonthPicker = (WheelView) rootView.findViewById(R.id.start_month_picker);
        startDayPicker = (WheelView) rootView.findViewById(R.id.start_day_picker);

        startMonthPicker.setCyclic(true);
        startDayPicker.setCyclic(true);

        startMonthPicker.setViewAdapter(new MonthWheelAdapter(activity));
        startDayPicker.setViewAdapter(new DayWheelAdapter(activity, START));

        startMonthPicker.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // the month wheel is cyclic: wrapping past December or January changes the year
                if (oldValue - newValue == 11) {
                    startYear++;
                    startCalendar.set(Calendar.YEAR, startYear);
                }
                if (oldValue - newValue == -11) {
                    startYear--;
                    startCalendar.set(Calendar.YEAR, startYear);
                }
                int day = startCalendar.get(Calendar.DAY_OF_MONTH);
                startCalendar.set(Calendar.DAY_OF_MONTH, 1);
                startCalendar.set(Calendar.MONTH, newValue);
                startCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
        });

        startMonthPicker.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                startDayPicker.setViewAdapter(new DayWheelAdapter(activity, START));
                int maxDay = startDayPicker.getViewAdapter().getItemsCount();
                if (startDayPicker.getCurrentItem() >= maxDay) {
                    startDayPicker.setCurrentItem(maxDay - 1);
                }
                startDate.setText(DateUtils.formatDate(getStartDate(), "yyyyMMdd"));
            }
        });

        startDayPicker.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                startDate.setText(DateUtils.formatDate(getStartDate(), "yyyyMMdd"));
            }
        });

        // Same year restore as on the end side: setting the month wheel may fire the change
        // listener and step startYear.
        int year = startYear;
        startMonthPicker.setCurrentItem(startCalendar.get(Calendar.MONTH));
        startYear = year;
        startCalendar.set(Calendar.YEAR, year);
        startDayPicker.setCurrentItem(startCalendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * Only looks up views. It must run before the picker setup, which writes to the date labels.
     */
    private void initView() {
        startDate = (TextView) rootView.findViewById(R.id.start_date);
        endDate = (TextView) rootView.findViewById(R.id.end_date);
        startParent = rootView.findViewById(R.id.start_picker_parent);
        endParent = rootView.findViewById(R.id.end_picker_parent);

    }


    /**
     * Slides the end picker container from minY down to maxY over 300 ms. Both values come from
     * initAnim, so before that layout pass both are 0 and nothing moves.
     */
    private void onDownAnim() {
        Log.e("Anim", "onDownAnim");
        ValueAnimator animator = ValueAnimator.ofInt(minY, maxY);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int y = (int) animation.getAnimatedValue();
                endParent.setY(y);
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Reverse of onDownAnim: moves the container from maxY up to minY with the same timing.
     */
    private void onUpAnim() {
        Log.e("Anim", "onUpAnim");
        ValueAnimator animator = ValueAnimator.ofInt(maxY, minY);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int y = (int) animation.getAnimatedValue();
                endParent.setY(y);
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300);
        animator.start();

    }


    /**
     * Sets the host window's alpha, turns dimming behind on for any value other than exactly 1f
     * and off at 1f, then applies the changed attributes.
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
        // The popup closes first, then the host window fades from 0.6 back to 1 over 250 ms. The
        // last frame delivers 1f, which clears the dim flag.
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
     * Combines endCalendar's year and month with the day wheel row plus one, so row 14 gives day
     * 15. The time of day is the current time, because only year, month and date are set on a
     * fresh Calendar.
     */
    public Date getEndDate() {
        Calendar calendar = Calendar.getInstance();
        int maxDay = endDayPicker.getCurrentItem() + 1;
        int year = endCalendar.get(Calendar.YEAR);
        int month = endCalendar.get(Calendar.MONTH);
        calendar.set(year, month, maxDay);
        return calendar.getTime();
    }

    /**
     * Start-side counterpart of getEndDate, reading startCalendar and the start day wheel.
     */
    public Date getStartDate() {
        Calendar calendar = Calendar.getInstance();
        int maxDay = startDayPicker.getCurrentItem() + 1;
        int year = startCalendar.get(Calendar.YEAR);
        int month = startCalendar.get(Calendar.MONTH);
        calendar.set(year, month, maxDay);
        return calendar.getTime();
    }

    /**
     * month is one-based here, so 3 becomes Calendar.MONTH 2, which is March. The hour and minute
     * of the current moment are kept.
     */
    public void setEndCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        setEndCalendar(calendar);
    }


    /**
     * Stores the given Calendar itself, so the month-wheel listener will later change the caller's
     * object. endYear takes the given year, so a later wrap of the month wheel counts from it.
     */
    public void setEndCalendar(Calendar endCalendar) {
        // The year is read before the month wheel moves, because setting the wheel can fire the
        // wrap listener and step the year; it is written back afterwards.
        int year = endCalendar.get(Calendar.YEAR);
        this.endCalendar = endCalendar;
        endMonthPicker.setCurrentItem(this.endCalendar.get(Calendar.MONTH));
        endYear = year;
        this.endCalendar.set(Calendar.YEAR, year);
        endDayPicker.setCurrentItem(this.endCalendar.get(Calendar.DAY_OF_MONTH) - 1);
        endDate.setText(DateUtils.formatDate(endCalendar.getTime(), "yyyyMMdd"));
    }

    /**
     * Copies the Date into a new Calendar, so, unlike the Calendar overload, the caller holds no
     * object shared with the window.
     */
    public void setEndCalendar(Date endCalendar) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endCalendar);
        setEndCalendar(calendar);
    }

    /**
     * Start-side counterpart of the int overload of setEndCalendar, with the same one-based month.
     */
    public void setStartCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        setStartCalendar(calendar);
    }


    /**
     * Keeps the caller's Calendar instance. startYear takes the given year, so wrap handling then
     * starts from that year.
     */
    public void setStartCalendar(Calendar startCalendar) {
        // Same order as setEndCalendar: the year is taken before setCurrentItem can step it, then
        // restored.
        int year = startCalendar.get(Calendar.YEAR);
        this.startCalendar = startCalendar;
        startMonthPicker.setCurrentItem(this.startCalendar.get(Calendar.MONTH));
        startYear = year;
        this.startCalendar.set(Calendar.YEAR, year);
        startDayPicker.setCurrentItem(this.startCalendar.get(Calendar.DAY_OF_MONTH) - 1);
        startDate.setText(DateUtils.formatDate(startCalendar.getTime(), "yyyyMMdd"));
    }

    public void setStartCalendar(Date startCalendar) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startCalendar);
        setStartCalendar(calendar);
    }

    /**
     * The dim fade from 1 to 0.6 starts before the popup is shown, and it then runs for 250 ms
     * while the popup appears.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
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

    /**
     * Twelve fixed rows, so a row index from 0 to 11 matches Calendar.MONTH. The label shows the
     * index plus one with the month suffix.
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
     * Reads the live calendar of its side on each call, so a new adapter made after a month change
     * picks up the new month length.
     */
    class DayWheelAdapter extends AbstractWheelTextAdapter {
        int type;

        protected DayWheelAdapter(Context context, int type) {
            super(context);
            this.type = type;
        }

        @Override
        public int getItemsCount() {
            if (type == START) {
                return startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                return endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Row index 0 is shown as day 1, followed by getWeekDay's text for that day in the
            // side's current year and month.
            return (index + 1) + "日  " + getWeekDay(type, index);
        }
    }
}
