// Stand-in for MPAndroidChart (com.github.mikephil.charting): a bar chart view; its y range always
// takes in 0, where the bars start.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {

    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars = false;
    private boolean mHighlightFullBar = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /** With fit bars, the x range reaches half a bar past the first and last bar. */
    @Override
    protected void calcMinMax() {
        if (mData == null) {
            return;
        }
        float half = mFitBars ? mData.getBarWidth() / 2f : 0f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        calcYAxis(mAxisLeft);
        calcYAxis(mAxisRight);
    }

    @Override
    protected void calcYAxis(YAxis axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        // Every data set counts for both axes here, whatever its axis dependency, while the
        // library's BarChart takes each axis's range only from the sets bound to that axis.
        for (IBarDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
            }
        }
        if (min == Float.MAX_VALUE) {
            min = 0f;
            max = 0f;
        }
        axis.calculate(Math.min(min, 0f), Math.max(max, 0f));
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /**
     * The flag is only stored and nothing in this class reads it, while in the library it makes a
     * tap on a stacked bar highlight the whole bar instead of one stack entry.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBar = enabled;
    }

}
