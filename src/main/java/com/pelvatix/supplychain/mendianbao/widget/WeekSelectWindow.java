/*
 * Full-screen popup for stepping through weeks and confirming one. The chosen date is kept only as
 * the text of mTxtDate. Each previous or next click parses that text as "yyyy.MM.dd", shifts it by
 * one week through WeekDateUtils and writes it back. Confirm parses the text, passes the Date to
 * the listener and dismisses. The text set by setCalendar must therefore parse with that same
 * pattern.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.util.DateUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.analysis.WeekDateUtils;

import java.util.Date;

public class WeekSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {
    private View mRootView;
    private TextView mTxtDate;
    private OnSelectedListener mListener;

    public interface OnSelectedListener {
        void onSelected(Date date);
    }

    public WeekSelectWindow(Activity context) {
        super(context);
        mRootView = View.inflate(context, R.layout.window_week_select,null);
        // The root covers the whole screen, so a tap outside the inner buttons lands here, falls
        // to the final else branch in onClick and dismisses.
        mRootView.setOnClickListener(this);
        this.setContentView(mRootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        initView();
    }

    private void initView() {
        mTxtDate = (TextView) mRootView.findViewById(R.id.txt_date);
        TextView confirm = (TextView) mRootView.findViewById(R.id.txt_confirm);
        LinearLayout llayoutNextWeek = (LinearLayout) mRootView.findViewById(R.id.llayout_next_week);
        LinearLayout llayoutPreWeek = (LinearLayout) mRootView.findViewById(R.id.llayout_pre_week);
        confirm.setOnClickListener(this);
        llayoutNextWeek.setOnClickListener(this);
        llayoutPreWeek.setOnClickListener(this);
    }

    public void setCalendar(Date date) {
        mTxtDate.setText(WeekDateUtils.format(date));
    }

    public void setListener(OnSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.llayout_pre_week) {
            // The text is the only state; e.g. a shown week parsed to a date moves back by
            // shiftWeek(date, -1).
            Date date = DateUtils.parse(mTxtDate.getText().toString(), "yyyy.MM.dd");
            mTxtDate.setText(WeekDateUtils.shiftWeek(date, -1));
        } else if (view.getId() == R.id.llayout_next_week) {
            Date date = DateUtils.parse(mTxtDate.getText().toString(), "yyyy.MM.dd");
            mTxtDate.setText(WeekDateUtils.shiftWeek(date, 1));
        } else if (view.getId() == R.id.txt_confirm && mListener != null) {
            mListener.onSelected(DateUtils.parse(mTxtDate.getText().toString(), "yyyy.MM.dd"));
            this.dismiss();
        } else {
            this.dismiss();
        }
    }
}
