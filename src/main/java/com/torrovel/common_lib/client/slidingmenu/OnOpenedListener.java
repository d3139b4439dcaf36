/*
 * Callback SlidingMenu runs when an animation settles fully open.
 */
package com.torrovel.common_lib.client.slidingmenu;

/**
 * 菜单完全打开后回调
 */
public interface OnOpenedListener {
	public void onOpened();
}
