/*
 * Lays out seven equal-width DateItem cells. update() fills each cell from
 * CalendarUtils.getDateOfWeek(type, i) with its day-of-month text, a today mark, a selected mark
 * when it matches selectedDate, and a have mark when its yyyyMMdd string is in haveList. Each
 * cell's Date is stored as its tag, which onClick reads to report a tap. The setters must be
 * called before update(), since update() reads their values.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Date;
import java.util.List;

public class DateView extends LinearLayout implements View.OnClickListener {

    private List<String> haveList;
    private Date selectedDate;
    private OnSelectedDateListener selectedDateListener;

    public DateView(Context context) {
        this(context, null);
    }

    public DateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        for (int i = 0; i < 7; i++) {
            DateItem dateItem = new DateItem(getContext());
            dateItem.setOnClickListener(this);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.weight = 1;
            addView(dateItem, params);
        }
    }

    @Override
    public void onClick(View v) {
        // Clearing every other cell keeps a single selected cell in this row. The selectedDate
        // field is not changed here, so a later update() marks cells from the value last set.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != v) {
                getChildAt(i).setSelected(false);
            }
        }
        v.setSelected(true);
        if (selectedDateListener != null) {
            // The tag is set only by update(), so a tap before any update() reports null.
            Date date = (Date) v.getTag();
            selectedDateListener.onSelectedDate(date);
        }
    }

    public void setHaveList(List<String> haveList) {
        this.haveList = haveList;
    }

    public void setSelectedDate(Date date) {
        selectedDate = date;
    }

    public void setSelectedDateListener(OnSelectedDateListener selectedDateListener) {
        this.selectedDateListener = selectedDateListener;
    }

    public void update(int type) {
        for (int i = 0; i < getChildCount(); i++) {
            DateItem dateItem = (DateItem) getChildAt(i);
            Date date = CalendarUtils.getDateOfWeek(type, i);
            dateItem.setToday(CalendarUtils.isSameDay(date, new Date()));
            dateItem.setSelected(CalendarUtils.isSameDay(selectedDate, date));
            dateItem.setText(CalendarUtils.format(date, "dd"));
            if (haveList != null) {
                // Entries must be eight-digit strings in the same yyyyMMdd layout that format
                // produces. A null list leaves every cell unmarked.
                dateItem.setHave(haveList.contains(CalendarUtils.format(date, "yyyyMMdd")));
            } else {
                dateItem.setHave(false);
            }
            dateItem.setTag(date);
        }
    }


    public interface OnSelectedDateListener {

        void onSelectedDate(Date date);
    }
}
