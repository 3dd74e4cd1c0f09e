/*
 * Stands in for LinearLayoutManager in a RecyclerView; only onLayoutChildren is overridden, and
 * everything else comes from the superclass.
 */
package com.pelvatix.supplychain.base.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives the data changing under a layout pass: the
 * IndexOutOfBoundsException RecyclerView throws then is logged and the pass skipped.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {
    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            com.pelvatix.supplychain.util.LogUtil.logError("WrapLinearLayoutManager", "onLayoutChildren", e);
        }
    }
}
