/*
 * Chart marker with estimate, adjust and real text fields, exposed through getters so the owner
 * can fill them. On each highlight, refreshContent passes the entry's x, and its y as text, to the
 * CallBack. It then lets MarkerView measure and lay out the view, so text set in the callback is
 * sized for this draw.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.pelvatix.supplychain.mendianbao.R;

public class FoodEstimateAnalyzeMarkerView extends MarkerView {
    private TextView mTxtEstimate;
    private TextView mTxtAdjust;
    private TextView mTxtReal;
    private CallBack mCallBack;

    public FoodEstimateAnalyzeMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mTxtEstimate = findViewById(R.id.txt_estimate);
        mTxtAdjust = findViewById(R.id.txt_adjust);
        mTxtReal = findViewById(R.id.txt_real);
    }

    @Override
    public MPPointF getOffset() {
        // Places the marker's bottom-left corner on the point, so the marker draws above and to
        // the right.
        return new MPPointF(0, -getHeight());
    }

    @Override
    public MPPointF getOffsetRight() {
        // Also shifts by the full width, so the marker draws above and to the left of the point.
        return new MPPointF(-getWidth(), -getHeight());
    }

    public TextView getmTxtAdjust() {
        return mTxtAdjust;
    }

    public TextView getmTxtEstimate() {
        return mTxtEstimate;
    }

    public TextView getmTxtReal() {
        return mTxtReal;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (mCallBack != null) {
            // %s prints the float as Float.toString does, so 12.5 gives "12.5" and 3 gives "3.0".
            mCallBack.onCallBack(e.getX(),String.format("%s", e.getY()));
        }
        super.refreshContent(e, highlight);
    }
    public interface CallBack {
        void onCallBack(float position,String value);
    }
}
