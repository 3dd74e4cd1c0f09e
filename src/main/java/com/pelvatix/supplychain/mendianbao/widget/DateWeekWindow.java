/*
 * Popup that lets the user pick one of WEEK_NUM periods from a cyclic wheel and shows the chosen
 * label in the start_date text. Wheel row i displays BusinessDataUtils.recentWeekLabel(i + 1), so
 * the stored choice mWeek is one-based and runs from 1 to 8 when set through the wheel. mWeek
 * changes only when a wheel scroll finishes or setCalendar is called, and getSelectCalendar reads
 * it back. initView must run before initStartPicker because it finds the wheel that the picker
 * setup uses.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.analysis.BusinessDataUtils;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class DateWeekWindow extends BaseShadowPopupWindow {

    private Activity mActivity;

    private TextView mStartDate;

    private WheelView mPicker;

    private int mWeek;
    /**
     * Item count returned by the wheel adapter, set once from WEEK_NUM.
     */
    private int mWeekNum;

    private static final int WEEK_NUM = 8;

    public DateWeekWindow(Activity context) {
        super(context);
        mActivity = context;

        View view = View.inflate(context, R.layout.window_date_week, null);
        mWeekNum = WEEK_NUM;

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.BasePopupAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0B000000));

        initView(view);
        initStartPicker();
    }

    private void initStartPicker() {
        mPicker.setViewAdapter(new WeekWheelAdapter(mActivity));
        mPicker.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

            }
        });
        mPicker.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Rows are zero-based while mWeek is one-based. For example, stopping on row 2
                // gives mWeek 3 and the label recentWeekLabel(3). Reading the row only when
                // scrolling finishes skips the rows passed while the wheel spins.
                mWeek = mPicker.getCurrentItem() + 1;
                mStartDate.setText(BusinessDataUtils.recentWeekLabel(mWeek));
            }
        });
        // Starts on row 0, which matches the mWeek of 1 set in initView.
        mPicker.setCurrentItem(0);
    }

    private void initView(View view) {
        mStartDate = view.findViewById(R.id.start_date);
        mWeek = 1;
        mStartDate.setText(BusinessDataUtils.recentWeekLabel(mWeek));
        mPicker = view.findViewById(R.id.picker);
        mPicker.setCyclic(true);
    }

    public int getSelectCalendar() {
        return mWeek;
    }

    public void setCalendar(int week) {
        mWeek = week;
        mStartDate.setText(BusinessDataUtils.recentWeekLabel(mWeek));
        // Inverse of the mapping in onScrollingFinished: week 3 selects row 2.
        mPicker.setCurrentItem(mWeek - 1);
    }

    public void setCalendar(String week) {
        // Null or empty strings are ignored. Any other text must parse as an integer, because
        // Integer.valueOf throws NumberFormatException otherwise.
        if (!TextUtils.isEmpty(week)) {
            setCalendar(Integer.valueOf(week));
        }
    }


    class WeekWheelAdapter extends AbstractWheelTextAdapter {

        WeekWheelAdapter(Context context) {
            super(context);
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Uses the same one-based numbering as mWeek, so row 0 shows label 1.
            return BusinessDataUtils.recentWeekLabel(index + 1);
        }

        @Override
        public int getItemsCount() {
            return mWeekNum;
        }
    }
}
