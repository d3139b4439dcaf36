/*
 * Shows the next page of 20 comments unless reachedEnd is set. The footer refresh is always
 * completed afterwards, on either branch.
 */
package com.melvavio.zuiwuhan.ui;

class LoadMoreCommentHistoryRunnable implements Runnable {
	final CommentHistryActivity activity;

	LoadMoreCommentHistoryRunnable(CommentHistryActivity historyActivity) {
		activity = historyActivity;
	}

	@Override
	public void run() {
		if (activity.reachedEnd) {
			activity.showToast("没有更多数据了");
		} else {
			activity.currentPage++;
			activity.showPage(20, activity.currentPage);
		}
		activity.refreshLayout.onFooterRefreshComplete();
	}
}
