/*
 * Chart marker with estimate and adjust text fields, exposed through getters for the owner to
 * fill. refreshContent hands the highlighted entry's x, and its y as text, to the CallBack before
 * MarkerView measures and lays out the view, so text set in the callback is sized for this draw.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.pelvatix.supplychain.mendianbao.R;

public class FoodEstimateMarkerView extends MarkerView {
    private final TextView mTxtEstimate;
    private final TextView mTxtAdjust;
    private CallBack mCallBack;

    public FoodEstimateMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mTxtEstimate = findViewById(R.id.txt_estimate);
        mTxtAdjust = findViewById(R.id.txt_adjust);
    }

    @Override
    public MPPointF getOffset() {
        // Puts the marker's bottom-left corner on the point, drawing it above and to the right.
        return new MPPointF(0, -getHeight());
    }

    @Override
    public MPPointF getOffsetRight() {
        // Shifts left by the whole width as well, drawing the marker above and to the left.
        return new MPPointF(-getWidth(), -getHeight());
    }

    public TextView getmTxtAdjust() {
        return mTxtAdjust;
    }

    public TextView getmTxtEstimate() {
        return mTxtEstimate;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (mCallBack != null) {
            // The y value is formatted with %s, so whole numbers keep a decimal: 3 gives "3.0".
            mCallBack.onCallBack(e.getX(), String.format("%s", e.getY()));
        }
        super.refreshContent(e, highlight);
    }


    public interface CallBack {
        void onCallBack(float position, String value);
    }
}
