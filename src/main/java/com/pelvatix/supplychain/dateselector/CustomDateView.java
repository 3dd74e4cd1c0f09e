/*
 * Vertical scrolling list of months drawn by CalendarAdapter against one MonthManager that starts
 * in SINGLE mode. It covers one year back to one year ahead unless setRange replaces the months.
 * After each pick the OK button is shown only while the manager reports a complete selection, and
 * tapping it hands the mode and the selected date strings to the listener. Scrolling to a month
 * leaves offset pixels above its top. A visible target is scrolled to directly, while an
 * off-screen one is first brought into view and then corrected in onScrolled through pendingScroll
 * and targetPosition.
 */
package com.pelvatix.supplychain.dateselector;

import com.pelvatix.supplychain.base.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomDateView extends FrameLayout {
    private CalendarAdapter calendarAdapter;

    private MonthManager monthManager;
    private OnDateSelectListener dateSelectListener;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private View okButton;

    /**
     * 36dp converted to pixels, kept between the list top and a month that is scrolled to.
     */
    private int offset;
    /**
     * Set when a jump needs a second, offset-correcting scroll after layout; targetPosition is the
     * adapter position to align.
     */
    private boolean pendingScroll = false;
    private int targetPosition = 0;

    public CustomDateView(@NonNull Context context) {
        this(context, null);
    }

    public CustomDateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomDateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.ds_view_date_interval, this);
        init();
    }

    /**
     * Null means today; a month not in the list gives -1, which scrollToIndex rejects.
     */
    private int indexOfDate(List<MonthBean> months, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        MonthBean bean = new MonthBean();
        bean.setYear(calendar.get(Calendar.YEAR));
        bean.setMonth(calendar.get(Calendar.MONTH));
        return months.indexOf(bean);
    }

    private @NonNull
    List<MonthBean> buildMonths(Calendar start, Calendar end) {
        List<MonthBean> months = new ArrayList<>();
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        int startMonth = start.get(Calendar.MONTH);
        int endMonth = end.get(Calendar.MONTH);
        int count = (endYear - startYear) * 12 + endMonth - startMonth;
        for (int i = startMonth; i <= startMonth + count; i++) {
            MonthBean bean = new MonthBean();
            bean.setYear(startYear + (i / 12));
            bean.setMonth(i % 12);
            months.add(bean);
        }
        return months;
    }

    private void init() {
        monthManager = new MonthManager();
        monthManager.setMode(DMode.SINGLE);
        offset = SystemUtils.dpToPx(getContext(), 36);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerScrollListener());
        recyclerView.addItemDecoration(new MothDecoration(getContext(), new MothDecoration.ItemProvider<MonthBean>() {
            @Override
            public MonthBean getItem(int position) {
                // Read lazily while decorating. calendarAdapter is assigned later in init but
                // before the adapter is attached, so it is set whenever this runs.
                return calendarAdapter.getDatas().get(position);
            }
        }));

        okButton = findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateSelectListener != null) {
                    // Reports the raw date strings rather than Dates.
                    dateSelectListener.onSelectDate(monthManager.getMode(), monthManager.getSelectedDates());
                }
            }
        });

        final Calendar start, end;
        start = Calendar.getInstance();
        start.set(Calendar.YEAR, start.get(Calendar.YEAR) - 1);
        end = Calendar.getInstance();
        end.set(Calendar.YEAR, end.get(Calendar.YEAR) + 1);
        List<MonthBean> months = buildMonths(start, end);
        calendarAdapter = new CalendarAdapter(getContext(), R.layout.ds_item_calendar, months, monthManager);
        calendarAdapter.setOnDateSelectListener(new OnDateSelectListener() {
            @Override
            public void onSelectDate(DMode mode, List<String> dates) {
                // Rechecked after every pick, so the button hides again while a selection is
                // incomplete.
                okButton.setVisibility(monthManager.hasCompleteSelection() ? View.VISIBLE : View.GONE);
                calendarAdapter.notifyDataSetChanged();
            }
        });

        recyclerView.setAdapter(calendarAdapter);
        // Nothing is laid out yet, so both visible positions are -1 and the jump takes the
        // pending, two-step path.
        scrollToIndex(indexOfDate(months, new Date()));
    }

    private void scrollToIndex(int index) {
        // An out-of-range index only shows a toast, and the list is not moved.
        if (index < 0 || index >= calendarAdapter.getItemCount()) {
            Toast.makeText(getContext(), "超出范围了", Toast.LENGTH_SHORT).show();
        } else {
            targetPosition = index;
            // Stops any fling so it cannot carry the list past the target.
            recyclerView.stopScroll();
            scrollToPositionWithOffset(index);
        }
    }

    private void scrollToPositionWithOffset(int index) {
        int firstIndex = layoutManager.findFirstVisibleItemPosition();
        int lastIndex = layoutManager.findLastVisibleItemPosition();
        // At or above the first visible item, scrollToPosition puts the target at the top without
        // applying the offset.
        if (index <= firstIndex) {
            recyclerView.scrollToPosition(index);
        } else if (index <= lastIndex) {
            // Children run in adapter order from the first visible item, so this is the target's
            // view. A top of 500 px with a 108 px offset scrolls by 392.
            View targetView = recyclerView.getChildAt(index - firstIndex);
            int top = targetView.getTop() - offset;
            recyclerView.scrollBy(0, top);
        } else {
            // The target is not laid out yet, so this only brings it into view, and onScrolled
            // finishes the alignment.
            recyclerView.scrollToPosition(index);
            pendingScroll = true;
        }
    }

    private class RecyclerScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // One-shot: the flag is cleared first so that the corrective scrollBy, which itself
            // triggers onScrolled, does not repeat.
            if (pendingScroll) {
                pendingScroll = false;
                int firstIndex = layoutManager.findFirstVisibleItemPosition();
                int index = targetPosition - firstIndex;
                // Skips the correction if the target is still not among the attached children.
                if (index >= 0 && index < recyclerView.getChildCount()) {
                    View targetView = recyclerView.getChildAt(index);
                    int top = targetView.getTop() - offset;
                    recyclerView.scrollBy(0, top);
                }
            }
        }
    }

    public void setRange(
            Calendar startRange,
            Calendar endRange,
            Date startDate,
            Date endDate
    ) {
        // Selects the start date and then the end date through the shared manager, before the
        // months are rebuilt.
        monthManager.selectDate(CalendarUtils.formatDate(startDate, "yyyy-M-d"));
        monthManager.selectDate(CalendarUtils.formatDate(endDate, "yyyy-M-d"));

        List<MonthBean> months = buildMonths(startRange, endRange);
        calendarAdapter.replaceData(months);
        // Scrolls to the start date's month, or to today's month when startDate is null.
        scrollToIndex(indexOfDate(months, startDate));
    }

    /**
     * Keeps the default span of one year back to one year ahead and only sets the selected dates.
     */
    public void setDateRange(Date startDate, Date endDate) {
        final Calendar start, end;
        start = Calendar.getInstance();
        start.set(Calendar.YEAR, start.get(Calendar.YEAR) - 1);
        end = Calendar.getInstance();
        end.set(Calendar.YEAR, end.get(Calendar.YEAR) + 1);
        setRange(start, end, startDate, endDate);
    }

    public void setBtnOkVisible(boolean isShow) {
        okButton.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setMode(DMode mode) {
        monthManager.setMode(mode);
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.dateSelectListener = listener;
    }
}
