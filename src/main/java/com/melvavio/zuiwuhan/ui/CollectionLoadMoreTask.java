/*
 * Footer load-more step for the collection list: unless reachedEnd is set it advances currentPage
 * and shows that page, otherwise it shows a no-more-data toast.
 */
package com.melvavio.zuiwuhan.ui;

/**
 * 加载更多
 *
 */
class CollectionLoadMoreTask implements Runnable {

    final CollectionNewsActivity activity;

    CollectionLoadMoreTask(CollectionNewsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        if (activity.reachedEnd) {
            activity.showToast("没有更多数据了");
        } else {
            activity.currentPage++;
            activity.showPage(20, activity.currentPage);
        }
        // Completes the footer refresh in both branches so the indicator always stops.
        activity.refreshLayout.onFooterRefreshComplete();
    }
}
