/*
 * Resets paging to the first page, restarts the hot-list load and ends the header spinner without
 * waiting for the reply.
 */
package com.melvavio.zuiwuhan.fragment;

class RefreshTask implements Runnable {
	final HomeFragment fragment;

	RefreshTask(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.pageIndex = 0;
		fragment.loadHotData();
		fragment.refreshLayout.onHeaderRefreshComplete();
	}

}
