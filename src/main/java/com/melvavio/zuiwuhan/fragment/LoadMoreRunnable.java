/*
 * Posted after a footer pull. When noMoreData is set it shows a toast; otherwise it moves to the
 * next page and asks loadNewsPage for ten more ids. The footer refresh is ended in both cases.
 */
package com.melvavio.zuiwuhan.fragment;

/**
 * 加载更多业务逻辑处理
 */
class LoadMoreRunnable implements Runnable {
	
	final NewsListFragment fragment;
	
	LoadMoreRunnable(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.noMoreData) {
			fragment.showToast("没有更多数据了");
		} else {
			// pageIndex is shared with RefreshRunnable, which resets it to 0 on a header refresh.
			fragment.pageIndex += 1;
			fragment.loadNewsPage(10, fragment.pageIndex);
		}
		fragment.refreshLayout.onFooterRefreshComplete();
	}
}
