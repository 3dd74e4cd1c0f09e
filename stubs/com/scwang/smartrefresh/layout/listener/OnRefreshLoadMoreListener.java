// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout): told of pull-down refreshes and
// pull-up load-mores.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Unlike the library, where this interface extends both OnRefreshListener and OnLoadMoreListener,
 * it is not an OnLoadMoreListener, so onLoadMore is declared here.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
