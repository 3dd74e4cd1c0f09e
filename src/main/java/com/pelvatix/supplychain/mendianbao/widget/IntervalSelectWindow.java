/*
 * Shows the interval calendar in a full-width popup 540dp tall, dims the host activity while it is
 * open, and reports the picked dates to a listener. Setup follows the same path as the shadowed
 * variant: constructor, then initDate, which builds the adapter sharing a MonthManager in interval
 * mode and scrolls to the start month. showAtLocation records the activity window's alpha and
 * fades it down, and dismiss fades back to that recorded value. Both fades go through
 * setWindowAlpha, and mAlphaAnimator holds whichever fade ran last so dismiss can cancel it.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvatix.supplychain.dateselector.CalendarAdapter;
import com.pelvatix.supplychain.dateselector.DateParser;
import com.pelvatix.supplychain.dateselector.OnDateSelectListener;
import com.pelvatix.supplychain.dateselector.DMode;
import com.pelvatix.supplychain.dateselector.DensityUtil;
import com.pelvatix.supplychain.dateselector.MonthBean;
import com.pelvatix.supplychain.dateselector.MonthManager;
import com.pelvatix.supplychain.mendianbao.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class IntervalSelectWindow extends PopupWindow {

    protected Activity mActivity;
    private OnDateSelectListener mOnDateSelectListener;
    private MonthManager mMonthManager;

    private CalendarAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mRecyclerView;
    private TextView mTxtOk;

    private boolean mIsMove = false;                        // 滑动到特定位置
    private int mIndex = 0;                                 // 滑动到对应的position代表第几行
    /**
     * Must equal MothDecoration's 36dp header; it is only read during scrolling, so setting it
     * after initView is early enough.
     */
    private int mHeaderH;
    /**
     * Latest fade started by showAtLocation or dismiss.
     */
    private ValueAnimator mAlphaAnimator;
    /**
     * Activity window alpha captured when the popup was shown; the target of the fade in dismiss.
     */
    private float mAlphaBeforeShow = 1f;

    public IntervalSelectWindow(Activity activity) {
        mActivity = activity;
        View conentView = View.inflate(activity, R.layout.ds_window_date_select, null);
        this.setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(DensityUtil.dp2px(activity, 540));
        this.setAnimationStyle(R.style.DSPopupAnimation);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x0B000000));

        mMonthManager = new MonthManager();
        mMonthManager.setMode(DMode.INTERVAL);
        initView(conentView);

        mHeaderH = DensityUtil.dp2px(activity, 36);
    }

    /**
     * Returns the list index of selectDate's month; an unparsable date means today, and a month
     * outside the list gives -1.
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
     * Counts months from start to end inclusive: for month index 10 of year Y to index 1 of Y+1,
     * totalMonth is 3 and four beans result, the year carrying at index 12. A reversed range gives
     * an empty list.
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
        // Gives the decoration the bean for each visible position so it can label that month's
        // header.
        mRecyclerView.addItemDecoration(new MothDecoration(mActivity, new MothDecoration.ItemProvider<MonthBean>() {
            @Override
            public MonthBean getItem(int position) {
                return (MonthBean) mAdapter.getDatas().get(position);
            }
        }));
        mRecyclerView.addOnScrollListener(new RecyclerViewListener());
        mTxtOk = (TextView) view.findViewById(R.id.txt_ok);
        mTxtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the overridden dismiss, so closing through OK also runs the fade back.
                dismiss();
                if (mOnDateSelectListener != null) {
                    mOnDateSelectListener.onSelectDate(mMonthManager.getMode(), mMonthManager.getSelectedDates());
                }
            }
        });
        mTxtOk.setVisibility(View.GONE);
    }

    /**
     * Out-of-range positions, including -1 for a month not in the list, only show a toast.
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

    /**
     * Scrolls so item n sits just below its header space: above the screen it jumps straight
     * there, on screen it scrolls by the child's top minus the header height, and below the screen
     * it jumps and sets mIsMove so onScrolled finishes the alignment.
     */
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
     * Changes the activity's own window, not the popup: exactly 1f clears FLAG_DIM_BEHIND, and any
     * other value sets it along with the alpha.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha ==1f){
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }else{
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // The fade stops any fade still running from showAtLocation and returns to the alpha the
        // window had before the popup showed; a popup that is not showing leaves it alone.
        if (!isShowing()) {
            return;
        }
        // Closes first and fades afterwards, so the window is gone while the activity brightens
        // over 300 ms.
        super.dismiss();
        if (mAlphaAnimator != null) {
            mAlphaAnimator.cancel();
        }
        // Starts from the current alpha, which can be partway through the opening fade, so the
        // restore never jumps.
        float alpha = mActivity.getWindow().getAttributes().alpha;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(alpha, mAlphaBeforeShow).setDuration(300);
        mAlphaAnimator = valueAnimator;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        valueAnimator.start();
    }

    /**
     * Uses a range from one year before to one year after today's month, for example 25 months
     * when both ends share today's month index.
     */
    public void initDate(String startDate, String endDate) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.YEAR, start.get(Calendar.YEAR) - 1);
        Calendar end = Calendar.getInstance();
        end.set(Calendar.YEAR, end.get(Calendar.YEAR) + 1);

        initDate(start, end, startDate, endDate);
    }

    public void initDate(Calendar start, Calendar end, String startDate, String endDate) {
        mMonthManager.selectDate(startDate);
        mMonthManager.selectDate(endDate);

        List<MonthBean> months = getMonthList(start, end);
        mAdapter = new CalendarAdapter(mActivity, R.layout.ds_item_calendar, months, mMonthManager);
        mAdapter.setOnDateSelectListener(new OnDateSelectListener() {
            @Override
            public void onSelectDate(DMode type, List<String> dates) {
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

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Example: an alpha of 1.0 is stored as mAlphaBeforeShow and faded to 0.7 over 300 ms; the
        // fade starts just before the popup appears.
        float alpha = mActivity.getWindow().getAttributes().alpha;
        mAlphaBeforeShow = alpha;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(alpha, alpha-0.3f).setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        mAlphaAnimator = valueAnimator;
        valueAnimator.start();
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
            // Flag cleared before scrollBy, which calls onScrolled again; the index check skips
            // the correction when the target child is not laid out.
            if (mIsMove) {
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
