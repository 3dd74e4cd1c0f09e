/*
 * Chart marker that appears above a highlighted MPAndroidChart entry and reports that entry to a
 * caller. refreshContent passes the entry's x, and its y as text, to the CallBack before the
 * library measures and lays out the marker. Text set on the amount and percent views inside the
 * callback is therefore included in that layout.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.pelvatix.supplychain.mendianbao.R;

public class BusinessDataDetailsMarkerView extends MarkerView {

    private TextView mTxtAmount;
    private TextView mTxtPercent;
    private CallBack mCallBack;

    public BusinessDataDetailsMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mTxtAmount = findViewById(R.id.txt_amount);
        mTxtPercent = findViewById(R.id.txt_percent);
    }

    /**
     * Places the marker's bottom-left corner on the point; getOffsetRight shifts it one width left
     * so its bottom-right corner sits there instead.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(getWidth() * 0.0f, -getHeight());
    }

    @Override
    public MPPointF getOffsetRight() {
        return new MPPointF(-getWidth(), -getHeight());
    }

    public TextView getmTxtAmount() {
        return mTxtAmount;
    }

    public TextView getmTxtPercent() {
        return mTxtPercent;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (mCallBack != null) {
            // y becomes text through %s, so 12.5f gives "12.5".
            mCallBack.onCallBack(e.getX(), String.format("%s", e.getY()));
        }
        super.refreshContent(e, highlight);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void setmTxtAmount(TextView mTxtAmount) {
        this.mTxtAmount = mTxtAmount;
    }

    public void setmTxtPercent(TextView mTxtPercent) {
        this.mTxtPercent = mTxtPercent;
    }

    public interface CallBack {
        void onCallBack(float x, String y);
    }
}
