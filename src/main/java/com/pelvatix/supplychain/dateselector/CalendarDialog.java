/*
 * Dialog for picking a day, a week or a month through three tabs, reporting the result as Dates.
 * Day and week modes both drive calendarView's MonthManager, in SINGLE or WEEK mode, while month
 * mode drives yearMonthView's manager; after the first tab switch the monthManager field points at
 * the one the current tab uses. Switching tabs clears the old manager's picks and preselects
 * today, or the first of the current month. If the tab matches the last confirmed type, the
 * confirmed dates are restored. OK copies the picks into selectedDates and pendingDateType, and
 * show() replays that confirmed type before displaying.
 */
package com.pelvatix.supplychain.dateselector;

import com.pelvatix.supplychain.base.R;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期选择
 */
public class CalendarDialog extends AlertDialog {

    /**
     * Null until the first select call; afterwards the manager of the tab being shown.
     */
    private MonthManager monthManager;
    private OnDateSelectListener dateSelectListener;

    private TabLayout tabLayout;
    private TextView dateText;
    private WeekBarView weekBar;
    private CalendarView calendarView;
    private YearMonthView yearMonthView;

    /**
     * Type of the tab currently shown. pendingDateType and selectedDates hold the last confirmed
     * type and date strings, and change only in confirmSelection.
     */
    private DateType dateType = DateType.DAY;
    private DateType pendingDateType = dateType;
    private List<String> selectedDates = new ArrayList<>();

    public CalendarDialog(Context context) {
        this(context, 0);
    }

    public CalendarDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Back presses and outside taps do nothing, so the dialog closes only through its cancel
        // and OK buttons.
        setCancelable(false);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ds_dialog_calendar, null);
        setView(view);
        bindViews(view);
    }

    private void showCurrentType() {
        // Uses the confirmed type, not dateType, so a tab switched to but never confirmed is
        // undone when the dialog reopens.
        switch (pendingDateType) {
            case DAY:
                selectDay();
                break;
            case WEEK:
                selectWeek();
                break;
            case MONTH:
                selectMonth();
                break;
            default:
                break;
        }
    }

    private void confirmSelection() {
        // Records the confirmed type, which the next show() and the restore checks in the select
        // methods compare against.
        pendingDateType = dateType;
        selectedDates.clear();
        selectedDates.addAll(monthManager.getSelectedDates());
        List<Date> dates = new ArrayList<>();
        // Each stored string is turned back into a Date by the manager that produced it.
        for (String date : monthManager.getSelectedDates()) {
            dates.add(monthManager.parseDate(date));
        }
        if (dateSelectListener != null) {
            dateSelectListener.onSelectDate(dateType, dates);
        }
    }

    @SuppressLint("DefaultLocale")
    private void bindViews(View v) {
        tabLayout = v.findViewById(R.id.ds_tab_view);
        dateText = v.findViewById(R.id.ds_txt_cur);
        weekBar = v.findViewById(R.id.ds_wbar_view);
        calendarView = v.findViewById(R.id.ds_cal_view);
        yearMonthView = v.findViewById(R.id.ds_year_view);

        // Tabs are added before the listener below is registered, so this initial selection fires
        // no callback; show() does the first setup.
        tabLayout.addTab(tabLayout.newTab().setText("日"), true);
        tabLayout.addTab(tabLayout.newTab().setText("周"), false);
        tabLayout.addTab(tabLayout.newTab().setText("月"), false);

        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Dispatches on the tab label, so these cases must change together with the texts
                // above. The select methods call select() on the tab that is already current,
                // which reaches only the empty onTabReselected and so does not loop.
                switch (tab.getText().toString()) {
                    case "周":
                        selectWeek();
                        break;
                    case "月":
                        selectMonth();
                        break;
                    case "日":
                        selectDay();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

        calendarView.setDateScrollListener(new OnDateScrollListener() {
            @Override
            public void onMonthChanged(MonthBean bean) {
                // MonthBean months are zero-based like Calendar.MONTH, hence the +1 for display.
                dateText.setText(String.format("%d年%d月", bean.getYear(), bean.getMonth() + 1));
            }
        });

        yearMonthView.setDateScrollListener(new OnDateScrollListener() {
            @Override
            public void onMonthChanged(MonthBean bean) {
                dateText.setText(String.format("%d年", bean.getYear()));
            }
        });

        // Cancel skips confirmSelection, leaving the confirmed state untouched.
        v.findViewById(R.id.ds_txt_cancel).setOnClickListener(it -> dismiss());

        v.findViewById(R.id.ds_txt_ok).setOnClickListener(it -> {
            confirmSelection();
            dismiss();
        });
    }

    @SuppressLint("DefaultLocale")
    private void selectDay() {
        tabLayout.getTabAt(0).select();
        dateType = DateType.DAY;
        // Clears the previous tab's picks. Day and week share one manager, so without this a week
        // selection would carry over into day mode.
        if (monthManager != null) {
            monthManager.clearSelected();
        }
        monthManager = calendarView.getManager();
        monthManager.setMode(DMode.SINGLE);
        // Preselects today in the unpadded year-month-day pattern the managers are given
        // throughout.
        monthManager.selectDate(CalendarUtils.formatDate(new Date(), "yyyy-M-d"));

        // Restores the confirmed dates only when this tab is the confirmed type; otherwise today's
        // preselection stands.
        if (!selectedDates.isEmpty() && dateType == pendingDateType) {
            monthManager.setSelectedDates(selectedDates);
        }

        weekBar.setVisibility(View.VISIBLE);
        calendarView.setVisibility(View.VISIBLE);
        // Moves the pager to the month of the first selected date and rebinds its pages.
        calendarView.refresh();
        yearMonthView.setVisibility(View.GONE);

        MonthBean bean = calendarView.getCurrentDate();
        dateText.setText(String.format("%d年%d月", bean.getYear(), bean.getMonth() + 1));
    }

    @SuppressLint("DefaultLocale")
    private void selectMonth() {
        tabLayout.getTabAt(2).select();
        dateType = DateType.MONTH;
        if (monthManager != null) {
            monthManager.clearSelected();
        }
        monthManager = yearMonthView.getManager();
        Calendar calendar = Calendar.getInstance();
        // Moves to day 1 of the current month, so month mode preselects that month through its
        // first day.
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        monthManager.selectDate(CalendarUtils.formatDate(calendar.getTime(), "yyyy-M-d"));

        if (!selectedDates.isEmpty() && dateType == pendingDateType) {
            monthManager.setSelectedDates(selectedDates);
        }

        weekBar.setVisibility(View.GONE);
        calendarView.setVisibility(View.GONE);
        yearMonthView.setVisibility(View.VISIBLE);
        yearMonthView.scrollToSelectedDate();

        MonthBean bean = yearMonthView.getCurrentDate();
        dateText.setText(String.format("%d年", bean.getYear()));
    }

    @SuppressLint("DefaultLocale")
    private void selectWeek() {
        tabLayout.getTabAt(1).select();
        dateType = DateType.WEEK;
        if (monthManager != null) {
            monthManager.clearSelected();
        }
        monthManager = calendarView.getManager();
        // Same manager as day mode, switched to WEEK selection.
        monthManager.setMode(DMode.WEEK);
        monthManager.selectDate(CalendarUtils.formatDate(new Date(), "yyyy-M-d"));

        if (!selectedDates.isEmpty() && dateType == pendingDateType) {
            monthManager.setSelectedDates(selectedDates);
        }

        weekBar.setVisibility(View.VISIBLE);
        calendarView.setVisibility(View.VISIBLE);
        calendarView.refresh();
        yearMonthView.setVisibility(View.GONE);

        MonthBean bean = calendarView.getCurrentDate();
        dateText.setText(String.format("%d年%d月", bean.getYear(), bean.getMonth() + 1));
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.dateSelectListener = listener;
    }

    @Override
    public void show() {
        // Rebuilds the views for the confirmed type before the window appears, since tabs switched
        // before a cancel would otherwise still be showing.
        showCurrentType();
        super.show();
    }

    public interface OnDateSelectListener {
        void onSelectDate(DateType type, List<Date> dates);
    }
}
