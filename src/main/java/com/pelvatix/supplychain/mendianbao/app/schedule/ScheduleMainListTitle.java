/*
 * Builds a week header of seven date labels and keeps, for the same week, a yyyyMMdd key for each
 * column plus the two range bounds. The weekOffset field starts at 0 and selects the week.
 * initViews inflates the layout and then computes the dates. previousWeek and nextWeek shift the
 * offset by one and recompute everything, so the labels, keys and bounds always describe the same
 * week. Callers read the range and keys through the getters after any shift.
 */
package com.pelvatix.supplychain.mendianbao.app.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Date;

public class ScheduleMainListTitle extends LinearLayout {
    /**
     * Week shift passed to CalendarUtils.getDateOfWeek; it starts at 0 and moves by exactly one
     * per previousWeek or nextWeek call, with no bound in either direction.
     */
    private int weekOffset;
    private Date startDate, endDate;
    /**
     * Column keys in yyyyMMdd form; key N matches dayLabelN and day index N of the selected week,
     * for N from 1 to 7.
     */
    private String dateKey1, dateKey2, dateKey3, dateKey4, dateKey5, dateKey6, dateKey7;
    private TextView dayLabel1, dayLabel2, dayLabel3, dayLabel4, dayLabel5, dayLabel6, dayLabel7;

    public ScheduleMainListTitle(Context context) {
        super(context);
        initViews();
    }

    public ScheduleMainListTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ScheduleMainListTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflated with attachToRoot true, so the title views become children of this
        // LinearLayout; the seven labels must be found before refreshDates writes to them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_schedule_list_title, this, true);
        dayLabel1 = view.findViewById(R.id.tv_schedule_title_1);
        dayLabel2 = view.findViewById(R.id.tv_schedule_title_2);
        dayLabel3 = view.findViewById(R.id.tv_schedule_title_3);
        dayLabel4 = view.findViewById(R.id.tv_schedule_title_4);
        dayLabel5 = view.findViewById(R.id.tv_schedule_title_5);
        dayLabel6 = view.findViewById(R.id.tv_schedule_title_6);
        dayLabel7 = view.findViewById(R.id.tv_schedule_title_7);
        refreshDates();
    }

    private void refreshDates() {
        // Day indexes 1 and 7 give the range bounds kept in fields; indexes 2 to 6 are only needed
        // for their key and label, so they stay local.
        startDate = CalendarUtils.getDateOfWeek(weekOffset, 1);
        endDate = CalendarUtils.getDateOfWeek(weekOffset, 7);
        Date tuesday = CalendarUtils.getDateOfWeek(weekOffset, 2);
        Date wednesday = CalendarUtils.getDateOfWeek(weekOffset, 3);
        Date thursday = CalendarUtils.getDateOfWeek(weekOffset, 4);
        Date friday = CalendarUtils.getDateOfWeek(weekOffset, 5);
        Date saturday = CalendarUtils.getDateOfWeek(weekOffset, 6);
        // Each day gets two formats: a yyyyMMdd key for lookups and a short M.d label, so a date
        // in month 3 on day 5 shows as 3.5 without leading zeros.
        dateKey1 = CalendarUtils.format(startDate,"yyyyMMdd");
        dayLabel1.setText(CalendarUtils.format(startDate,"M.d"));
        dateKey2 = CalendarUtils.format(tuesday,"yyyyMMdd");
        dayLabel2.setText(CalendarUtils.format(tuesday,"M.d"));
        dateKey3 = CalendarUtils.format(wednesday,"yyyyMMdd");
        dayLabel3.setText(CalendarUtils.format(wednesday,"M.d"));
        dateKey4 = CalendarUtils.format(thursday,"yyyyMMdd");
        dayLabel4.setText(CalendarUtils.format(thursday,"M.d"));
        dateKey5 = CalendarUtils.format(friday,"yyyyMMdd");
        dayLabel5.setText(CalendarUtils.format(friday,"M.d"));
        dateKey6 = CalendarUtils.format(saturday,"yyyyMMdd");
        dayLabel6.setText(CalendarUtils.format(saturday,"M.d"));
        dateKey7 = CalendarUtils.format(endDate,"yyyyMMdd");
        dayLabel7.setText(CalendarUtils.format(endDate,"M.d"));
    }

    public void previousWeek() {
        weekOffset--;
        refreshDates();
    }

    public void nextWeek() {
        weekOffset++;
        refreshDates();
    }

    /**
     * Formats the stored bound on every call, so the value follows the latest previousWeek or
     * nextWeek shift; it uses CalendarUtils.formatDate, not the format method used for the column
     * keys.
     */
    public String getStartDate() {
        return CalendarUtils.formatDate(startDate, "yyyyMMdd");
    }

    public String getEndDate() {
        return CalendarUtils.formatDate(endDate, "yyyyMMdd");
    }

    public String getDateKey1() {
        return dateKey1;
    }

    public String getDateKey2() {
        return dateKey2;
    }

    public String getDateKey3() {
        return dateKey3;
    }

    public String getDateKey4() {
        return dateKey4;
    }

    public String getDateKey5() {
        return dateKey5;
    }

    public String getDateKey6() {
        return dateKey6;
    }

    public String getDateKey7() {
        return dateKey7;
    }
}
