package com.torrovel.common_lib.client.slidingmenu;

import android.graphics.Canvas;

/**
 * 绘制菜单前变换画布, percentOpen 从 0 (关闭) 到 1 (完全打开)
 */
public interface CanvasTransformer {
	/**
	 * Called between save and restore before the menu is drawn, and only while percentOpen > 0.
	 */
	public void transformCanvas(Canvas canvas, float percentOpen);
}
