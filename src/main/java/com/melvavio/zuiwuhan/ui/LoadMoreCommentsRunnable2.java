package com.melvavio.zuiwuhan.ui;

class LoadMoreCommentsRunnable2 implements Runnable {
	final CommentHistryActivity activity;

	LoadMoreCommentsRunnable2(CommentHistryActivity historyActivity) {
		activity = historyActivity;
	}

	@Override
	public void run() {
		if (activity.hasMore) {
			activity.showToast("没有更多数据了");
		} else {
			activity.currentPage++;
			activity.showPage(20, activity.currentPage);
		}
		activity.refreshLayout.onFooterRefreshComplete();
	}
}
