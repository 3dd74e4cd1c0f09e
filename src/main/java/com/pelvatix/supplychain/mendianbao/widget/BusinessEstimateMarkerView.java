/*
 * Chart marker holding last-year, estimate and day-index text views, which callers fill through
 * the getters. refreshContent hands the highlighted entry's x and formatted y to the CallBack
 * before the library lays the marker out, so text changed in the callback is measured with it. The
 * visibility helpers remove rows from the layout with GONE, and nothing here makes them visible
 * again.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.pelvatix.supplychain.mendianbao.R;

public class BusinessEstimateMarkerView extends MarkerView {

    private TextView mTxtLastYear;
    private TextView mTxtEstimate;
    private TextView mTxtDayIndex;
    private CallBack mCallBack;

    public BusinessEstimateMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mTxtLastYear = findViewById(R.id.txt_last_year);
        mTxtEstimate = findViewById(R.id.txt_estimate);
        mTxtDayIndex = findViewById(R.id.txt_day_index);
    }

    /**
     * A zero x offset and negative height put the marker above the point, extending right;
     * getOffsetRight mirrors it so the marker extends left.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(getWidth() * 0.0f, -getHeight());
    }

    @Override
    public MPPointF getOffsetRight() {
        return new MPPointF(-getWidth(), -getHeight());
    }

    public TextView getTxtDayIndex() {
        return mTxtDayIndex;
    }

    public TextView getTxtEstimate() {
        return mTxtEstimate;
    }

    public TextView getTxtLastYear() {
        return mTxtLastYear;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (mCallBack != null) {
            mCallBack.onCallBack(e.getX(), String.format("%s", e.getY()));
        }
        super.refreshContent(e, highlight);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Hides only the last-year line; setLastYearAndEstimateGone also hides the estimate line.
     */
    public void setViewGone() {
        mTxtLastYear.setVisibility(View.GONE);
    }

    public void setLastYearAndEstimateGone() {
        mTxtLastYear.setVisibility(View.GONE);
        mTxtEstimate.setVisibility(View.GONE);
    }

    public interface CallBack {
        void onCallBack(float x, String y);
    }
}
