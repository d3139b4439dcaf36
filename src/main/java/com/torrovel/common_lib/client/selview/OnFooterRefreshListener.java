/*
 * PullToRefresh calls this once a far-enough pull-up is released, passing itself.
 */
package com.torrovel.common_lib.client.selview;

public interface OnFooterRefreshListener {
	void onFooterRefresh(PullToRefresh view);
}
