/*
 * A switch view whose track and spot follow spotPosition, which runs from 0 (off) to 1 (on). A
 * click flips toggleOn, moves the spot with or without a ValueAnimator, and then tells the
 * listener the new state; setToggleOn only moves the spot. onDraw derives every colour and
 * position from spotPosition, so animating is just repeated invalidation.
 */
package com.torrovel.common_lib.client.selview.togglebutton;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torrovel.common_lib.R;

/**
 * 开关: 圆角滑轨和圆点, 点击切换
 */
public class ToggleButton extends View {

	private static final int ANIMATION_DURATION = 200;

	private int onColor;
	private int offColor;
	private int offBorderColor;
	private int spotColor;
	private int borderWidth;
	/**
	 * Whether clicks animate the spot; setToggleOn never does.
	 */
	private boolean animate;

	private boolean toggleOn;
	/** 圆点位置: 0 关, 1 开 */
	private float spotPosition;
	private ValueAnimator animator;
	private OnToggleChanged listener;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private final ArgbEvaluator evaluator = new ArgbEvaluator();

	public ToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton);
		onColor = a.getColor(R.styleable.ToggleButton_onColor, 0xff4ebb7f);
		offColor = a.getColor(R.styleable.ToggleButton_offColor, 0xffffffff);
		offBorderColor = a.getColor(R.styleable.ToggleButton_offBorderColor, 0xffcccccc);
		spotColor = a.getColor(R.styleable.ToggleButton_spotColor, 0xffffffff);
		borderWidth = a.getDimensionPixelSize(R.styleable.ToggleButton_borderWidth, (int) (2 * density));
		animate = a.getBoolean(R.styleable.ToggleButton_animate, true);
		a.recycle();

		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleOn = !toggleOn;
				moveSpot(animate);
				if (listener != null) {
					listener.onToggle(toggleOn);
				}
			}
		});
	}

	/** 打开开关 (不回调监听器) */
	public void setToggleOn() {
		toggleOn = true;
		moveSpot(false);
	}

	public void setOnToggleChanged(OnToggleChanged listener) {
		this.listener = listener;
	}

	private void moveSpot(boolean animated) {
		// Stops any running move so two animators never write spotPosition at once. The new one
		// starts from wherever the spot is, so reversing mid-way does not jump.
		if (animator != null) {
			animator.cancel();
		}
		float target = toggleOn ? 1f : 0f;
		if (!animated) {
			spotPosition = target;
			invalidate();
			return;
		}
		animator = ValueAnimator.ofFloat(spotPosition, target);
		animator.setDuration(ANIMATION_DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				spotPosition = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Asks for 50x30 dp unless the parent's spec fixes or caps the size.
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float width = getWidth();
		float height = getHeight();
		float radius = height / 2;
		// 滑轨: 关时是边框色的圈, 开时填满开的颜色
		paint.setColor((Integer) evaluator.evaluate(spotPosition, offBorderColor, onColor));
		rect.set(0, 0, width, height);
		canvas.drawRoundRect(rect, radius, radius, paint);
		// The off-coloured inner fill shrinks from borderWidth in to radius. With height 60 and
		// border 4 the inset is 4 when off, 17 halfway and 30 when on, where the fill is skipped
		// and the track shows solid.
		float inset = borderWidth + (radius - borderWidth) * spotPosition;
		if (inset < radius) {
			paint.setColor(offColor);
			rect.set(inset, inset, width - inset, height - inset);
			canvas.drawRoundRect(rect, radius - inset, radius - inset, paint);
		}
		// 圆点
		float spotX = radius + (width - 2 * radius) * spotPosition;
		// spotX runs from radius to width minus radius, so the spot touches each end. The spot is
		// a border-coloured circle with the spot colour drawn over it half a border smaller,
		// leaving a thin outline.
		paint.setColor(offBorderColor);
		canvas.drawCircle(spotX, radius, radius - borderWidth / 2f, paint);
		paint.setColor(spotColor);
		canvas.drawCircle(spotX, radius, radius - borderWidth, paint);
	}
}
