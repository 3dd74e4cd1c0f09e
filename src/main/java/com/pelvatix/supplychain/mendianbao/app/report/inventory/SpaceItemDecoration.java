/*
 * Adds left and bottom spacing around each item, and drops the left spacing for items in a grid's
 * first column.
 */
package com.pelvatix.supplychain.mendianbao.app.report.inventory;

import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {


    private int space;
    private int spanCount;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.bottom = space;

        // With 3 spans, positions 0, 3 and 6 get no left offset. Without a grid, spanCount stays 0
        // and the check is skipped.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }

        // 第一列的格子不设左边距
        if (spanCount > 0 && parent.getChildLayoutPosition(view) % spanCount == 0) {
            outRect.left = 0;
        }
    }
}
