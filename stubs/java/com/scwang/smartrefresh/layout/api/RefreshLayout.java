// Stand-in for SmartRefreshLayout's 1.x API (not served here): a thin layer over the served 2.x kernel.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as the 1.x listeners receive it.
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
