/*
 * A two-child container that slides a content panel aside to uncover a menu panel under it. All
 * position state is percentOpen: drags set it directly and smoothTo animates it. applyPercent
 * turns it into horizontal translations of both panels, and drawChild turns it into the menu's
 * fade and canvas transform. The open flag changes only when an animation ends, and touch handling
 * reads both values to decide which gestures may start a drag.
 */
package com.torrovel.common_lib.client.slidingmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torrovel.common_lib.R;

/**
 * 侧滑菜单: 菜单在内容的下面, 内容滑开后露出菜单
 */
public class SlidingMenu extends ViewGroup {

	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	private static final int MARGIN_DP = 48;
	private static final int DURATION = 250;

	/**
	 * Hosts the setContent view and is added last, so it draws over the menu.
	 */
	private final FrameLayout aboveView;
	private final FrameLayout behindView;

	private int mode;
	private int touchModeAbove;
	/**
	 * Width of content left showing when fully open; the menu gets the view width minus this.
	 */
	private int behindOffset;
	/**
	 * How far the menu starts shifted back, as a fraction of menuWidth; the shift reaches 0 when
	 * fully open.
	 */
	private float behindScrollScale;
	private float fadeDegree;
	private CanvasTransformer transformer;
	private OnOpenedListener openedListener;

	/** 0 关闭, 1 完全打开 */
	private float percentOpen;
	/** 停稳后的状态 */
	private boolean open;
	private ValueAnimator animator;

	private final Paint fadePaint = new Paint();
	private final int touchSlop;
	private final int minFlingVelocity;
	private final int marginWidth;
	private float downX;
	private float downY;
	private float lastX;
	private boolean maybeDrag;
	private boolean dragging;
	private VelocityTracker velocityTracker;

	public SlidingMenu(Context context) {
		this(context, null);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingMenu);
		mode = a.getInt(R.styleable.SlidingMenu_mode, LEFT);
		touchModeAbove = a.getInt(R.styleable.SlidingMenu_touchModeAbove, TOUCHMODE_MARGIN);
		behindOffset = a.getDimensionPixelSize(R.styleable.SlidingMenu_behindOffset, 0);
		behindScrollScale = a.getFloat(R.styleable.SlidingMenu_behindScrollScale, 0.33f);
		fadeDegree = a.getFloat(R.styleable.SlidingMenu_fadeDegree, 0.33f);
		a.recycle();

		behindView = new FrameLayout(context);
		// Hidden until the menu starts to open; applyPercent toggles this.
		behindView.setVisibility(View.INVISIBLE);
		aboveView = new FrameLayout(context);
		addView(behindView);
		addView(aboveView);

		fadePaint.setColor(Color.BLACK);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		// Width of the edge strip that can start a drag in TOUCHMODE_MARGIN.
		marginWidth = (int) (MARGIN_DP * getResources().getDisplayMetrics().density);
	}

	public void setContent(View view) {
		aboveView.removeAllViews();
		aboveView.addView(view);
	}

	public void setMenu(View view) {
		behindView.removeAllViews();
		behindView.addView(view);
	}

	/** 0 菜单在左, 1 菜单在右 */
	public void setMode(int mode) {
		this.mode = mode;
		// Relayout moves the menu to the other side, and applyPercent flips the direction of both
		// translations.
		requestLayout();
		applyPercent();
	}

	/** 0 在内容边缘滑动打开, 1 在内容任意处滑动打开, 2 不能滑动打开 */
	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	/** 菜单打开后内容仍露出的宽度 */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	/** 菜单关闭时盖在它上面的暗色的浓度 (0 - 1) */
	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	/** 内容滑动时菜单随之移动的比例, 0 菜单不动 */
	public void setBehindScrollScale(float scale) {
		behindScrollScale = scale;
		applyPercent();
	}

	public void setBehindCanvasTransformer(CanvasTransformer transformer) {
		this.transformer = transformer;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	public void showMenu() {
		smoothTo(1f);
	}

	public void showContent() {
		smoothTo(0f);
	}

	public boolean isMenuShowing() {
		return open;
	}

	private int menuWidth() {
		// For example, 1080 wide with behindOffset 200 gives 880, which is the distance the
		// content travels.
		return getWidth() - behindOffset;
	}

	/** 内容打开的方向: 菜单在右时内容向左移 */
	private int openSign() {
		return mode == RIGHT ? -1 : 1;
	}

	private void setPercentOpen(float percent) {
		// Clamped so that drags past either end stop at closed or fully open.
		percentOpen = Math.max(0f, Math.min(1f, percent));
		applyPercent();
	}

	private void applyPercent() {
		int width = menuWidth();
		// With LEFT, menuWidth 880 and scale 0.33, the content moves 440 right at 0.5 and the menu
		// sits about 145 left of its place; at 1 the menu is at 0.
		aboveView.setTranslationX(openSign() * percentOpen * width);
		behindView.setTranslationX(-openSign() * (1 - percentOpen) * width * behindScrollScale);
		behindView.setVisibility(percentOpen > 0 ? View.VISIBLE : View.INVISIBLE);
		invalidate();
	}

	private void smoothTo(final float target) {
		if (animator != null) {
			animator.cancel();
		}
		ValueAnimator anim = ValueAnimator.ofFloat(percentOpen, target);
		// Duration scales with distance: going from 0.4 to 1 takes 150 ms, and an animation
		// already at its target takes 0.
		anim.setDuration((long) (DURATION * Math.abs(target - percentOpen)));
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setPercentOpen((Float) animation.getAnimatedValue());
			}
		});
		anim.addListener(new AnimatorListenerAdapter() {
			private boolean cancelled;

			@Override
			public void onAnimationCancel(Animator animation) {
				// cancel() still ends the animation, so this flag keeps a superseded run from
				// snapping to its own target or changing open.
				cancelled = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (cancelled) {
					return;
				}
				animator = null;
				setPercentOpen(target);
				boolean wasOpen = open;
				// open is set only here, so isMenuShowing stays false while opening. The listener
				// fires only on a change from closed to open.
				open = target == 1f;
				if (open && !wasOpen && openedListener != null) {
					openedListener.onOpened();
				}
			}
		});
		animator = anim;
		anim.start();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		aboveView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		// The menu is sized to menuWidth and never below 0.
		behindView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - behindOffset),
				MeasureSpec.EXACTLY), heightSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		aboveView.layout(0, 0, width, height);
		// The menu sits against the side it opens from.
		if (mode == RIGHT) {
			behindView.layout(behindOffset, 0, width, height);
		} else {
			behindView.layout(0, 0, width - behindOffset, height);
		}
		// menuWidth needs the laid-out width, so the translations are refreshed here.
		applyPercent();
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		if (child != behindView) {
			return super.drawChild(canvas, child, drawingTime);
		}
		// A fully closed menu is not drawn at all.
		if (percentOpen <= 0) {
			return false;
		}
		// The transform is bracketed by save and restore so that it affects only the menu.
		canvas.save();
		if (transformer != null) {
			transformer.transformCanvas(canvas, percentOpen);
		}
		boolean more = super.drawChild(canvas, child, drawingTime);
		canvas.restore();
		if (fadeDegree > 0) {
			// The shade fades as the menu opens: fadeDegree 0.33 gives alpha about 84 as it
			// begins, 42 halfway, and 0 when open.
			fadePaint.setAlpha((int) (fadeDegree * 255 * (1 - percentOpen)));
			canvas.drawRect(child.getLeft(), 0, child.getRight(), getHeight(), fadePaint);
		}
		return more;
	}

	/** 按下的位置能否开始拖动 */
	private boolean canStartDrag(float x) {
		// Once the menu is open or partly open, only a touch on the content's current on-screen
		// position can drag.
		if (open || percentOpen > 0) {
			float left = aboveView.getLeft() + aboveView.getTranslationX();
			return x >= left && x < left + aboveView.getWidth();
		}
		// When closed, TOUCHMODE_FULLSCREEN accepts any point and TOUCHMODE_MARGIN only the 48 dp
		// strip on the menu side; any other mode accepts none.
		if (touchModeAbove == TOUCHMODE_FULLSCREEN) {
			return true;
		}
		if (touchModeAbove == TOUCHMODE_MARGIN) {
			return mode == RIGHT ? x >= getWidth() - marginWidth : x <= marginWidth;
		}
		return false;
	}

	/** 移动够远且方向对时开始拖动 */
	private void checkDragStart(MotionEvent ev) {
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		boolean opening = dx * openSign() > 0;
		// A drag starts only past the touch slop, more sideways than vertical, and toward the
		// other state: opening when closed, closing when open. It cancels any animation so the
		// finger takes over from the current percentOpen.
		if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && opening != open) {
			dragging = true;
			lastX = ev.getX();
			if (animator != null) {
				animator.cancel();
				animator = null;
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Each gesture starts clean, and maybeDrag gates all later handling.
			downX = lastX = ev.getX();
			downY = ev.getY();
			dragging = false;
			maybeDrag = canStartDrag(downX);
			// 菜单打开时内容只响应拖动和点击关闭
			return maybeDrag && open;
		case MotionEvent.ACTION_MOVE:
			if (maybeDrag && !dragging) {
				checkDragStart(ev);
			}
			break;
		}
		// Returning true once dragging begins takes the rest of the gesture from the children.
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Gestures that began outside the drag area are left unhandled, including touches off the
		// content while the menu is open.
		if (!maybeDrag) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if (!dragging) {
				checkDragStart(ev);
			}
			if (dragging) {
				float dx = ev.getX() - lastX;
				lastX = ev.getX();
				// Movement maps to percentOpen through menuWidth: 88 px toward opening with
				// menuWidth 880 adds 0.1.
				setPercentOpen(percentOpen + openSign() * dx / menuWidth());
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			// Pixels per second, signed so that positive means toward opening.
			float velocity = velocityTracker.getXVelocity() * openSign();
			velocityTracker.recycle();
			velocityTracker = null;
			if (dragging) {
				// A fast enough fling picks its own direction. Otherwise the menu settles at the
				// nearer end, with anything past 0.5 counting as open.
				boolean toOpen = Math.abs(velocity) > minFlingVelocity ? velocity > 0 : percentOpen > 0.5f;
				smoothTo(toOpen ? 1f : 0f);
			} else if (open) {
				// A tap on the content while the menu is open closes it.
				showContent();
			}
			dragging = false;
			maybeDrag = false;
			break;
		}
		return true;
	}
}
