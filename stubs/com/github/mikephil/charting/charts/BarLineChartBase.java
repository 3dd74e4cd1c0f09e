// Stand-in for MPAndroidChart (com.github.mikephil.charting): the base of line and bar charts: two
// y axes, the grid background and borders, scrolling through a view port, and axis labels from the
// axes' formatters. setXYDesc puts a unit text next to each axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected boolean mDrawGridBackground = false;
    protected Paint mGridBackgroundPaint;
    protected boolean mDrawBorders = false;
    protected Paint mBorderPaint;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    private float mVisibleXRangeMaximum = Float.NaN;
    private float mVisibleXRangeMinimum = Float.NaN;
    private String mXDesc;
    private String mYDesc;
    private float mDescTextSize = 9f;
    private int mDescTextColor = Color.BLACK;
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public float getYChartMin() {
        return Math.min(mAxisLeft.mAxisMinimum, mAxisRight.mAxisMinimum);
    }

    public float getYChartMax() {
        return Math.max(mAxisLeft.mAxisMaximum, mAxisRight.mAxisMaximum);
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    /** Border width in dp. */
    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(width));
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /**
     * This class never reads the scale, pinch zoom, double tap or highlight per drag flags, and
     * only mDragEnabled gates onDrag, while in the library they govern the touch gestures for
     * zooming and for highlighting while dragging.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** Unit texts: xDesc at the right end of the x axis, yDesc above the left axis. */
    public void setXYDesc(String xDesc, String yDesc, float textSize, int color) {
        mXDesc = xDesc;
        mYDesc = yDesc;
        mDescTextSize = textSize;
        mDescTextColor = color;
    }

    /** At most this many x units fit the width; scrolling shows the rest. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        applyVisibleRange();
    }

    /** At least this many x units stay in view when zooming in. */
    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
        applyVisibleRange();
    }

    private void applyVisibleRange() {
        calcMinMax();
        float range = mXAxis.mAxisRange;
        mViewPortHandler.setMinimumScaleX(Float.isNaN(mVisibleXRangeMaximum) || mVisibleXRangeMaximum <= 0 ? 1f : range / mVisibleXRangeMaximum);
        mViewPortHandler.setMaximumScaleX(Float.isNaN(mVisibleXRangeMinimum) || mVisibleXRangeMinimum <= 0 ? Float.MAX_VALUE : range / mVisibleXRangeMinimum);
        prepareViewPort();
        mViewPortHandler.refresh(new Matrix(mViewPortHandler.getMatrixTouch()), this, true);
    }

    /** Scrolls so that the given x value is at the left edge (once the chart has its size). */
    public void moveViewToX(float xValue) {
        final MoveViewJob job = MoveViewJob.getInstance(mViewPortHandler, xValue, 0f, getTransformer(YAxis.AxisDependency.LEFT), this);
        Runnable run = () -> {
            prepareViewPort();
            job.run();
            MoveViewJob.recycleInstance(job);
        };
        if (getWidth() > 0 && getHeight() > 0) {
            run.run();
        } else {
            post(run);
        }
    }

    @Override
    protected void onDrag(float dx) {
        if (!mDragEnabled) {
            return;
        }
        Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
        m.postTranslate(dx, 0f);
        mViewPortHandler.refresh(m, this, true);
    }

    protected boolean isHorizontal() {
        return false;
    }

    /** Ranges of the x axis and both y axes from the data (the caller's fixed ends kept). */
    protected void calcMinMax() {
        if (mData == null) {
            return;
        }
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        calcYAxis(mAxisLeft);
        calcYAxis(mAxisRight);
    }

    protected void calcYAxis(YAxis axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getAxisDependency() == axis.getAxisDependency() && set.getEntryCount() > 0) {
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
            }
        }
        if (min == Float.MAX_VALUE) {
            min = mData.getYMin();
            max = mData.getYMax();
        }
        axis.calculate(min, max);
    }

    private float textHeight(AxisBase axis) {
        return Utils.convertDpToPixel(axis.getTextSize()) * 1.3f;
    }

    private float maxLabelWidth(AxisBase axis) {
        mAxisPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        float width = 0f;
        for (float v : axis.computeLabelValues()) {
            String label = axis.getValueFormatter().getFormattedValue(v, axis);
            if (label != null) {
                width = Math.max(width, mAxisPaint.measureText(label));
            }
        }
        return width;
    }

    private boolean labelsShown(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    /** Content rectangle from the extra offsets and the room the labels need, then the value matrices. */
    protected void prepareViewPort() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        calcMinMax();
        float left = Utils.convertDpToPixel(mExtraLeftOffset);
        float top = Utils.convertDpToPixel(mExtraTopOffset);
        float right = Utils.convertDpToPixel(mExtraRightOffset);
        float bottom = Utils.convertDpToPixel(mExtraBottomOffset);
        float pad = Utils.convertDpToPixel(5f);
        AxisBase leftSide = isHorizontal() ? mXAxis : mAxisLeft;
        AxisBase bottomSide = isHorizontal() ? mAxisRight : mXAxis;
        if (labelsShown(leftSide)) {
            left += maxLabelWidth(leftSide) + pad;
        }
        if (!isHorizontal() && labelsShown(mAxisRight)) {
            right += maxLabelWidth(mAxisRight) + pad;
        }
        boolean xOnTop = !isHorizontal() && (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED);
        boolean xOnBottom = isHorizontal() || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        if (labelsShown(bottomSide) && xOnBottom) {
            bottom += textHeight(bottomSide) + pad;
        }
        if (labelsShown(mXAxis) && xOnTop) {
            top += textHeight(mXAxis) + pad;
        }
        if (mYDesc != null && mYDesc.length() > 0) {
            top += Utils.convertDpToPixel(mDescTextSize) * 1.5f;
        }
        float legend = legendHeight();
        if (mLegend.getVerticalAlignment() == com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM) {
            bottom += legend;
        } else {
            top += legend;
        }
        mViewPortHandler.restrainViewPort(left + pad, top + pad, right + pad, bottom + pad);
        if (isHorizontal()) {
            mLeftAxisTransformer.prepareMatrixValuePxHorizontal(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum, mAxisLeft.isInverted());
            mRightAxisTransformer.prepareMatrixValuePxHorizontal(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum, mAxisRight.isInverted());
        } else {
            mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum, mAxisLeft.isInverted());
            mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum, mAxisRight.isInverted());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        prepareViewPort();
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        drawAxes(canvas);
        if (mRenderer != null) {
            int save = canvas.save();
            canvas.clipRect(mViewPortHandler.getContentRect());
            mRenderer.drawData(canvas);
            if (valuesToHighlight()) {
                for (Highlight h : mIndicesToHighlight) {
                    getMarkerPosition(h);
                }
                mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            }
            mRenderer.drawValues(canvas);
            canvas.restoreToCount(save);
        }
        if (mDrawBorders) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
        drawXYDesc(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** Grid lines, axis lines and the labels the axes' formatters give. */
    protected void drawAxes(Canvas c) {
        float contentLeft = mViewPortHandler.contentLeft();
        float contentRight = mViewPortHandler.contentRight();
        float contentTop = mViewPortHandler.contentTop();
        float contentBottom = mViewPortHandler.contentBottom();
        float pad = Utils.convertDpToPixel(5f);
        // x axis: labels along the bottom/top (vertical bars) or the left side (horizontal bars)
        if (mXAxis.isEnabled()) {
            setupAxisPaint(mXAxis);
            for (float v : mXAxis.computeLabelValues()) {
                float[] pt = new float[]{v, 0f};
                mLeftAxisTransformer.pointValuesToPixel(pt);
                if (isHorizontal()) {
                    if (pt[1] < contentTop - 1 || pt[1] > contentBottom + 1) {
                        continue;
                    }
                    drawGridLine(c, mXAxis, contentLeft, pt[1], contentRight, pt[1]);
                    drawLabel(c, mXAxis, v, contentLeft - pad, pt[1] + mAxisPaint.getTextSize() / 3, Paint.Align.RIGHT);
                } else {
                    if (pt[0] < contentLeft - 1 || pt[0] > contentRight + 1) {
                        continue;
                    }
                    drawGridLine(c, mXAxis, pt[0], contentTop, pt[0], contentBottom);
                    Paint.Align align = Paint.Align.CENTER;
                    if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                        float w = mAxisPaint.measureText(String.valueOf(mXAxis.getValueFormatter().getFormattedValue(v, mXAxis)));
                        if (pt[0] - w / 2 < 0) {
                            align = Paint.Align.LEFT;
                        } else if (pt[0] + w / 2 > getWidth()) {
                            align = Paint.Align.RIGHT;
                        }
                    }
                    // Only TOP puts the labels above the content here, so BOTH_SIDED and the
                    // inside positions get a single row below the content (though prepareViewPort
                    // still reserves room at the top for BOTH_SIDED), while the library draws
                    // BOTH_SIDED labels along both edges and the inside positions within the
                    // content.
                    boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
                    float y = top ? contentTop - pad : contentBottom + pad + mAxisPaint.getTextSize();
                    drawLabel(c, mXAxis, v, pt[0], y, align);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                setupLinePaint(mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth());
                if (isHorizontal()) {
                    c.drawLine(contentLeft, contentTop, contentLeft, contentBottom, mAxisPaint);
                } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                    c.drawLine(contentLeft, contentTop, contentRight, contentTop, mAxisPaint);
                } else {
                    c.drawLine(contentLeft, contentBottom, contentRight, contentBottom, mAxisPaint);
                }
            }
        }
        drawYAxis(c, mAxisLeft, mLeftAxisTransformer, true);
        drawYAxis(c, mAxisRight, mRightAxisTransformer, false);
    }

    private void drawYAxis(Canvas c, YAxis axis, Transformer trans, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        float pad = Utils.convertDpToPixel(5f);
        setupAxisPaint(axis);
        for (float v : axis.computeLabelValues()) {
            float[] pt = new float[]{mXAxis.mAxisMinimum, v};
            trans.pointValuesToPixel(pt);
            if (isHorizontal()) {
                float x = mViewPortHandler.contentLeft() + (v - axis.mAxisMinimum) / axis.mAxisRange * mViewPortHandler.contentWidth();
                drawGridLine(c, axis, x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom());
                float y = leftSide ? mViewPortHandler.contentTop() - pad : mViewPortHandler.contentBottom() + pad + mAxisPaint.getTextSize();
                drawLabel(c, axis, v, x, y, Paint.Align.CENTER);
            } else {
                float y = mViewPortHandler.contentBottom() - (v - axis.mAxisMinimum) / axis.mAxisRange * mViewPortHandler.contentHeight();
                if (axis.isInverted()) {
                    y = mViewPortHandler.contentTop() + (v - axis.mAxisMinimum) / axis.mAxisRange * mViewPortHandler.contentHeight();
                }
                drawGridLine(c, axis, mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y);
                boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
                float x = leftSide != inside ? mViewPortHandler.contentLeft() - pad : mViewPortHandler.contentRight() + pad;
                if (inside) {
                    x = leftSide ? mViewPortHandler.contentLeft() + pad : mViewPortHandler.contentRight() - pad;
                }
                Paint.Align align = (leftSide != inside) ? Paint.Align.RIGHT : Paint.Align.LEFT;
                drawLabel(c, axis, v, x, y + mAxisPaint.getTextSize() / 3, align);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            setupLinePaint(axis.getAxisLineColor(), axis.getAxisLineWidth());
            if (isHorizontal()) {
                float y = leftSide ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisPaint);
            } else {
                float x = leftSide ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
                c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisPaint);
            }
        }
    }

    private void setupAxisPaint(AxisBase axis) {
        mAxisPaint.setPathEffect(null);
        mAxisPaint.setStyle(Paint.Style.FILL);
        mAxisPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        mAxisPaint.setTypeface(axis.getTypeface());
    }

    private void setupLinePaint(int color, float width) {
        mAxisPaint.setPathEffect(null);
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisPaint.setColor(color);
        mAxisPaint.setStrokeWidth(width);
    }

    private void drawGridLine(Canvas c, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (!axis.isDrawGridLinesEnabled()) {
            return;
        }
        Paint.Style style = mAxisPaint.getStyle();
        setupLinePaint(axis.getGridColor(), axis.getGridLineWidth());
        mAxisPaint.setPathEffect(axis.getGridDashPathEffect());
        c.drawLine(x1, y1, x2, y2, mAxisPaint);
        mAxisPaint.setPathEffect(null);
        mAxisPaint.setStyle(style);
    }

    private void drawLabel(Canvas c, AxisBase axis, float value, float x, float y, Paint.Align align) {
        if (!axis.isDrawLabelsEnabled()) {
            return;
        }
        String label = axis.getValueFormatter().getFormattedValue(value, axis);
        if (label == null) {
            return;
        }
        mAxisPaint.setStyle(Paint.Style.FILL);
        mAxisPaint.setColor(axis.getTextColor());
        mAxisPaint.setTextAlign(align);
        c.drawText(label, x, y, mAxisPaint);
    }

    private void drawXYDesc(Canvas c) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(Utils.convertDpToPixel(mDescTextSize));
        paint.setColor(mDescTextColor);
        if (mYDesc != null && mYDesc.length() > 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(mYDesc, mViewPortHandler.contentLeft(), mViewPortHandler.contentTop() - paint.getTextSize() * 0.5f, paint);
        }
        if (mXDesc != null && mXDesc.length() > 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(mXDesc, getWidth(), mViewPortHandler.contentBottom() + paint.getTextSize(), paint);
        }
    }

    /** The entry nearest to the tap: its x from the tap, then the data set whose point is closest. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        // No distance limit applies here, so a tap anywhere picks the nearest entry, while the
        // library's highlighter gives no highlight when the closest entry is farther than the
        // chart's maximum highlight distance.
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            float[] value = new float[]{x, y};
            trans.pixelsToValue(value);
            Entry e = set.getEntryForXValue(isHorizontal() ? value[1] : value[0]);
            if (e == null) {
                continue;
            }
            float[] pt = new float[]{e.getX(), e.getY()};
            trans.pointValuesToPixel(pt);
            float distance = isHorizontal() ? Math.abs(pt[0] - x) : Math.abs(pt[1] - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    /** Markers are drawn only for values inside the content area. */
    @Override
    protected void drawMarkers(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        // A single highlight beyond the left or right edge stops every marker here, and y is never
        // checked, while the library's Chart.drawMarkers skips only the highlight whose point lies
        // outside the content bounds and still draws the others.
        for (Highlight h : mIndicesToHighlight) {
            float[] pos = getMarkerPosition(h);
            if (pos == null || !mViewPortHandler.isInBoundsLeft(pos[0]) || !mViewPortHandler.isInBoundsRight(pos[0])) {
                return;
            }
        }
        super.drawMarkers(canvas);
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
        Entry e = mData.getEntryForHighlight(high);
        if (set == null || e == null) {
            return null;
        }
        float[] pt = new float[]{e.getX(), e.getY() * mAnimator.getPhaseY()};
        getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
        high.setDraw(pt[0], pt[1]);
        return pt;
    }
}
