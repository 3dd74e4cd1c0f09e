/*
 * Draws a filled circle centred behind the layout's first child and animates its radius toward a
 * target set from speech volume. On the first pre-draw, resetRadius picks the child, computes the
 * centre and the minimum and maximum radii. setVolume and setMinLevel move the target, and
 * dispatchDraw steps the radius by mRadiusStep per frame, posting another redraw until the radius
 * equals the target.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class VoiceView extends RelativeLayout {

    /**
     * Starts at 8 and is replaced by the computed minimum radius once the child is found, making
     * it the base for setMinLevel.
     */
    private int DEFAULT_RADIUS = 8;
    private int mRadius;
    private int mTargetRadius;
    private int mMaxRadius;
    private int mMinRadius;
    private int mColor;
    private Paint mPaint = new Paint();
    private int mRadiusStep;
    private View mTargetView;
    private Point mCenterPoint = null;
    private int mMaxLevel;

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = mTargetRadius = mMaxRadius = mMinRadius = DEFAULT_RADIUS;
        mColor = Color.parseColor("#d7e3fc");
        mRadiusStep = 2;
        mMaxLevel = 4;

        initPaint();

        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs only once; returning false cancels that first frame, and the redraw that
                // follows uses the new radii.
                getViewTreeObserver().removeOnPreDrawListener(this);
                resetRadius();
                return false;
            }
        });

        if (isInEditMode()) {
            return;
        }

        // Clears the flag RelativeLayout sets by default so the layout takes part in drawing; both
        // calls are skipped in the layout editor.
        setWillNotDraw(false);
        setDrawingCacheEnabled(true);
    }

    /**
     * Example: radius 64 and target 73 draw at 66, 68, 70 and 72, then the gap of 1 is below the
     * step of 2, so the radius snaps to 73 and the animation stops.
     */
    private void drawRippleIfNecessary(Canvas canvas) {
        if (isFoundTouchedSubView()) {
            if (Math.abs(mRadius - mTargetRadius) < mRadiusStep) {
                mRadius = mTargetRadius;
            }

            if (mRadius < mTargetRadius) {
                mRadius += mRadiusStep;
            } else if (mRadius > mTargetRadius) {
                mRadius -= mRadiusStep;
            }

            canvas.drawCircle(mCenterPoint.x, mCenterPoint.y, mRadius, mPaint);
        }

        if (!isAnimEnd()) {
            invalidateDelayed();
        }
    }

    private void initPaint() {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColor);
    }

    private void invalidateDelayed() {
        // Each redraw is posted about 4 ms after the last, giving a chain of frames that ends when
        // isAnimEnd() is true.
        postDelayed(() -> {
            invalidate();
        }, 4);
    }

    private boolean isAnimEnd() {
        return mRadius == mTargetRadius;
    }

    private boolean isFoundTouchedSubView() {
        return null != mCenterPoint && null != mTargetView;
    }

    private void resetRadius() {
        if (null == mTargetView) {
            mTargetView = getChildAt(0);
            if (null == mTargetView) {
                return;
            }
            mTargetView.setEnabled(isEnabled());
            // Example: a 300×200 layout with an 80×60 child gives centre (150,100), minimum radius
            // 80/2+24 = 64 and maximum radius 200/2 = 100.
            mCenterPoint = new Point(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
            mMinRadius = Math.max(mTargetView.getMeasuredWidth(), mTargetView.getMeasuredHeight()) / 2 + 24;
            mMaxRadius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2;
            DEFAULT_RADIUS = mMinRadius;
        }
        mRadius = mTargetRadius = mMinRadius;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The circle is drawn before the children so it sits beneath them.
        drawRippleIfNecessary(canvas);
        super.dispatchDraw(canvas);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (null != mTargetView) {
            mTargetView.setEnabled(enabled);
        }
    }

    public void setMinLevel(int level) {
        // Level 0 restores the computed minimum; each level adds a quarter of the range, using
        // integer division before the multiplication.
        mMinRadius = DEFAULT_RADIUS + (mMaxRadius - DEFAULT_RADIUS) / mMaxLevel * level;
        mTargetRadius = mMinRadius;

        invalidateDelayed();
    }

    public void setVolume(int volume) {
        // Example: with radii 64 to 100 and volume 12, level = 12/4 = 3, so the target is 64 +
        // 36/4·3 = 91.
        int level = volume / mMaxLevel;
        mTargetRadius = mMinRadius + (mMaxRadius - mMinRadius) / mMaxLevel * level;

        invalidateDelayed();
    }
}
