/*
 * Adds a fixed gap below every grid item and to its left, except for first-column items, whose
 * left gap is zero.
 */
package com.pelvatix.supplychain.report.inventory;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration{

    private int space;
    private int spanCount;

    public SpaceItemDecoration(int space,int spanCount) {
        this.space=space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        //下边距和左边距
        outRect.bottom = outRect.left  = space;
        //每行第一列不设左边距
         if(parent.getChildLayoutPosition(view) % spanCount == 0){
             // With spanCount 3, positions 0, 3 and 6 get no left gap.
             outRect.left = 0;
         }

    }
}
