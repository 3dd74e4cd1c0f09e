// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout): the refresh layout as its
// listeners receive it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
