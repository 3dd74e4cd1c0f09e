// Stand-in for MPAndroidChart (com.github.mikephil.charting): a pie (or donut) chart view: slices
// in the data set's colors clockwise from the top, values through the data set's formatter
// (percentages with setUsePercentValues), a hole with center text, and slice highlighting.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {

    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues = false;
    private boolean mDrawSlicesUnderHole = false;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mCenterTextSize = 12f;
    private int mCenterTextColor = Color.BLACK;
    private int mEntryLabelColor = Color.WHITE;
    /**
     * Only stored here: nothing reads it and mRotationAngle stays at 270. The library turns the
     * pie under a circular drag when this is on.
     */
    private boolean mRotationEnabled = true;
    private float mRotationAngle = 270f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        mDrawSlicesUnderHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Radius of the translucent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Center text size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public float getRadius() {
        return Math.min(mCircleBox.width(), mCircleBox.height()) / 2f;
    }

    private void calcCircleBox() {
        float left = Utils.convertDpToPixel(mExtraLeftOffset);
        float top = Utils.convertDpToPixel(mExtraTopOffset);
        float right = getWidth() - Utils.convertDpToPixel(mExtraRightOffset);
        float bottom = getHeight() - Utils.convertDpToPixel(mExtraBottomOffset);
        if (mLegend.getVerticalAlignment() == com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM) {
            bottom -= legendHeight();
        } else {
            top += legendHeight();
        }
        PieDataSet set = mData == null ? null : mData.getDataSet();
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        if (set != null && set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            // room for the value lines and texts outside the pie
            radius = radius / (1f + set.getValueLinePart1Length() + Utils.convertDpToPixel(set.getValueTextSize()) / Math.max(radius, 1f));
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    private float angleOfSlice(float value, float sum) {
        // Always scaled to a full 360 degrees here, whereas the library lets a maximum angle be
        // set for a partial pie.
        return sum == 0f ? 0f : value / sum * 360f * mAnimator.getPhaseY();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        calcCircleBox();
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float radius = getRadius();
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float sweep = angleOfSlice(Math.abs(set.getEntryForIndex(i).getY()), sum);
                mPaint.setColor(set.getColor(i));
                canvas.drawArc(mCircleBox, angle, sweep, true, mPaint);
                if (valuesToHighlight() && mIndicesToHighlight[0].getX() == i) {
                    // A fixed 6dp shift here, while the library takes the highlighted slice's
                    // shift from the data set's selection shift.
                    float shift = Utils.convertDpToPixel(6f);
                    RectF outer = new RectF(mCircleBox.left - shift, mCircleBox.top - shift, mCircleBox.right + shift, mCircleBox.bottom + shift);
                    canvas.drawArc(outer, angle, sweep, true, mPaint);
                }
                angle += sweep;
            }
        }
        if (mDrawHole && !mDrawSlicesUnderHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
        } else if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
        }
        if (set != null) {
            drawValues(canvas, set, sum, radius, cx, cy);
        }
        drawCenterText(canvas, radius, cx, cy);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void drawValues(Canvas canvas, PieDataSet set, float sum, float radius, float cx, float cy) {
        IValueFormatter formatter = set.getValueFormatter();
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        textPaint.setTypeface(set.getValueTypeface());
        float hole = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        float angle = mRotationAngle;
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = angleOfSlice(Math.abs(e.getY()), sum);
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            String value = null;
            if (set.isDrawValuesEnabled()) {
                float shown = mUsePercentValues ? (sum == 0f ? 0f : e.getY() / sum * 100f) : e.getY();
                value = formatter.getFormattedValue(shown, e, 0, mViewPortHandler);
            }
            String label = mDrawEntryLabels ? e.getLabel() : null;
            if ((value == null || value.length() == 0) && (label == null || label.length() == 0)) {
                continue;
            }
            float x;
            float y;
            if (outside) {
                float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float lineEnd = radius * (1f + set.getValueLinePart1Length());
                float x1 = cx + start * cos;
                float y1 = cy + start * sin;
                float x2 = cx + lineEnd * cos;
                float y2 = cy + lineEnd * sin;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                mPaint.setColor(set.getValueLineColor());
                mPaint.setStrokeWidth(1f);
                canvas.drawLine(x1, y1, x2, y2, mPaint);
                canvas.drawLine(x2, y2, x3, y2, mPaint);
                textPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                x = x3;
                y = y2 + textPaint.getTextSize() / 3;
            } else {
                float r = hole + (radius - hole) / 2f;
                x = cx + r * cos;
                y = cy + r * sin;
                textPaint.setTextAlign(Paint.Align.CENTER);
            }
            if (value != null && value.length() > 0) {
                textPaint.setColor(set.getValueTextColor());
                canvas.drawText(value, x, y, textPaint);
                y += textPaint.getTextSize();
            }
            if (label != null && label.length() > 0) {
                // Entry labels share the value text size and typeface here; the library draws them
                // with the chart's own entry label text size and typeface.
                textPaint.setColor(mEntryLabelColor);
                canvas.drawText(label, x, y, textPaint);
            }
        }
    }

    /** The center text keeps its spans; it is laid out within the hole. */
    private void drawCenterText(Canvas canvas, float radius, float cx, float cy) {
        if (!mDrawCenterText || mCenterText == null || mCenterText.length() == 0) {
            return;
        }
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mCenterTextColor);
        paint.setTextSize(Utils.convertDpToPixel(mCenterTextSize));
        int width = (int) Math.max(1f, (mDrawHole ? radius * mHoleRadiusPercent / 100f : radius) * 2f * 0.9f);
        StaticLayout layout = new StaticLayout(mCenterText, paint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        int save = canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restoreToCount(save);
    }

    /** The slice under the tap, or null outside the ring. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSet() == null) {
            return null;
        }
        calcCircleBox();
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        float distance = (float) Math.hypot(dx, dy);
        float radius = getRadius();
        // A tap inside the hole gives null here. The library only rejects taps beyond the radius,
        // so a tap in the hole still picks a slice.
        if (distance > radius || (mDrawHole && distance < radius * mHoleRadiusPercent / 100f)) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float relative = ((touchAngle - mRotationAngle) % 360f + 720f) % 360f;
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            angle += angleOfSlice(Math.abs(set.getEntryForIndex(i).getY()), sum);
            if (relative <= angle) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    /** Middle of the slice's ring. */
    @Override
    protected float[] getMarkerPosition(Highlight high) {
        PieDataSet set = mData.getDataSet();
        int index = (int) high.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        calcCircleBox();
        float sum = mData.getYValueSum();
        float angle = mRotationAngle;
        for (int i = 0; i < index; i++) {
            angle += angleOfSlice(Math.abs(set.getEntryForIndex(i).getY()), sum);
        }
        angle += angleOfSlice(Math.abs(set.getEntryForIndex(index).getY()), sum) / 2f;
        float radius = getRadius();
        float hole = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        float r = radius - (radius - hole) / 2f;
        double rad = Math.toRadians(angle);
        float[] pos = new float[]{mCircleBox.centerX() + r * (float) Math.cos(rad), mCircleBox.centerY() + r * (float) Math.sin(rad)};
        high.setDraw(pos[0], pos[1]);
        return pos;
    }
}
