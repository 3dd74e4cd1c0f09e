/*
 * Wraps the platform date picker so that both showing a date and reporting changes go through one
 * call, init, made in setCalendar; the constructor shows today, and the change listener installed
 * there forwards each new date to whatever select listener is set at that moment.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;
import java.util.Date;

/**
 * The date picker of the select windows: setCalendar shows a date, and each date the user turns
 * to is told to the select listener as year, month (0-based, as Calendar's) and day.
 */
public class DatePicker extends android.widget.DatePicker {
    private DateSelectListener mSelectListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCalendar(new Date());
    }

    public void setCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // init sets the shown date and the change listener together, so every setCalendar call
        // installs a new listener.
        init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                new OnDateChangedListener() {
                    @Override
                    public void onDateChanged(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The listener field is read at each change, so setSelectListener may be
                        // called before or after setCalendar; with none set, changes are ignored.
                        if (mSelectListener != null) mSelectListener.onSelected(year, monthOfYear, dayOfMonth);
                    }
                });
    }

    public void setSelectListener(DateSelectListener listener) {
        mSelectListener = listener;
    }

    public interface DateSelectListener {
        void onSelected(int year, int month, int day);
    }
}
