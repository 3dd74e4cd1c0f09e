/*
 * Shows a popup that lists a range of months in a vertical RecyclerView, lets the user pick dates,
 * and reports them through an OnDateSelectListener when the OK button is tapped. One MonthManager
 * holds the mode and the selection, and it is shared with the CalendarAdapter, so this window and
 * the month views read the same state. initDate must run after construction before the list has
 * content: it builds the month list, seeds the selection, creates the adapter on first use and
 * requests a scroll that RecyclerViewListener finishes on the next scroll callback. Showing and
 * dismissing fade the activity window's alpha between 1 and 0.5 over 300 ms.
 */
package com.pelvatix.supplychain.dateselector;

import com.pelvatix.supplychain.base.R;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期区间选择弹窗
 */
@Deprecated
public class DateIntervalSelectWindow extends PopupWindow {

    protected Activity activity;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private CalendarAdapter adapter;
    private int headerHeight;
    /**
     * Raised by initDate together with scrollTargetPosition. The first onScrolled after that
     * clears it and moves the list so the target month sits headerHeight pixels below the top
     * edge.
     */
    private boolean pendingScroll = false;
    private int scrollTargetPosition = 0;
    private OnDateSelectListener dateSelectListener;
    /**
     * Package-private so DateIntervalSelectWindowClosure3 can read the selection state and switch
     * okButton on and off.
     */
    MonthManager monthManager;
    TextView okButton;

    public DateIntervalSelectWindow(Activity activity) {
        this.activity = activity;
        View contentView = View.inflate(activity, R.layout.ds_window_date_select, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // The height is fixed at 540 dp converted to pixels; the width fills the screen.
        setHeight(SystemUtils.dpToPx(activity, 540));
        setAnimationStyle(R.style.DSPopupAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0B000000));
        monthManager = new MonthManager();
        monthManager.setMode(DMode.INTERVAL);
        initViews(contentView);
        headerHeight = SystemUtils.dpToPx(activity, 36);
    }

    private void initViews(View contentView) {
        layoutManager = new LinearLayoutManager(activity);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(layoutManager);
        // The provider casts each adapter item to MonthBean. adapter is assigned only in initDate,
        // which is also when the list first gets items to decorate.
        recyclerView.addItemDecoration(new MothDecoration(activity, new MothDecoration.ItemProvider<MonthBean>() {
            @Override
            public MonthBean getItem(int position) {
                return (MonthBean) adapter.getDatas().get(position);
            }
        }));
        recyclerView.addOnScrollListener(new RecyclerViewListener());
        okButton = (TextView) contentView.findViewById(R.id.txt_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the listener runs. The listener receives the mode and
                // MonthManager's live selected list, not a copy.
                dismiss();
                if (dateSelectListener != null) {
                    dateSelectListener.onSelectDate(monthManager.getMode(), monthManager.getSelectedDates());
                }
            }
        });
        // Hidden until the selection is complete. initDate and DateIntervalSelectWindowClosure3
        // recompute it after every change.
        okButton.setVisibility(View.GONE);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // At full opacity FLAG_DIM_BEHIND is also cleared, so the activity loses its dimming once
        // the fade back ends.
        if (alpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The fade runs after super.dismiss(), animating alpha from 0.5 back to 1 to undo the
        // dimming started in showAtLocation.
        ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1f).setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        animator.start();
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.dateSelectListener = onDateSelectListener;
    }

    public void setMode(DMode mode) {
        // Call this before initDate, because initDate's selectDate calls interpret the given dates
        // by the mode in effect at that moment.
        monthManager.setMode(mode);
    }

    /**
     * Shows the months from start to end with the given dates ("yyyy-M-d", either may be empty)
     * selected, scrolled to the month of the first one, or to this month when none is given.
     */
    public void initDate(Calendar start, Calendar end, String startDate, String endDate) {
        List<MonthBean> months = new ArrayList<>();
        int startYear = start.get(Calendar.YEAR);
        int startMonth = start.get(Calendar.MONTH);
        // Counts whole months between the two calendars. For example, month index 10 of year Y to
        // month 1 of Y+1 gives 12 + 1 - 10 = 3, so i runs 10..13 and yields (Y,10), (Y,11),
        // (Y+1,0), (Y+1,1).
        int count = (end.get(Calendar.YEAR) - startYear) * 12 + end.get(Calendar.MONTH) - startMonth;
        for (int i = startMonth; i <= startMonth + count; i++) {
            months.add(new MonthBean(startYear + i / 12, i % 12));
        }
        // The selection is rebuilt from the strings. In INTERVAL mode the first selectDate sets
        // the pending start and the second fills every day through the end, so the start must not
        // be after the end.
        monthManager.clearSelected();
        if (!TextUtils.isEmpty(startDate)) monthManager.selectDate(startDate);
        if (!TextUtils.isEmpty(endDate)) monthManager.selectDate(endDate);
        // The adapter is created once and bound to the shared MonthManager; later calls only swap
        // its month list.
        if (adapter == null) {
            adapter = new CalendarAdapter(activity, R.layout.ds_item_calendar, months, monthManager);
            adapter.setOnDateSelectListener(new DateIntervalSelectWindowClosure3(this));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.replaceData(months);
        }
        okButton.setVisibility(monthManager.hasCompleteSelection() ? View.VISIBLE : View.GONE);
        // The scroll target is the start date's month, or the current month when no start date is
        // given. A start date that parseDate cannot read (null result) also falls back to now.
        Date target = TextUtils.isEmpty(startDate) ? new Date() : monthManager.parseDate(startDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(target == null ? new Date() : target);
        // indexOf depends on MonthBean.equals. A target month outside start..end gives -1, and
        // then no scroll is requested.
        int index = months.indexOf(new MonthBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)));
        if (index >= 0) {
            scrollTargetPosition = index;
            // The flag is set before the scroll call so that the onScrolled this scroll triggers
            // can make the correction.
            pendingScroll = true;
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The dimming animation starts before the popup is shown, taking the activity from alpha 1
        // down to 0.5 over 300 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.5f).setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        animator.start();
        super.showAtLocation(parent, gravity, x, y);
    }

    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (pendingScroll) {
                pendingScroll = false;
                // n is the target's index among the attached children: position minus first
                // visible position. It is only usable when it falls within the current child
                // count.
                int n = scrollTargetPosition - layoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < DateIntervalSelectWindow.this.recyclerView.getChildCount()) {
                    // scrollToPositionWithOffset put the target's top at 0. Scrolling by top minus
                    // headerHeight moves the content down by headerHeight, leaving that gap above
                    // the month.
                    int top = DateIntervalSelectWindow.this.recyclerView.getChildAt(n).getTop() - headerHeight;
                    DateIntervalSelectWindow.this.recyclerView.scrollBy(0, top);
                }
            }
        }
    }
}
