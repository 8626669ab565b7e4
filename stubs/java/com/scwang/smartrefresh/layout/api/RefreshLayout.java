/*
 * Stand-in for SmartRefreshLayout's 1.x API, which no registry here serves: a thin layer over the
 * served 2.x kernel (io.github.scwang90:refresh-layout-kernel).
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as the 1.x listeners receive it.
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
