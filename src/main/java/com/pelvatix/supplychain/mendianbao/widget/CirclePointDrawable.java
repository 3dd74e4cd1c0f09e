/*
 * Draws a bitmap inset by a radius on every side and, when requested, a filled dot of that radius
 * centered on the bitmap's top-right corner. The inset keeps the dot inside the drawable, because
 * the intrinsic size adds twice the radius to each bitmap dimension.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CirclePointDrawable extends Drawable {
    private Bitmap source;
    private boolean mShowPoint;
    private int mWidth;
    private int mHeight;
    private int mRadius;
    private Paint mPaint;

    public CirclePointDrawable(Bitmap source, boolean showPoint, int radius, int color) {
        this.source = source;
        this.mShowPoint = showPoint;
        this.mWidth = source.getWidth();
        this.mHeight = source.getHeight();
        this.mRadius = radius;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // A point drawn with a round cap and a stroke twice the radius renders as a filled circle
        // of that radius.
        mPaint.setStrokeWidth(mRadius * 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Positions come from the bitmap size and the radius, not from getBounds(). For example, a
        // 40x40 bitmap with radius 6 fills 6 to 46 on each axis, and its dot is centered at (46,
        // 6) within a 52x52 intrinsic size.
        canvas.drawBitmap(source, null, new Rect(mRadius, mRadius, mRadius + mWidth, mRadius + mHeight), null);
        if (mShowPoint) {
            canvas.drawPoint(mRadius + mWidth, mRadius, mPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the dot's paint changes; the bitmap is drawn without a paint and is unaffected.
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight + mRadius * 2;
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth + mRadius * 2;
    }
}
