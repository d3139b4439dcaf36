/*
 * Loads the next page of comments when the list footer is pulled, or reports that the list is
 * exhausted.
 */
package com.melvavio.zuiwuhan.ui;

class LoadMoreRunnable implements Runnable {
	
	final LookAllBannerCommentActivity activity;
	
	LoadMoreRunnable(LookAllBannerCommentActivity parent) {
		super();
		activity = parent;
	}

	@Override
	public void run() {
		if(activity.reachedEnd){
			activity.showToast("没有更多数据了");
		}else{
			// The page number goes up before showPage, so page 0 is followed by page 1, which
			// shows items 20 to 39.
			activity.currentPage += 1;
			activity.showPage(20, activity.currentPage);
		}
		
		// Completing the footer refresh in both branches stops the footer spinner either way.
		activity.refreshView.onFooterRefreshComplete();
	}

}
