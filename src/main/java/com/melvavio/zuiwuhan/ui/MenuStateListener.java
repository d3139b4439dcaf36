/*
 * Callback that tells a listener the sliding menu is now open (true) or closed (false).
 */
package com.melvavio.zuiwuhan.ui;

public interface MenuStateListener {
	public void onMenuStateChanged(boolean isOpen);
}
