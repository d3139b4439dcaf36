package com.torrovel.common_lib.client.selview.togglebutton;

/**
 * 开关被用户切换后回调, on 为新的状态
 */
public interface OnToggleChanged {
	public void onToggle(boolean on);
}
