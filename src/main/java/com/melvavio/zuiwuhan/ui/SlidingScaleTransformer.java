/*
 * Scales the content canvas about its centre as the sliding menu opens, shrinking it while the
 * menu is shown.
 */
package com.melvavio.zuiwuhan.ui;

import android.graphics.Canvas;

import com.torrovel.common_lib.client.slidingmenu.CanvasTransformer;

class SlidingScaleTransformer implements CanvasTransformer {

	final HomeActivity activity;
	
	SlidingScaleTransformer(HomeActivity parent) {
		activity = parent;
	}

	@Override
	public void transformCanvas(Canvas canvas, float percentOpen) {
		// The scale runs linearly from 0.75 when closed to 1.0 when fully open. percentOpen 0.5
		// gives 0.875.
		float scale = (float) (percentOpen * 0.25 + 0.75);
		canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight() / 2);
	}

}
