/*
 * PullToRefresh calls this from headerRefreshing, on a far-enough pull-down or a direct call.
 */
package com.torrovel.common_lib.client.selview;

public interface OnHeaderRefreshListener {
	void onHeaderRefresh(PullToRefresh view);
}
