/*
 * Sliding-menu callback that reports the menu as open to HomeActivity's menuStateListener.
 */
package com.melvavio.zuiwuhan.ui;

import com.torrovel.common_lib.client.slidingmenu.OnOpenedListener;

class SlidingMenuOpenListener implements OnOpenedListener {
	
	final HomeActivity activity;
	
	SlidingMenuOpenListener(HomeActivity parent) {
		activity = parent;
	}

	@Override
	public void onOpened() {
		activity.menuStateListener.onMenuStateChanged(true);
	}

}
