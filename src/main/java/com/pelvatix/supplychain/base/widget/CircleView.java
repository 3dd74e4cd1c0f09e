package com.pelvatix.supplychain.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with a filled arc (clockwise from the top) and a text in its middle, e.g. a share in
 * percent.
 */
public class CircleView extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private String mText = "";
    private int mSweepAngle;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(6 * density);
        mRingPaint.setColor(Color.parseColor("#EEEEEE"));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(6 * density);
        mArcPaint.setColor(Color.parseColor("#2196F3"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The text in the middle and the arc's angle in degrees (0 to 360).
     */
    public void setText(String text, int sweepAngle) {
        mText = text == null ? "" : text;
        mSweepAngle = Math.max(0, Math.min(360, sweepAngle));
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public int getSweepAngle() {
        return mSweepAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mRingPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        mOval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        canvas.drawArc(mOval, -90, mSweepAngle, false, mArcPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        canvas.drawText(mText, size / 2, size / 2 - (metrics.ascent + metrics.descent) / 2, mTextPaint);
    }
}
