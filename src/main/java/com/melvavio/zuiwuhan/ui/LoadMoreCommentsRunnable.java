/*
 * Shows the next page of the already loaded comments when the list footer is pulled, or a notice
 * once the end is reached.
 */
package com.melvavio.zuiwuhan.ui;

/**
 * 加载更多评论
 * 
 */
class LoadMoreCommentsRunnable implements Runnable {
	final LookAllNewsCommentActivity activity;

	LoadMoreCommentsRunnable(LookAllNewsCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.reachedEnd) {
			activity.showToast("没有更多数据了");
		} else {
			// The page number goes up before showPage runs, so after the initial page 0 the first
			// pull shows page 1, with a page size of 20.
			activity.currentPage++;
			activity.showPage(20, activity.currentPage);
		}
		// This runs in both branches, so the footer never stays in its refreshing state.
		activity.refreshView.onFooterRefreshComplete();
	}
}
