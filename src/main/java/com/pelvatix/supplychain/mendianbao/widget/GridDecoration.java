/*
 * An item decoration that spreads the horizontal spacing over a grid of mGridSize columns and adds
 * top spacing above every row except the first. getItemOffsets works out each item's insets from
 * the parent width and the column, found as the adapter position modulo mGridSize. Each item gets
 * the same left-plus-right total, so all cells end up equally wide, while adjacent cells together
 * leave a gap of the full spacing.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridDecoration extends RecyclerView.ItemDecoration {

    private boolean mNeedLeftSpacing = true;
    private int mGridSize;
    private int mSizeGridSpacingPx;

    public GridDecoration(int gridSpacingPx, int gridSize) {
        mSizeGridSpacingPx = gridSpacingPx;
        mGridSize = gridSize;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, View view, RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Worked case: width 1000, spacing 20, 4 columns. totalWidth = 1000 - 60 = 940, itemWidth
        // = 235, left = 250 - 235 = 15. Columns 0 to 3 get (left, right) of (0, 15), (5, 10), (10,
        // 5), (15, 0). Every cell loses 15 px, and each gap between cells is 20.
        int totalWidth = parent.getWidth() - mSizeGridSpacingPx * (mGridSize - 1);
        int itemWidth = totalWidth / mGridSize;
        int left = parent.getWidth() / mGridSize - itemWidth;
        int itemPosition =
                ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

        // Positions below mGridSize form the first row, so they get no top spacing.
        if (itemPosition < mGridSize) {
            outRect.top = 0;
        } else {
            outRect.top = mSizeGridSpacingPx;
        }

        // Middle columns are chosen by their column index, so results do not depend on the
        // order in which items are measured.
        if (itemPosition % mGridSize == 0) {
            outRect.left = 0;
            outRect.right = left;
            mNeedLeftSpacing = true;
        } else if ((itemPosition + 1) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.right = 0;
            outRect.left = left;
        } else if (itemPosition % mGridSize == 1) {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx - left;
            if ((itemPosition + 2) % mGridSize == 0) {
                outRect.right = mSizeGridSpacingPx - left;
            } else {
                outRect.right = mSizeGridSpacingPx / 2;
            }
        } else {
            // Column mGridSize - 2 gets spacing - left on the right so it meets the last column's
            // left inset; other middle columns split the spacing in half on each side.
            if ((itemPosition + 2) % mGridSize == 0) {
                mNeedLeftSpacing = false;
                outRect.left = mSizeGridSpacingPx / 2;
                outRect.right = mSizeGridSpacingPx - left;
            } else {
                mNeedLeftSpacing = false;
                outRect.left = mSizeGridSpacingPx / 2;
                outRect.right = mSizeGridSpacingPx / 2;
            }
        }
        outRect.bottom = 0;
    }
}
