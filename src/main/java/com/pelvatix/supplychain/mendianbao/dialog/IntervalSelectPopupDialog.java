/*
 * Shows a date-interval picker as a dialog sized to 90% of screen width and 80% of screen height.
 * It lists the months between two bounds and opens on the start date's month. The expected order
 * is newInstance, which binds the activity and resets the static month manager in interval mode,
 * then initDate, which seeds the start and end selection and builds the month list, then show.
 * Each date tap re-checks the shared month manager, and the OK button is shown only while the
 * manager reports a complete selection. Moves align a month just below a header mHeaderH pixels
 * tall, and the scroll listener finishes the alignment when the month starts off screen.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.pelvatix.supplychain.mendianbao.widget.MothDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Dialog for picking a date interval from a scrolling month list. The month manager and
 * header height are static and are shared by every instance that newInstance creates.
 */
public class IntervalSelectPopupDialog extends DialogFragment {

    private RecyclerView mRecyclerView;
    private CalendarAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private List<MonthBean> mMonthBeen;
    /**
     * Set when the target month lay below the visible rows, telling the scroll listener to finish
     * aligning it.
     */
    private boolean mIsMove = false;
    /**
     * Position of the most recent month move that passed the range check.
     */
    private int mIndex = 0;
    private BaseLoadActivity mActivity;
    private static MonthManager mMonthManager;
    private OnDateSelectListener mOnDateSelectListener;
    private TextView mTxtOk;
    /**
     * Start date text in "yyyy-M-d" form, used to pick the month shown first.
     */
    private String mStartDate;
    private static int mHeaderH;//头部的高度

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the title bar before any content is attached, as window features must be requested
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.layout_window_date_select, null);

        initView(view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: a 1080 x 1920 screen gives a 972 x 1536 dialog.
            int width = (int) (dm.widthPixels * 0.9);
            int height = (int) (dm.heightPixels * 0.8);
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * 根据开始日期获得所在月份在列表中的位置
     */
    private int getCurrentPoint(List<MonthBean> month, String startDate) {
        Date date = DateParser.parse(startDate, "yyyy-M-d");
        // When parsing yields null, today's month is used instead.
        if (date == null) {
            date = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        MonthBean monthBean = new MonthBean();
        monthBean.setYear(calendar.get(Calendar.YEAR));
        monthBean.setMonth(calendar.get(Calendar.MONTH));

        // Matches by MonthBean equality. Returns -1 when the month is not in the list, and move
        // turns that into a toast.
        return month.indexOf(monthBean);
    }

    private List<MonthBean> getMonthList(Calendar minCalendar, Calendar maxCalendar) {
        List<MonthBean> list = new ArrayList<>();

        int minYear = minCalendar.get(Calendar.YEAR);
        int maxYear = maxCalendar.get(Calendar.YEAR);

        int minMonth = minCalendar.get(Calendar.MONTH);
        // Months are counted on a zero-based index, and each i is split into a year offset and a
        // month. Example: min in November (10) of year Y and max in February (1) of Y+1 give
        // countMonth 1*12+1-10 = 3. So i runs from 10 to 13, yielding November Y, December Y,
        // January Y+1 and February Y+1.
        int countMonth = (maxYear - minYear) * 12 + maxCalendar.get(Calendar.MONTH) - minMonth;
        for (int i = minMonth; i <= countMonth + minMonth; i++) {
            MonthBean monthBean = new MonthBean();
            int y = i / 12;
            monthBean.setYear(minYear + y);
            int m = i % 12;
            monthBean.setMonth(m);
            list.add(monthBean);
        }
        return list;
    }

    private void initView(View view) {
        // newInstance must have run before this, since mActivity is set there.
        mLinearLayoutManager = new LinearLayoutManager(mActivity);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Gives the decoration the month at each adapter position.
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
                // The dialog closes before the listener runs. Mode and dates are read from the
                // shared month manager.
                dismiss();
                if (mOnDateSelectListener != null) {
                    mOnDateSelectListener.onSelectDate(mMonthManager.getMode(), mMonthManager.getSelectedDates());
                }
            }
        });
        // Starts hidden. The adapter's date listener below shows it only while the month manager
        // reports a complete selection.
        mTxtOk.setVisibility(View.GONE);

        // The month list and start date used here come from initDate.
        mAdapter = new CalendarAdapter(mActivity, R.layout.ds_item_calendar, mMonthBeen, mMonthManager);
        //日历单击日期的处理
        mAdapter.setOnDateSelectListener(new OnDateSelectListener() {
            @Override
            public void onSelectDate(DMode selectType, List<String> list) {
                mTxtOk.setVisibility(mMonthManager.hasCompleteSelection() ? View.VISIBLE : View.GONE);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Opens on the start date's month.
        move(getCurrentPoint(mMonthBeen, mStartDate));
    }

    private void move(int n) {
        // Rejects -1 from getCurrentPoint, and any index past the list, with a toast, and leaves
        // the scroll where it is.
        if (n < 0 || n >= mAdapter.getItemCount()) {
            Toast.makeText(mActivity, "超出范围了", Toast.LENGTH_SHORT).show();
            return;
        }
        mIndex = n;
        // Stops any fling first so it cannot carry the list past the target.
        mRecyclerView.stopScroll();
        moveToPosition(n);
    }

    private void moveToPosition(int n) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // At or above the first visible row, scrollToPosition alone brings the month to the top.
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // The month is visible, and its child index is n minus the first visible position.
            // Scrolling by its top minus the header height puts it just under the header. Example:
            // first visible 4 and n 6 give child 2.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop() - mHeaderH;
            mRecyclerView.scrollBy(0, top);
        } else {
            // Below the visible rows, scrollToPosition only brings the month into view at the
            // bottom. The flag lets onScrolled do the final alignment after layout.
            mRecyclerView.scrollToPosition(n);
            mIsMove = true;
        }
    }

    /**
     * 创建选择时间的弹窗
     *
     * @return the dialog
     */
    public static IntervalSelectPopupDialog newInstance(BaseLoadActivity activity) {
        IntervalSelectPopupDialog selectPopupDialog = new IntervalSelectPopupDialog();
        selectPopupDialog.mActivity = activity;
        // The static manager is replaced on every call, so a new dialog drops any earlier
        // selection.
        mMonthManager = new MonthManager();
        mMonthManager.setMode(DMode.INTERVAL);
        // 36dp converted to pixels for this activity. Moves subtract it so that a month sits below
        // the header.
        mHeaderH = DensityUtil.dip2px(activity, 36);

        return selectPopupDialog;
    }

    /**
     * 初始化数据
     */
    public void initDate(Calendar min, Calendar max, String startDate, String endDate) {
        mStartDate = startDate;
        // Start and end are both handed to the shared month manager, in that order, before the
        // month list is built.
        mMonthManager.selectDate(startDate);
        mMonthManager.selectDate(endDate);

        List<MonthBean> months = getMonthList(min, max);

        // Once the view exists, the same list object that initView passed to the adapter is
        // refilled and the adapter is notified. Before that, the new list is only stored for
        // initView.
        if (mAdapter != null) {
            mMonthBeen.clear();
            mMonthBeen.addAll(months);
            mAdapter.notifyDataSetChanged();
        } else {
            mMonthBeen = months;
        }

        // Rescrolls only when called after the view was created. Otherwise initView does the first
        // move.
        if (mRecyclerView != null && mAdapter != null) {
            move(getCurrentPoint(mMonthBeen, mStartDate));
        }
    }

    /**
     * recycleview的监听
     */
    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The flag is cleared first, so the corrective scrollBy, which fires onScrolled again,
            // does not repeat the alignment.
            if (mIsMove) {
                mIsMove = false;
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                // If the target is not among the laid-out children, no adjustment is made.
                if (0 <= n && n < mRecyclerView.getChildCount()) {
                    int top = mRecyclerView.getChildAt(n).getTop() - mHeaderH;
                    mRecyclerView.scrollBy(0, top);
                }
            }

        }
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        mOnDateSelectListener = listener;
    }

    public void show() {
        FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
        // Added by the tag "interval" with no container, as a dialog. commitAllowingStateLoss lets
        // the add go ahead even after the activity has saved its state, though the add may then be
        // lost on restore.
        fragmentTransaction.add(this, "interval");
        fragmentTransaction.commitAllowingStateLoss();
    }
}
