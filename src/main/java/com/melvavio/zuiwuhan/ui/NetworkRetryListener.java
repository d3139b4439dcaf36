/*
 * Each click asks NetworkUtils whether the activity is connected and hides the clicked view only
 * then; otherwise the view stays for another try.
 */
package com.melvavio.zuiwuhan.ui;

import android.view.View;

import com.torrovel.common_lib.network.NetworkUtils;

/**
 * 无网络提示的点击监听器：重新检查网络，恢复后隐藏提示
 *
 */
class NetworkRetryListener implements View.OnClickListener {
	final HomeActivity activity;

	NetworkRetryListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isConnected(activity)) {
			v.setVisibility(View.GONE);
		}
	}
}
