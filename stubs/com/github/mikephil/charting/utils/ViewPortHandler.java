// Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart's content area and its
// zoom/scroll matrix (touch matrix), limited to the scale range the visible x range allows.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {

    protected final Matrix mMatrixTouch = new Matrix();
    protected RectF mContentRect = new RectF();
    protected float mChartWidth;
    protected float mChartHeight;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;
    private final float[] mValues = new float[9];

    /**
     * Only stores the size; MPAndroidChart's version also re-applies the current offsets to the
     * content rectangle, so here restrainViewPort must be called afterwards.
     */
    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    /** Whether a pixel x lies right of (or on) the content's left edge. */
    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1f;
    }

    /** Whether a pixel x lies left of (or on) the content's right edge. */
    public boolean isInBoundsRight(float x) {
        return mContentRect.right >= x - 1f;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public void setMinimumScaleX(float scale) {
        mMinScaleX = scale;
    }

    public void setMaximumScaleX(float scale) {
        mMaxScaleX = scale;
    }

    /**
     * Takes over the given matrix as the new zoom/scroll state (after limiting it) and redraws
     * the chart when asked.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        limitTransAndScale(mMatrixTouch);
        if (invalidate && chart != null) {
            chart.invalidate();
        }
        newMatrix.set(mMatrixTouch);
        return newMatrix;
    }

    /** Scrolls the content so that what is now drawn at pixel x sits at the content's left edge. */
    public void translateToX(float pixelX, View chart) {
        Matrix m = new Matrix(mMatrixTouch);
        m.postTranslate(mContentRect.left - pixelX, 0f);
        refresh(m, chart, true);
    }

    /**
     * Only the x scale and x translation are limited; the library also clamps the y scale and y
     * translation, so here vertical zoom and scroll pass through unchanged.
     */
    private void limitTransAndScale(Matrix matrix) {
        matrix.getValues(mValues);
        float scaleX = mValues[Matrix.MSCALE_X];
        if (mMaxScaleX >= mMinScaleX) {
            scaleX = Math.min(Math.max(scaleX, mMinScaleX), mMaxScaleX);
        }
        float width = mContentRect.width();
        float transX = mValues[Matrix.MTRANS_X];
        // the content may not be scrolled past its first or last value
        float minTransX = Math.min(0f, -width * (scaleX - 1f));
        transX = Math.min(Math.max(transX, minTransX), 0f);
        mValues[Matrix.MSCALE_X] = scaleX;
        mValues[Matrix.MTRANS_X] = transX;
        matrix.setValues(mValues);
    }
}
