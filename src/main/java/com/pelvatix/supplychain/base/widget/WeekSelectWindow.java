/*
 * A full-screen popup for picking a week. A date label shows the week text, previous and next
 * shift it by one week, and confirm parses the label back to a Date and hands it to the listener
 * before closing. The label text is the only state, so each shift and the confirm start from the
 * label's current text, parsed as "yyyy.MM.dd". setCalendar sets the starting week.
 */
package com.pelvatix.supplychain.base.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.base.util.DataUtils;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Date;

public class WeekSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    private View mRootView;
    private TextView mTxtDate;
    private OnSelectedListener mListener;

    public WeekSelectWindow(Activity activity) {
        super(activity);

        mRootView = View.inflate(activity, R.layout.base_window_week_select, null);
        // A click on the root view matches none of the ids in onClick and reaches dismiss.
        mRootView.setOnClickListener(this);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Color 0 makes the popup background fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        initView();
    }

    private void initView() {
        mTxtDate = (TextView) mRootView.findViewById(R.id.txt_date);
        ((TextView) mRootView.findViewById(R.id.txt_confirm)).setOnClickListener(this);
        ((LinearLayout) mRootView.findViewById(R.id.llayout_next_week)).setOnClickListener(this);
        ((LinearLayout) mRootView.findViewById(R.id.llayout_pre_week)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llayout_pre_week) {
            mTxtDate.setText(DataUtils.getWeekStr(CalendarUtils.parse(mTxtDate.getText().toString(), "yyyy.MM.dd"), -1));
            // Returns so that moving between weeks keeps the window open.
            return;
        } else if (v.getId() == R.id.llayout_next_week) {
            mTxtDate.setText(DataUtils.getWeekStr(CalendarUtils.parse(mTxtDate.getText().toString(), "yyyy.MM.dd"), 1));
            return;
        } else if (v.getId() == R.id.txt_confirm) {
            if (mListener != null) {
                mListener.onSelected(CalendarUtils.parse(mTxtDate.getText().toString(), "yyyy.MM.dd"));
            }
        }
        // Reached by confirm and by clicks on the root view.
        dismiss();
    }

    public void setCalendar(Date mCalendar) {
        // Replaces the label with the week text for the given date, which becomes the base for
        // later shifts and the confirmed value.
        mTxtDate.setText(DataUtils.getWeekStr(mCalendar));
    }

    public void setListener(OnSelectedListener listener) {
        mListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(Date calendar);
    }
}
