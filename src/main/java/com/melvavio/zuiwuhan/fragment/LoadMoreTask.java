package com.melvavio.zuiwuhan.fragment;

/**
 * 加载更多
 */
class LoadMoreTask implements Runnable {
	final HomeFragment fragment;

	LoadMoreTask(HomeFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// When noMoreData is TRUE, the last page was already shown, so pageIndex is not advanced.
		if (fragment.noMoreData) {
			fragment.showToast("没有更多数据了");
		} else {
			fragment.pageIndex += 1;
			fragment.showPage(10, fragment.pageIndex);
		}
		fragment.refreshLayout.onFooterRefreshComplete();
	}
}
