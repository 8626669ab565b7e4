// Stand-in for SmartRefreshLayout's 1.x API (not served here): a thin layer over the served 2.x kernel.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
