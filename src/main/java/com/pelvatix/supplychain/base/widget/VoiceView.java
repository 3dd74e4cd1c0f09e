/*
 * A RelativeLayout that draws a filled circle behind its first child and grows or shrinks it with
 * voice volume. On the first pre-draw it measures a minimum radius (just past the child) and a
 * maximum (half its smaller side). setVolume sets a target radius, and each draw moves the current
 * radius one step toward it, posting another redraw 4 ms later until they match.
 */
package com.pelvatix.supplychain.base.widget;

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
    private Paint mPaint = new Paint();
    private Point mCenterPoint = null;
    /**
     * All radii stay at DEFAULT_RADIUS until the first pre-draw has measured the layout.
     */
    private int mRadius = DEFAULT_RADIUS;
    private int mTargetRadius = DEFAULT_RADIUS;
    private int mMaxRadius = DEFAULT_RADIUS;
    private int mMinRadius = DEFAULT_RADIUS;
    private int mColor = Color.parseColor("#71bee1");
    private int mRadiusStep = 2;
    /**
     * Used both as the volume divisor and as the number of radius steps between min and max.
     */
    private int mMaxLevel = 4;

    private final static int DEFAULT_RADIUS = 10;

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        final ViewTreeObserver treeObserver = getViewTreeObserver();
        treeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // One-shot listener: sizes are only known once measured. Returning false cancels
                // that first draw pass.
                VoiceView.this.getViewTreeObserver().removeOnPreDrawListener(this);
                resetRadius();
                return false;
            }
        });
        if (isInEditMode()) {
            return;
        }

        setWillNotDraw(false);
        setDrawingCacheEnabled(true);
    }

    private View mTargetView;

    private void drawRippleIfNecessary(Canvas canvas) {
        if (isFoundTouchedSubView()) {
            // Snaps to the target when closer than one step, so the radius does not bounce around
            // it. Example: 51 toward 52 with step 2 would go to 53 and back.
            if (Math.abs(mRadius - mTargetRadius) < mRadiusStep) {
                mRadius = mTargetRadius;
            }

            if (mRadius < mTargetRadius) {
                mRadius += mRadiusStep;
            } else if (mRadius > mTargetRadius) {
                mRadius -= mRadiusStep;
            }

            // Drawn before super.dispatchDraw, so the circle sits under the children.
            canvas.drawCircle(mCenterPoint.x, mCenterPoint.y, mRadius, mPaint);

        }
        // Keeps scheduling redraws until the animated radius reaches the target.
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
        postDelayed(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        }, 4);
    }

    private boolean isAnimEnd() {
        return mRadius == mTargetRadius;
    }

    private boolean isFoundTouchedSubView() {
        return mCenterPoint != null && mTargetView != null;
    }

    private void resetRadius() {
        // The child and sizes are captured only the first time; later calls just reset both radii
        // to the minimum.
        if (mTargetView == null) {
            mTargetView = getChildAt(0);
            if (mTargetView == null) {
                return;
            }
            mTargetView.setEnabled(isEnabled());
            mCenterPoint = new Point(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
            // Example: a 60×40 child gives 60 / 2 + 32 = 62.
            mMinRadius = Math.max(mTargetView.getMeasuredWidth(), mTargetView.getMeasuredHeight()) / 2 + 32;
            mMaxRadius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2;
        }

        mRadius = mTargetRadius = mMinRadius;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        drawRippleIfNecessary(canvas);
        super.dispatchDraw(canvas);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mTargetView != null) {
            // Before the first pre-draw there is no child reference yet; resetRadius copies the
            // enabled state to it then.
            mTargetView.setEnabled(enabled);
        }
    }

    public void setVolume(int volume) {
        // Integer steps. Example: volume 10 → level 2; with min 62 and max 150, (88 / 4) × 2 = 44,
        // so the target is 106.
        int level = volume / mMaxLevel;
        mTargetRadius = mMinRadius + (mMaxRadius - mMinRadius) / mMaxLevel * level;
        invalidateDelayed();
    }
}
