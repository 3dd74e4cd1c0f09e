// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout): told of pull-down refreshes and
// pull-up load-mores. Implementers override onRefresh/onLoadMore, or a (refresh) and b (load more), the short
// names some callers use; each pair forwards to the other.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        a(refreshLayout);
    }

    default void onLoadMore(RefreshLayout refreshLayout) {
        b(refreshLayout);
    }

    /** Same as {@link #onRefresh(RefreshLayout)}. */
    default void a(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    /** Same as {@link #onLoadMore(RefreshLayout)}. */
    default void b(RefreshLayout refreshLayout) {
        onLoadMore(refreshLayout);
    }
}
