/*
 * Posted by NewsListFragment two seconds after start; it puts the pull-to-refresh layout into its
 * header-refreshing state.
 */
package com.melvavio.zuiwuhan.fragment;

class RefreshDoneRunnable implements Runnable {

    final NewsListFragment fragment;

    RefreshDoneRunnable(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 触发下拉刷新
        fragment.refreshLayout.headerRefreshing();
    }
}
