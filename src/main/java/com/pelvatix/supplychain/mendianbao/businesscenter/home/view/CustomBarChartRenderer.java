/*
 * Draws each bar of a data set as a path with its two top corners rounded. When bar shadows are
 * on, it first fills a full-height rectangle behind each visible entry. It then fills a BarBuffer
 * with the entry values and has the axis transformer turn them into pixels. Finally it walks the
 * buffer four floats at a time (left, top, right, bottom) and skips bars outside the visible area.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.home.view;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.util.ViewUtils;

/**
 * 圆角
 */
public class CustomBarChartRenderer extends BarChartRenderer {
    /**
     * Reused for every shadow rectangle so the shadow loop allocates nothing per entry; left and
     * right come from the entry, top and bottom from the content area.
     */
    private RectF mBarShadowRectBuffer = new RectF();
    private float halfDp;

    public CustomBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        this.halfDp = ViewUtils.dp2px(App.context, 0.5f);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        // A border is drawn only for a positive width; with width 0 bars are filled only.
        final boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.getBarShadowColor());

            BarData barData = mChart.getBarData();

            final float barWidth = barData.getBarWidth();
            final float barWidthHalf = barWidth / 2.0f;
            float x;

            // Only the part of the data revealed by the X animation gets shadows: with 10 entries
            // and phaseX 0.35, ceil(3.5) gives 4; min keeps the count within the entry count.
            for (int i = 0, count = Math.min((int) Math.ceil((float) (dataSet.getEntryCount()) * phaseX), dataSet.getEntryCount());
                 i < count;
                 i++) {

                BarEntry e = dataSet.getEntryForIndex(i);

                x = e.getX();

                mBarShadowRectBuffer.left = x - barWidthHalf;
                mBarShadowRectBuffer.right = x + barWidthHalf;

                trans.rectValueToPixel(mBarShadowRectBuffer);

                // Entries left of the visible area are skipped, and the first one starting past
                // the right edge ends the loop, which relies on entries being in ascending x
                // order.
                if (!mViewPortHandler.isInBoundsLeft(mBarShadowRectBuffer.right))
                    continue;

                if (!mViewPortHandler.isInBoundsRight(mBarShadowRectBuffer.left))
                    break;

                // The shadow spans the full content height whatever the entry's value.
                mBarShadowRectBuffer.top = mViewPortHandler.contentTop();
                mBarShadowRectBuffer.bottom = mViewPortHandler.contentBottom();

                c.drawRect(mBarShadowRectBuffer, mShadowPaint);
            }
        }

        // initialize the buffer
        BarBuffer buffer = mBarBuffers[index];
        // Phases, inversion and bar width are set before feed because feed computes the rectangles
        // from them.
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());

        buffer.feed(dataSet);

        // From here buffer.buffer holds pixel coordinates, four per bar.
        trans.pointValuesToPixel(buffer.buffer);

        // With one colour the paint is set once here; otherwise each bar sets its own colour in
        // the loop.
        final boolean isSingleColor = dataSet.getColors().size() == 1;

        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }

        // j moves one bar per group of four floats, so j / 4 is the bar's entry index for the
        // colour lookup.
        for (int j = 0; j < buffer.size(); j += 4) {

            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                continue;

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                break;

            if (!isSingleColor) {
                // Set the color for the currently drawn value. If the index
                // is
                // out of bounds, reuse colors.
                mRenderPaint.setColor(dataSet.getColor(j / 4));
            }

            RectF rectF = new RectF(
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3]
            );
            Path path = new Path();
            // Corner radius is 6.8% of the bar's pixel width: a 50 px wide bar gets r = 3.4 px.
            float r = (buffer.buffer[j + 2] - buffer.buffer[j]) * 0.068f;
            // The eight radii are x,y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the first two corners are rounded.
            path.addRoundRect(rectF, new float[]{r, r, r, r, 0, 0, 0, 0}, Path.Direction.CCW);
            c.drawPath(path, mRenderPaint);
            if (drawBorder) {
                // The border is a plain rectangle drawn over the rounded fill.
                c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                        buffer.buffer[j + 3], mBarBorderPaint);
            }
        }

    }
}
