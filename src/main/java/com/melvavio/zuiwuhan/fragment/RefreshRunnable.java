/*
 * Resets paging, sends fresh banner and article-id requests, and ends the header refresh without
 * waiting for their replies.
 */
package com.melvavio.zuiwuhan.fragment;

/**
 * 下拉刷新业务处理
 */
class RefreshRunnable implements Runnable {
	
	final NewsListFragment fragment;

	RefreshRunnable(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Paging starts again from page 0, and noMoreData is cleared so load-more works again
		// after a refresh.
		fragment.pageIndex = 0;
		fragment.noMoreData = false;
		fragment.loadBanners();
		fragment.loadArticles();
		// 结束下拉刷新
		fragment.refreshLayout.onHeaderRefreshComplete();
	}
}
