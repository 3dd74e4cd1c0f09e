/*
 * ViewPager with one MonthView page per month, from the current month one year back to the same
 * month one year ahead, all bound to a single MonthManager. Pages are created on demand, cached by
 * position and rebound on each instantiation. refresh() jumps to the first selected date and
 * forces every live page to rebind. A page change redraws the new page and reports its MonthBean
 * to the scroll listener, and the height is forced to six rows of square cells.
 */
package com.pelvatix.supplychain.dateselector;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarView extends ViewPager {

    private MonthManager monthManager;

    private List<MonthBean> months;

    private MonthAdapter mAdapter;

    private OnDateSelectListener dateSelectListener;

    private OnDateScrollListener dateScrollListener;

    public CalendarView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        monthManager = new MonthManager();
        monthManager.setMode(DMode.WEEK);
        // Starts in WEEK mode with setEnabled(false); owners such as CalendarDialog set the mode
        // they need through getManager().
        monthManager.setEnabled(false);
        final Calendar start, end;
        start = Calendar.getInstance();
        // The same month one year back and one year ahead gives 25 months, with the current month
        // at index 12.
        start.set(Calendar.YEAR, start.get(Calendar.YEAR) - 1);
        end = Calendar.getInstance();
        end.set(Calendar.YEAR, end.get(Calendar.YEAR) + 1);
        months = buildMonths(start, end);
        mAdapter = new MonthAdapter();
        setAdapter(mAdapter);
        // Today's month is always inside the range built above, so this index is never -1 here.
        setCurrentItem(indexOfDate(new Date()));
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page may not be instantiated yet, in which case getItem returns null and
                // there is nothing to redraw.
                MonthView monthView = mAdapter.getItem(position);
                if (monthView != null) {
                    monthView.postInvalidate();
                }
                if (dateScrollListener != null) {
                    dateScrollListener.onMonthChanged(months.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Looks up a fresh MonthBean carrying only year and month, so the match depends on
     * MonthBean.equals. A month outside the range gives -1, and a null date means today.
     */
    private int indexOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        MonthBean bean = new MonthBean();
        bean.setYear(calendar.get(Calendar.YEAR));
        bean.setMonth(calendar.get(Calendar.MONTH));
        return months.indexOf(bean);
    }

    private MonthView createMonthView(int position) {
        MonthView monthView = new MonthView(getContext());
        // The listener is read only at creation, so setDateSelectListener reaches just the pages
        // created after it.
        monthView.setOnDateSelectListener(dateSelectListener);
        monthView.setId(position);
        monthView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        return monthView;
    }

    private @NonNull
    List<MonthBean> buildMonths(Calendar start, Calendar end) {
        List<MonthBean> months = new ArrayList<>();
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        int startMonth = start.get(Calendar.MONTH);
        int endMonth = end.get(Calendar.MONTH);
        // Months between the two ends. April one year back to April one year ahead gives 24, and
        // the loop runs i from 3 to 27, with 27 mapping to start year + 2 and month 3.
        int count = (endYear - startYear) * 12 + endMonth - startMonth;
        for (int i = startMonth; i <= startMonth + count; i++) {
            MonthBean bean = new MonthBean();
            bean.setYear(startYear + (i / 12));
            bean.setMonth(i % 12);
            months.add(bean);
        }
        return months;
    }

    public void refresh() {
        // Only the first selected date decides which page is shown.
        if (!monthManager.getSelectedDates().isEmpty()) {
            setCurrentItem(indexOfDate(monthManager.parseDate(monthManager.getSelectedDates().get(0))));
        }
        mAdapter.notifyDataSetChanged();
    }

    class MonthAdapter extends PagerAdapter {
        /**
         * Views are kept after destroyItem, so each position is built once and this holds at most
         * one view per month.
         */
        private SparseArray<MonthView> monthViews = new SparseArray<>();

        public MonthAdapter() { }

        public MonthView getItem(int position) {
            return monthViews.get(position);
        }

        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every live page,
            // which is what rebinds them in refresh().
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MonthView monthView = monthViews.get(position);
            if (monthView == null) {
                monthView = createMonthView(position);
                monthViews.put(position, monthView);
            }
            // Rebinding even a cached view picks up changes in the shared manager.
            monthView.bind(months.get(position), monthManager);
            container.addView(monthView);
            return monthView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in monthViews for reuse.
            container.removeView((View) object);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division gives square cells in seven columns and six rows, the most
        // getWeekRowCount can return. A width of 1080 gives 154 * 6 = 924.
        int height = width / 7 * 6;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MonthManager getManager() {
        return monthManager;
    }

    public MonthBean getCurrentDate() {
        return months.get(getCurrentItem());
    }

    public void setDateScrollListener(OnDateScrollListener listener) {
        this.dateScrollListener = listener;
    }

    public void setDateSelectListener(OnDateSelectListener listener) {
        this.dateSelectListener = listener;
    }

    public void setMode(DMode mode) {
        monthManager.setMode(mode);
    }

}
