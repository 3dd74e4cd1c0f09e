/*
 * A filter plugin that holds one month in mMonth and shows it as "yyyy.MM". Tapping the view
 * builds a drop-down list once, covering this month and the eleven before it, marks the current
 * choice and opens the list under the date text. A pick is parsed back into mMonth and shown. When
 * the filter is applied, setSelected writes the first and last day of mMonth into the shared
 * selection, and reset goes back to the current month.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Month filter: one of the last twelve months (this month by default); it hands on the month's
 * first and last day as the start and end date.
 */
public class MonthPluginView extends IPluginView {
    private static final String PATTERN = "yyyy.MM";
    private static final int MONTH_COUNT = 12;

    private TextView mTxtDate;
    private Date mMonth = new Date();
    private SingleSelectWindow<String> mWindow;

    public MonthPluginView(Context context) {
        this(context, null);
    }

    public MonthPluginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthPluginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reuses the goods plugin layout, as DatePluginView does.
        View view = inflate(getContext(), R.layout.base_view_plugin_goods, this);
        ((TextView) view.findViewById(R.id.txt_tip)).setText("选择月份");
        mTxtDate = view.findViewById(R.id.txt_date);
        setOnClickListener(v -> showMonthWindow());
        showMonth();
    }

    private void showMonthWindow() {
        // The window and its month list are built on the first tap only, so the list stays
        // anchored to the month of that first tap for the life of the view.
        if (mWindow == null) {
            List<String> months = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            for (int i = 0; i < MONTH_COUNT; i++) {
                // Each month is formatted before the calendar steps back, so the list begins with
                // the current month. From month M it runs M, M−1 … M−11, crossing into the
                // previous year when needed.
                months.add(CalendarUtils.formatDate(calendar.getTime(), PATTERN));
                calendar.add(Calendar.MONTH, -1);
            }
            // The label function returns the string itself, because each item is already its
            // display text. The cast requires the view's context to be an Activity.
            mWindow = new SingleSelectWindow<>((Activity) getContext(), months, month -> month);
            mWindow.setOnSingleSelectListener(month -> {
                // Only the year and month of the parsed date matter afterwards, since setSelected
                // derives both bounds from the month.
                mMonth = CalendarUtils.parseDate(month, PATTERN);
                showMonth();
            });
        }
        // The current choice is marked again each time the window opens, so a reset between two
        // openings shows up in the list.
        mWindow.setSelected(CalendarUtils.formatDate(mMonth, PATTERN));
        mWindow.showAsDropDownFix(mTxtDate, Gravity.END);
    }

    private void showMonth() {
        mTxtDate.setText(CalendarUtils.formatDate(mMonth, PATTERN));
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void setSelected(PluginWindow.Selected selected) {
        selected.setStartDate(CalendarUtils.getFirstDayOfMonth(mMonth));
        selected.setEndDate(CalendarUtils.getLastDayOfMonth(mMonth));
    }

    @Override
    public void reset() {
        // Returns to the current month; a window that was already built keeps its list.
        mMonth = new Date();
        showMonth();
    }
}
