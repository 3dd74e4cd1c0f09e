// Stand-in for MPAndroidChart (com.github.mikephil.charting): a bar series with its border,
// shadow and highlight settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    /**
     * These values are fixed here, whereas the library's BarDataSet has setBarBorderColor,
     * setBarBorderWidth and setBarShadowColor.
     */
    private final int mBarBorderColor = Color.BLACK;
    private final float mBarBorderWidth = 0f;
    private final int mBarShadowColor = Color.rgb(215, 215, 215);
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        mHighLightColor = Color.BLACK;
    }

    @Override
    public int getBarBorderColor() {
        return mBarBorderColor;
    }

    @Override
    public float getBarBorderWidth() {
        return mBarBorderWidth;
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }

    /** Alpha (0-255) of the highlight drawn over a selected bar. */
    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    @Override
    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }
}
