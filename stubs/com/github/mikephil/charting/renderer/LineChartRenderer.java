// Stand-in for MPAndroidChart (com.github.mikephil.charting): draws the lines of a line chart
// (straight or smoothed), their fill, circles, values and the highlight line.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {

    protected LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    /** Pixel positions (x, y pairs) of the set's drawn entries. */
    protected float[] pixelsOf(ILineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        count = Math.min(count, set.getEntryCount());
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        float[] pts = pixelsOf(set);
        if (pts.length < 2) {
            return;
        }
        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        boolean cubic = set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER;
        for (int i = 2; i < pts.length; i += 2) {
            if (cubic) {
                // The library shapes CUBIC_BEZIER curves from neighbouring points and the set's
                // cubic intensity; this stub draws both bezier modes with the same horizontal
                // midpoint control points.
                float midX = (pts[i - 2] + pts[i]) / 2f;
                line.cubicTo(midX, pts[i - 1], midX, pts[i + 1], pts[i], pts[i + 1]);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                line.lineTo(pts[i], pts[i - 1]);
                line.lineTo(pts[i], pts[i + 1]);
            } else {
                line.lineTo(pts[i], pts[i + 1]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            drawFill(c, set, line, pts);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        mRenderPaint.setColor(set.getColor());
        c.drawPath(line, mRenderPaint);
        if (set.isDrawCirclesEnabled()) {
            float radius = Utils.convertDpToPixel(set.getCircleRadius());
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < pts.length; i += 2) {
                mRenderPaint.setColor(set.getCircleColor(i / 2));
                c.drawCircle(pts[i], pts[i + 1], radius, mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole is fixed here at white and half the circle radius, while the
                    // library reads the set's circle hole color and hole radius, whose defaults
                    // are white and half the default circle radius.
                    mRenderPaint.setColor(0xFFFFFFFF);
                    c.drawCircle(pts[i], pts[i + 1], radius / 2f, mRenderPaint);
                }
            }
        }
    }

    /** Fills between the line and the y value the set's fill formatter gives. */
    protected void drawFill(Canvas c, ILineDataSet set, Path line, float[] pts) {
        float fillY = set.getFillFormatter().getFillLinePosition(set, mChart);
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float[] base = new float[]{0f, fillY * mAnimator.getPhaseY()};
        trans.pointValuesToPixel(base);
        Path fill = new Path(line);
        fill.lineTo(pts[pts.length - 2], base[1]);
        fill.lineTo(pts[0], base[1]);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(fill);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getFillColor());
            // The alpha is fixed here at 85, the library's default, where the library reads the
            // set's own fill alpha.
            mRenderPaint.setAlpha(85);
            c.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(set);
            IValueFormatter formatter = set.getValueFormatter();
            boolean drawValues = set.isDrawValuesEnabled();
            float[] pts = pixelsOf(set);
            float lift = Utils.convertDpToPixel(set.getCircleRadius()) + Utils.convertDpToPixel(3f);
            for (int i = 0; i < pts.length; i += 2) {
                if (!mViewPortHandler.isInBoundsLeft(pts[i]) || !mViewPortHandler.isInBoundsRight(pts[i])) {
                    continue;
                }
                Entry e = set.getEntryForIndex(i / 2);
                String text = drawValues ? formatter.getFormattedValue(e.getY(), e, s, mViewPortHandler) : null;
                if (text != null) {
                    c.drawText(text, pts[i], pts[i + 1] - lift, mValuePaint);
                }
                // an entry's icon is drawn at its point whether or not values are shown
                if (e.getIcon() != null) {
                    Drawable icon = e.getIcon();
                    int w = icon.getIntrinsicWidth();
                    int h = icon.getIntrinsicHeight();
                    icon.setBounds((int) pts[i] - w / 2, (int) pts[i + 1] - h / 2, (int) pts[i] + w / 2, (int) pts[i + 1] + h / 2);
                    icon.draw(c);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null || indices == null) {
            return;
        }
        for (Highlight h : indices) {
            ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled() || !set.isVerticalHighlightIndicatorEnabled()) {
                continue;
            }
            mHighlightPaint.setColor(set.getHighLightColor());
            // The library computes the entry's pixel here, stores it on the highlight with
            // setDraw, and can draw a horizontal line too; this stub reads a draw x that this
            // renderer never sets and draws only the vertical line.
            c.drawLine(h.getDrawX(), mViewPortHandler.contentTop(), h.getDrawX(), mViewPortHandler.contentBottom(), mHighlightPaint);
        }
    }
}
