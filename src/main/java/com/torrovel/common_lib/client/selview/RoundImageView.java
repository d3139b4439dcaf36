/*
 * Draws the view's drawable cropped to a circle centred in the view, with up to two solid bands
 * around it. onDraw gets a bitmap from toBitmap, paints each band as a filled circle from the
 * outside in, then paints a smaller circle shaded with the scaled bitmap over them.
 */
package com.torrovel.common_lib.client.selview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.torrovel.common_lib.R;

/**
 * Shows its picture cropped to a circle, with an optional outer and inner ring (styleable
 * roundedimageview).
 */
public class RoundImageView extends ImageView {

	/**
	 * Width in pixels of each band; 0 draws no bands.
	 */
	private int borderThickness;
	private int insideColor;
	private int outsideColor;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.roundedimageview);
		borderThickness = a.getDimensionPixelSize(R.styleable.roundedimageview_border_thickness, 0);
		insideColor = a.getColor(R.styleable.roundedimageview_border_inside_color, 0);
		outsideColor = a.getColor(R.styleable.roundedimageview_border_outside_color, 0);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		int width = getWidth();
		int height = getHeight();
		if (drawable == null || width == 0 || height == 0) {
			return;
		}
		Bitmap bitmap = toBitmap(drawable, width, height);
		float cx = width / 2f;
		float cy = height / 2f;
		float radius = Math.min(width, height) / 2f;
		int rings = 0;
		// The outer colour goes first, and a colour of 0 skips its band. Each band drawn shrinks
		// the next radius: a 200x100 view with thickness 5 and both colours draws circles of
		// radius 50 and 45, leaving 40 for the picture.
		for (int color : new int[] { outsideColor, insideColor }) {
			if (color != 0 && borderThickness > 0) {
				// The shared paint may still hold the previous frame's bitmap shader.
				paint.setShader(null);
				paint.setColor(color);
				canvas.drawCircle(cx, cy, radius - rings * borderThickness, paint);
				rings++;
			}
		}
		float pictureRadius = radius - rings * borderThickness;
		// centre-crop the picture into the circle
		float scale = 2 * pictureRadius / Math.min(bitmap.getWidth(), bitmap.getHeight());
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		// Centres the scaled bitmap on the view. A 400x200 bitmap in radius 40 scales by 0.4 to
		// 160x80, so with cx 100 it starts at x 20 and the sides outside the circle are cut.
		matrix.postTranslate(cx - bitmap.getWidth() * scale / 2, cy - bitmap.getHeight() * scale / 2);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		canvas.drawCircle(cx, cy, pictureRadius, paint);
	}

	private static Bitmap toBitmap(Drawable drawable, int width, int height) {
		// A BitmapDrawable's own bitmap is used as is. Any other drawable is drawn into a new
		// bitmap at its intrinsic size, or at the view size where it reports none.
		if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}
