/*
 * Shows a right-side panel for picking a start and end date, and on confirm posts the range as a
 * sticky event on the default EventBus. Both dates are kept as yyyyMMdd strings in mStartDate and
 * mEndDate. They start as today, are rewritten by the two picker listeners, and are set back to
 * today by reset. Tapping a date label toggles its picker between shown and gone. Confirm compares
 * the two strings and refuses a start after the end, so the stored values must keep that
 * fixed-width form for the comparison to hold.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.ShipOrderEvent;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ShipOrderWindow extends BaseShadowPopupWindow implements View.OnClickListener {
    /**
     * Inflated once in the constructor; initView looks up every child view through it.
     */
    private final View mRootView;

    private TextView mTxtStartDate;
    private DatePicker mStartPicker;
    private TextView mTxtEndDate;
    private DatePicker mEndPicker;
    private String mStartDate;
    private String mEndDate;

    public ShipOrderWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        mRootView = View.inflate(activity, R.layout.window_ship_order, null);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        // A nearly transparent black background gives a faint tint behind the panel.
        setBackgroundDrawable(new ColorDrawable(0x0B000000));
        initView();
    }

    private void clickConfirm() {
        // String comparison matches date order only because both values are zero-padded
        // eight-digit year-month-day strings. Equal dates pass, so a one-day range is allowed.
        if (mStartDate.compareTo(mEndDate) > 0) {
            ToastUtils.show(mActivity, "开始时间应小于等于结束时间");
            return;
        }
        // Posting sticky lets a subscriber that registers after this call still receive the latest
        // range. The window closes only when the range is valid.
        EventBus.getDefault().postSticky(new ShipOrderEvent(mStartDate, mEndDate));
        dismiss();
    }

    private void initView() {
        // Both bounds default to today, so confirming without changes posts a single-day range.
        // The labels first show this compact form, and after a pick they show the dotted form.
        mEndDate = CalendarUtils.format(new Date(), "yyyyMMdd");
        mStartDate = CalendarUtils.format(new Date(), "yyyyMMdd");
        mTxtStartDate = mRootView.findViewById(R.id.txt_start_date);
        mStartPicker = mRootView.findViewById(R.id.start_picker);
        mTxtStartDate.setText(mStartDate);
        mStartPicker.setCalendar(new Date());
        mTxtEndDate = mRootView.findViewById(R.id.txt_end_date);
        mEndPicker = mRootView.findViewById(R.id.end_picker);
        mTxtEndDate.setText(mEndDate);
        mEndPicker.setCalendar(new Date());
        mStartPicker.setSelectListener(new StartDateSelectListener());
        mTxtStartDate.setOnClickListener(this);
        mEndPicker.setSelectListener(new EndDateSelectListener());
        mTxtEndDate.setOnClickListener(this);
        mRootView.findViewById(R.id.txt_reset_select).setOnClickListener(this);
        mRootView.findViewById(R.id.txt_ok_select).setOnClickListener(this);
    }

    /**
     * Restores the strings, labels and pickers to today, but leaves each picker's visibility as it
     * was.
     */
    private void reset() {
        mEndDate = CalendarUtils.format(new Date(), "yyyyMMdd");
        mStartDate = CalendarUtils.format(new Date(), "yyyyMMdd");

        mTxtStartDate.setText(mStartDate);
        mTxtEndDate.setText(mEndDate);

        mStartPicker.setCalendar(new Date());
        mEndPicker.setCalendar(new Date());
    }

    private void showEndPicker() {
        // Gone becomes visible; visible or invisible becomes gone.
        mEndPicker.setVisibility(mEndPicker.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    private void showStartPicker() {
        mStartPicker.setVisibility(mStartPicker.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_start_date) {
            showStartPicker();
        } else if (v.getId() == R.id.txt_end_date) {
            showEndPicker();
        } else if (v.getId() == R.id.txt_reset_select) {
            reset();
        } else if (v.getId() == R.id.txt_ok_select) {
            clickConfirm();
        }
    }


    private class StartDateSelectListener implements DatePicker.DateSelectListener {
        @Override
        public void onSelected(int year, int month, int day) {
            // The label gets the dotted display form, while the field keeps the compact form that
            // clickConfirm compares. The picker's year, month and day go to getCalendar unchanged.
            mTxtStartDate.setText(CalendarUtils.formatDate(CalendarUtils.getCalendar(year, month, day).getTime(), "yyyy.MM.dd"));
            mStartDate = CalendarUtils.formatDate(CalendarUtils.getCalendar(year, month, day).getTime(), "yyyyMMdd");
        }
    }

    private class EndDateSelectListener implements DatePicker.DateSelectListener {
        @Override
        public void onSelected(int year, int month, int day) {
            // Mirrors the start listener for the end bound, feeding mEndDate used by clickConfirm.
            mTxtEndDate.setText(CalendarUtils.formatDate(CalendarUtils.getCalendar(year, month, day).getTime(), "yyyy.MM.dd"));
            mEndDate = CalendarUtils.formatDate(CalendarUtils.getCalendar(year, month, day).getTime(), "yyyyMMdd");
        }
    }
}
