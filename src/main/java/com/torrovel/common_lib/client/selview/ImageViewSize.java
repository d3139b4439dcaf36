/*
 * Sizes itself from the offered width and the drawable's intrinsic proportions, ignoring the
 * height spec.
 */
package com.torrovel.common_lib.client.selview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Takes the full width it is given and the height that keeps the picture's aspect ratio.
 */
public class ImageViewSize extends ImageView {

	public ImageViewSize(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();
		// With no drawable or intrinsic size it measures as a normal ImageView, which also avoids
		// dividing by zero.
		if (drawable == null || drawable.getIntrinsicWidth() <= 0
				|| drawable.getIntrinsicHeight() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Integer arithmetic truncates; width 1080 with a 400×300 drawable gives 1080·300/400 =
		// 810.
		int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
		setMeasuredDimension(width, height);
	}
}
