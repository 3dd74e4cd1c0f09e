/*
 * A vertical, non-reversed WrapLinearLayoutManager, so an ordering list needs only a context to
 * get its layout.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.widget.WrapLinearLayoutManager;

/**
 * The vertical layout of the ordering lists, whose goods change under a layout pass as the cart
 * changes (see WrapLinearLayoutManager).
 */
public class CustomLayoutManager extends WrapLinearLayoutManager {
    public CustomLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }
}
