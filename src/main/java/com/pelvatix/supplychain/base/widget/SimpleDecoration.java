/*
 * Draws a horizontal line under each list item except the last. getItemOffsets reserves marginTop
 * + height + marginBottom pixels below those items, and onDraw paints the line into that space.
 * Both skip the last adapter position and views whose position is unknown.
 */
package com.pelvatix.supplychain.base.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of the given colour and height (px) below every item of a vertical list but the last.
 */
public class SimpleDecoration extends RecyclerView.ItemDecoration {
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeight;
    private int mMarginLeft, mMarginTop, mMarginRight, mMarginBottom;

    public SimpleDecoration(int color, int height) {
        mPaint.setColor(color);
        mHeight = height;
    }

    /**
     * Insets of the line (px): left and right shorten it, top and bottom add space around it.
     */
    public void setLineMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // For example, height 2 with top and bottom margins of 4 reserves 10 px; with 5 items only
        // positions 0 to 3 get the space. A view being removed reports position -1 and gets none.
        outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? mMarginTop + mHeight + mMarginBottom : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Colour 0 (fully transparent) or a non-positive height skips drawing, but the space from
        // getItemOffsets is still reserved.
        if (mPaint.getColor() == 0 || mHeight <= 0) return;
        int left = parent.getPaddingLeft() + mMarginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mMarginRight;
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= count - 1) continue;
            // With the margins from the example above, the line covers 4 to 6 px below the item's
            // bottom edge.
            int top = child.getBottom() + mMarginTop;
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
