// Stand-in for MPAndroidChart (com.github.mikephil.charting): a y axis (left or right), with room
// kept above and below the data and where its labels go.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private final boolean mInverted = false;
    private final float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public boolean isInverted() {
        return mInverted;
    }

    /** Room below the lowest value, in percent of the data range. */
    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        // For flat data the stub pads by a range of max(|dataMax|, 1), whereas the library first
        // widens min and max by 1 each. With all values at 50, the stub gives 45 to 55 and the
        // library gives 48.8 to 51.2.
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = Math.max(Math.abs(dataMax), 1f);
        }
        super.calculate(dataMin - range / 100f * mSpacePercentBottom, dataMax + range / 100f * mSpacePercentTop);
    }
}
