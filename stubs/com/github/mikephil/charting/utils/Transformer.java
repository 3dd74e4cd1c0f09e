// Stand-in for MPAndroidChart (com.github.mikephil.charting): maps chart values to pixels
// (value range -> content rectangle, then the view port's zoom/scroll matrix) and back.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class Transformer {

    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final Matrix mMatrixOffset = new Matrix();
    protected final ViewPortHandler mViewPortHandler;
    private final Matrix mPixelToValue = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Value space [xMin, xMin + deltaX] x [yMin, yMin + deltaY] onto the content rectangle. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin, boolean inverted) {
        // A zero value range gives a scale of 1 in this stub; MPAndroidChart divides anyway and
        // turns the resulting infinite scale into 0.
        float scaleX = deltaX == 0f ? 1f : mViewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0f ? 1f : mViewPortHandler.contentHeight() / deltaY;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, inverted ? scaleY : -scaleY);
        prepareMatrixOffset(inverted);
    }

    /** As above for a horizontal bar chart: x runs up the content's height, y along its width. */
    public void prepareMatrixValuePxHorizontal(float xChartMin, float deltaX, float deltaY, float yChartMin, boolean inverted) {
        float scaleY = deltaY == 0f ? 1f : mViewPortHandler.contentWidth() / deltaY;
        float scaleX = deltaX == 0f ? 1f : mViewPortHandler.contentHeight() / deltaX;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.setValues(new float[]{0f, 1f, 0f, 1f, 0f, 0f, 0f, 0f, 1f});
        mMatrixValueToPx.postTranslate(-yChartMin, -xChartMin);
        mMatrixValueToPx.postScale(inverted ? -scaleY : scaleY, -scaleX);
        mMatrixOffset.reset();
        mMatrixOffset.postTranslate(inverted ? mViewPortHandler.contentRight() : mViewPortHandler.contentLeft(),
                mViewPortHandler.contentBottom());
    }

    private void prepareMatrixOffset(boolean inverted) {
        mMatrixOffset.reset();
        mMatrixOffset.postTranslate(mViewPortHandler.contentLeft(),
                inverted ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom());
    }

    private Matrix valueToPixelMatrix() {
        Matrix m = new Matrix(mMatrixValueToPx);
        Matrix touch = new Matrix(mViewPortHandler.getMatrixTouch());
        m.postConcat(touch);
        m.postConcat(mMatrixOffset);
        return m;
    }

    /** Transforms x/y value pairs in place into pixel positions. */
    public void pointValuesToPixel(float[] pts) {
        valueToPixelMatrix().mapPoints(pts);
    }

    public void rectValueToPixel(RectF r) {
        valueToPixelMatrix().mapRect(r);
    }

    /** Transforms pixel x/y pairs in place back into values. */
    public void pixelsToValue(float[] pixels) {
        valueToPixelMatrix().invert(mPixelToValue);
        mPixelToValue.mapPoints(pixels);
    }
}
