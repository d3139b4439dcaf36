/*
 * Footer load-more step for the vote history: advances currentPage and loads that page unless
 * reachedEnd is set, in which case it shows a no-more-data toast.
 */
package com.melvavio.zuiwuhan.ui;

/**
 * 加载更多
 *
 */
class VoteHistoryLoadMoreTask implements Runnable {

    final VoteHistryActivity activity;

    VoteHistoryLoadMoreTask(VoteHistryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        if (activity.reachedEnd) {
            activity.showToast("没有更多数据了");
        } else {
            activity.currentPage++;
            activity.loadPage(20, activity.currentPage);
        }
        // The footer refresh is completed in both branches so the indicator always stops.
        activity.pullToRefresh.onFooterRefreshComplete();
    }
}
