/*
 * Pages through three year grids: the year before the current one, the current year and the year
 * after. The pager opens on the current year. All pages share one MonthManager in single mode, so
 * every page draws the same selection. The inner adapter creates a YearView for each page when
 * needed, caches it by position, and binds it to its year and the shared manager each time it is
 * added. Selecting a page redraws it and reports its year to the scroll listener.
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

public class YearMonthView extends ViewPager {
    private OnDateSelectListener dateSelectListener;
    private OnDateScrollListener dateScrollListener;

    private YearAdapter mAdapter;
    private MonthManager monthManager;
    /**
     * Three consecutive years; page position i shows years.get(i).
     */
    private List<Integer> years;

    public YearMonthView(@NonNull Context context) {
        // This constructor runs init too, so years, mAdapter and monthManager are set.
        super(context);
        init();
    }

    public YearMonthView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private int indexOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date != null ? date : new Date());
        // A null date means today. Returns -1 when the year is not one of the three in years.
        return years.indexOf(calendar.get(Calendar.YEAR));
    }

    private YearView createYearView(int position) {
        YearView yearView = new YearView(getContext());
        // The select listener is copied only when the page view is created, so a page built before
        // setDateSelectListener keeps the listener it had then.
        yearView.setOnDateSelectListener(this.dateSelectListener);
        yearView.setId(position);
        yearView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return yearView;
    }

    private void init() {
        monthManager = new MonthManager();
        monthManager.setMode(DMode.SINGLE);
        monthManager.setEnabled(false);
        Calendar calendar = Calendar.getInstance();

        years = new ArrayList<>();
        // years must be filled before setAdapter and setCurrentItem, because getCount and
        // indexOfYear both read it.
        years.add(calendar.get(Calendar.YEAR) - 1);
        years.add(calendar.get(Calendar.YEAR));
        years.add(calendar.get(Calendar.YEAR) + 1);

        mAdapter = new YearAdapter();
        setAdapter(mAdapter);
        setCurrentItem(indexOfYear(new Date()));

        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getItem returns null for a page that has not been instantiated yet; then there
                // is nothing to redraw.
                YearView yearView = mAdapter.getItem(position);
                if (yearView != null) {
                    yearView.postInvalidate();
                }

                if (dateScrollListener != null) {
                    // Reports the page's year with the month fixed at 1, the same value
                    // getCurrentDate returns.
                    dateScrollListener.onMonthChanged(new MonthBean(years.get(position), 1));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void scrollToSelectedDate() {
        if (!monthManager.getSelectedDates().isEmpty()) {
            // Jumps to the year of the first selected date. With nothing selected, the pager stays
            // on its current page.
            setCurrentItem(indexOfYear(monthManager.parseDate(monthManager.getSelectedDates().get(0))));
        }
        // Because getItemPosition returns POSITION_NONE, this makes the pager remove and re-add
        // its pages, which redraws them from the manager.
        mAdapter.notifyDataSetChanged();
    }

    public MonthBean getCurrentDate() {
        return new MonthBean(years.get(getCurrentItem()), 1);
    }

    public MonthManager getManager() {
        return this.monthManager;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is forced to three sevenths of the width, truncated. For example, width 700
        // gives 300.
        int heightSpec = MeasureSpec.makeMeasureSpec(width / 7 * 3, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    public void setDateScrollListener(OnDateScrollListener dateScrollListener) {
        this.dateScrollListener = dateScrollListener;
    }

    public void setDateSelectListener(OnDateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    class YearAdapter extends PagerAdapter {
        /**
         * destroyItem only detaches a view from the container, so instantiateItem later reuses the
         * cached one.
         */
        private SparseArray<YearView> yearViews = new SparseArray<>();

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return years.size();
        }

        public YearView getItem(int index) {
            return yearViews.get(index);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            YearView yearView = yearViews.get(position);
            if (yearView == null) {
                yearView = createYearView(position);
                yearViews.put(position, yearView);
            }
            // setYear returns early when the view already shows this year, so re-adding a cached
            // page keeps its grid.
            yearView.setYear(years.get(position), monthManager);
            container.addView(yearView);
            return yearView;
        }
    }


}
