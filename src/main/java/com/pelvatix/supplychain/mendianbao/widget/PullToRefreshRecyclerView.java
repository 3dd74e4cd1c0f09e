/*
 * A pull-to-refresh container whose refreshable view is a plain vertical RecyclerView. The base
 * class calls createRefreshableView to build it, then asks isReadyForPullStart and
 * isReadyForPullEnd whether a pull may begin, which are answered from the list's scroll position.
 * Static helpers also let callers test an AppBarLayout's collapse state from an offset.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {
    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    /**
     * The bar counts as closed when the absolute offset equals its total scroll range. For
     * example, a range of 200 with an offset of -200 gives true. A null bar gives false.
     */
    public static boolean isAppBarLayoutClose(AppBarLayout appBarLayout, final int verticalOffset) {
        if (appBarLayout == null) return false;
        int scrollRange = appBarLayout.getTotalScrollRange();
        return scrollRange == Math.abs(verticalOffset);
    }

    public static boolean isAppBarLayoutOpen(final int verticalOffset) {
        // An offset of 0 or more means the bar is not collapsed at all.
        return verticalOffset >= 0;
    }

    /**
     * 判断recyclerview是否到底部
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // At the bottom when the visible extent plus the offset reaches the range. For example,
        // 800 + 1200 >= 2000 gives true. Content shorter than the view also counts as being at the
        // bottom.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >=
                recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * 判断recyclerview是否到顶部
     */
    public static boolean isSlideToTop(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // An offset of 0 or less means nothing is scrolled off the top, so a pull from the start
        // can begin.
        if (recyclerView.computeVerticalScrollOffset() <= 0)
            return true;
        return false;
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return isSlideToTop(getRefreshableView());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return isSlideToBottom(getRefreshableView());
    }
}
