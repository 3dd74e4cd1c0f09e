/*
 * Shows a month-by-month calendar in a shadowed popup where the user picks a date interval, then
 * hands the picked dates to a listener. The constructor builds the view and a MonthManager in
 * interval mode. initDate must run next, because it creates the CalendarAdapter that move and the
 * decoration's provider read. The adapter and the window share that MonthManager, so taps in the
 * list change the selection the OK button later reports.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.dateselector.CalendarAdapter;
import com.pelvatix.supplychain.dateselector.DateParser;
import com.pelvatix.supplychain.dateselector.OnDateSelectListener;
import com.pelvatix.supplychain.dateselector.DMode;
import com.pelvatix.supplychain.dateselector.DensityUtil;
import com.pelvatix.supplychain.dateselector.MonthBean;
import com.pelvatix.supplychain.dateselector.MonthManager;
import com.pelvatix.supplychain.mendianbao.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class IntervalSelectPopupWindow extends BaseShadowPopupWindow {

    private BaseLoadActivity mActivity;
    private OnDateSelectListener mOnDateSelectListener;
    private MonthManager mMonthManager;

    private CalendarAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mRecyclerView;
    private TextView mTxtOk;

    private boolean mIsMove = false;                        // 滑动到特定位置
    private int mIndex = 0;                                 // 滑动到对应的position代表第几行
    /**
     * Same 36dp height that MothDecoration reserves above each month, so scroll targets land just
     * under their header.
     */
    private int mHeaderH;

    public IntervalSelectPopupWindow(BaseLoadActivity activity) {
        super(activity);
        mActivity = activity;
        View conentView = View.inflate(activity, R.layout.layout_window_date_select, null);
        this.setContentView(conentView);
        this.setWidth(AutoUtils.getPercentWidthSize(860));
        this.setHeight(AutoUtils.getPercentWidthSize(1000));
        this.setAnimationStyle(R.style.RightAnimation);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x0B000000));

        mMonthManager = new MonthManager();
        mMonthManager.setMode(DMode.INTERVAL);
        mHeaderH = DensityUtil.dp2px(activity, 36);
        initView(conentView);
    }

    /**
     * Parses selectDate as year-month-day without zero padding, falling back to today when parsing
     * gives null, and finds its month by MonthBean equality; a month outside the list yields -1,
     * which move turns into a toast.
     */
    private int getCurrentPoint(List<MonthBean> months, String selectDate) {
        int point;
        Date date = DateParser.parse(selectDate, "yyyy-M-d");
        if (date == null) {
            date = new Date();
        }
        // 由日期得到月份对象，在集合对象得到月份对象的位置
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        MonthBean monthBean = new MonthBean();
        monthBean.setYear(calendar.get(Calendar.YEAR));
        monthBean.setMonth(calendar.get(Calendar.MONTH));
        point = months.indexOf(monthBean);
        return point;
    }

    /**
     * One MonthBean per month from start's month to end's month inclusive, ignoring days. Example:
     * month index 10 of year Y to month index 1 of Y+1 gives totalMonth = 12 + 1 - 10 = 3, so
     * offsets 0..3 become (Y,10), (Y,11), (Y+1,0), (Y+1,1) through the /12 carry and %12 wrap. An
     * end earlier than start makes totalMonth negative and the list empty.
     */
    private List<MonthBean> getMonthList(Calendar start, Calendar end) {
        List<MonthBean> months = new ArrayList<>();
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        int startMonth = start.get(Calendar.MONTH);
        int endMonth = end.get(Calendar.MONTH);
        int totalMonth = (endYear - startYear) * 12 + endMonth - startMonth;
        for (int i = totalMonth; i >= 0; i--) {
            MonthBean month = new MonthBean();
            month.setYear(startYear + (startMonth + (totalMonth - i)) / 12);
            month.setMonth((startMonth + (totalMonth - i)) % 12);
            months.add(month);
        }
        return months;
    }

    /**
     * 初始化View
     */
    private void initView(View view) {
        mLinearLayoutManager = new LinearLayoutManager(mActivity);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Supplies the bean behind each visible position for the header label; items only exist
        // once initDate has set mAdapter.
        mRecyclerView.addItemDecoration(new MothDecoration(mActivity, new MothDecoration.ItemProvider<MonthBean>() {
            @Override
            public MonthBean getItem(int position) {
                return (MonthBean) mAdapter.getDatas().get(position);
            }
        }));
        mRecyclerView.addOnScrollListener(new RecyclerViewListener());
        mTxtOk = (TextView) view.findViewById(R.id.txt_ok);
        // Closes the popup before reporting the manager's mode and dates; with no listener set
        // nothing is reported.
        mTxtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mOnDateSelectListener != null) {
                    mOnDateSelectListener.onSelectDate(mMonthManager.getMode(), mMonthManager.getSelectedDates());
                }
            }
        });
        mTxtOk.setVisibility(View.GONE);
    }

    /**
     * mIndex keeps the target for the scroll listener, and stopScroll halts any fling that would
     * override the jump.
     */
    private void move(int position) {
        if (position >= 0 && position < mAdapter.getItemCount()) {
            mIndex = position;
            mRecyclerView.stopScroll();
            moveToPosition(position);
        } else {
            Toast.makeText(mActivity, "超出范围了", Toast.LENGTH_SHORT).show();
        }
    }

    private void moveToPosition(int n) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop() - mHeaderH;
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
            mIsMove = true;
        }
    }

    /**
     * Feeds startDate and then endDate to the shared manager, builds the month list and attaches a
     * new adapter; a second call does not clear earlier selections here.
     */
    public void initDate(Calendar start, Calendar end, String startDate, String endDate) {
        mMonthManager.selectDate(startDate);
        mMonthManager.selectDate(endDate);

        List<MonthBean> months = getMonthList(start, end);
        mAdapter = new CalendarAdapter(mActivity, R.layout.ds_item_calendar, months, mMonthManager);
        mAdapter.setOnDateSelectListener(new OnDateSelectListener() {
            @Override
            public void onSelectDate(DMode type, List<String> dates) {
                // OK appears only while the manager reports a complete selection.
                mTxtOk.setVisibility(mMonthManager.hasCompleteSelection() ? View.VISIBLE : View.GONE);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        int n = getCurrentPoint(months, startDate);
        move(n);
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        mOnDateSelectListener = onDateSelectListener;
    }

    private class RecyclerViewListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (mIsMove) {
                // Cleared before scrollBy because scrollBy fires onScrolled again; the range check
                // skips the correction if the target is still not laid out.
                mIsMove = false;
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < recyclerView.getChildCount()) {
                    int top = recyclerView.getChildAt(n).getTop() - mHeaderH;
                    recyclerView.scrollBy(0, top);
                }
            }
        }
    }
}
