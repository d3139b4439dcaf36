/*
 * A vertical picker that draws items from an ArrayWheelAdapter around the selected row and moves
 * through them by drag or fling. Its position is currentItem plus a pixel scrollingOffset, and
 * doScroll is the one place that changes both, turning whole rows of offset into index changes.
 * Drags call doScroll directly. Flings and snaps run a Scroller stepped by Handler messages every
 * 16 ms, each step feeding the scroller's delta into doScroll, and justify aligns the remainder to
 * a row.
 */
package com.torrovel.common_lib.client.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.torrovel.common_lib.R;

/**
 * 竖直滚轮: 中间一行是选中项, 手指上下拖动或甩动切换
 */
public class WheelView extends View {

	/** 选中项变化时回调 */
	public interface OnItemChangedListener {
		public void onItemChanged(WheelView wheel, int index);
	}

	private static final int VISIBLE_ITEMS = 5;
	private static final int JUSTIFY_DURATION = 400;
	private static final int FRAME_DELAY = 16;

	private ArrayWheelAdapter adapter;
	private int currentItem;
	private boolean cyclic;
	private OnItemChangedListener changedListener;

	private final Paint itemPaint;
	private final Paint valuePaint;
	private final Drawable centerDrawable;
	/**
	 * Row height, twice the 18 sp text size.
	 */
	private final int itemHeight;

	/** 内容相对选中项的偏移, 正数向下 */
	private int scrollingOffset;
	/**
	 * Replaced by setInterpolator; lastScrollY holds its last position so that only deltas reach
	 * doScroll.
	 */
	private Scroller scroller;
	private int lastScrollY;
	/**
	 * True while a fling runs, so that its end is followed by a snap.
	 */
	private boolean flinging;
	private float lastTouchY;
	private VelocityTracker velocityTracker;
	private final int minFlingVelocity;

	/**
	 * Every message uses what 0, so stopScrolling removes every pending step.
	 */
	private final Handler animationHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			scrollStep();
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				getResources().getDisplayMetrics());
		itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		itemPaint.setTextSize(textSize);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		itemPaint.setColor(0xff999999);
		valuePaint = new Paint(itemPaint);
		valuePaint.setColor(0xff222222);
		valuePaint.setFakeBoldText(true);
		itemHeight = (int) (textSize * 2);
		setBackgroundResource(R.drawable.wheel_bg);
		centerDrawable = getResources().getDrawable(R.drawable.wheel_val);
		scroller = new Scroller(context);
		minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
	}

	public void setAdapter(ArrayWheelAdapter adapter) {
		this.adapter = adapter;
		stopScrolling();
		scrollingOffset = 0;
		// Keeps the selection inside the new data, falling back to 0 for an empty adapter.
		if (currentItem >= adapter.getItemsCount()) {
			currentItem = Math.max(0, adapter.getItemsCount() - 1);
		}
		requestLayout();
		invalidate();
	}

	public void setCurrentItem(int index) {
		int count = adapter.getItemsCount();
		if (cyclic) {
			// Needs an adapter. Cyclic mode wraps, so with 10 items -1 becomes 9 and 12 becomes 2;
			// otherwise the index is clamped to 0..count-1.
			index = ((index % count) + count) % count;
		} else {
			index = Math.max(0, Math.min(count - 1, index));
		}
		stopScrolling();
		scrollingOffset = 0;
		setItem(index);
		invalidate();
	}

	/** true: 最后一项之后接着第一项 */
	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	/** 停靠到选中项时的动画曲线 */
	public void setInterpolator(Interpolator interpolator) {
		stopScrolling();
		scroller = new Scroller(getContext(), interpolator);
	}

	public String getCurrentItemValue() {
		return adapter.getItem(currentItem);
	}

	public void setOnItemChangedListener(OnItemChangedListener listener) {
		changedListener = listener;
	}

	private void setItem(int index) {
		// The listener fires only for a real change.
		if (index != currentItem) {
			currentItem = index;
			if (changedListener != null) {
				changedListener.onItemChanged(this, index);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float maxText = 0;
		if (adapter != null) {
			for (int i = 0; i < adapter.getItemsCount(); i++) {
				maxText = Math.max(maxText, valuePaint.measureText(adapter.getItem(i)));
			}
		}
		// The widest item plus one row height of margin on each side; the height fits five rows.
		int width = (int) maxText + itemHeight * 2;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int center = getHeight() / 2;
		centerDrawable.setBounds(0, center - itemHeight / 2, getWidth(), center + itemHeight / 2);
		centerDrawable.draw(canvas);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		// Subtracting half of ascent plus descent from the row centre centres each line of text
		// vertically.
		float textOffset = (itemPaint.ascent() + itemPaint.descent()) / 2;
		// One row more than fits above and below the centre, so rows half scrolled into view are
		// drawn: height 500 with row 100 gives rows -3..3.
		int half = center / itemHeight + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			float y = center + i * itemHeight + scrollingOffset - textOffset;
			// Only the centre row uses the bold dark paint.
			canvas.drawText(adapter.getItem(index), getWidth() / 2f, y, i == 0 ? valuePaint : itemPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A touch stops any fling or snap so that the finger takes over.
			stopScrolling();
			lastTouchY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// lastTouchY advances only by the whole pixels used, so fractions carry into the next
			// move.
			int dy = (int) (event.getY() - lastTouchY);
			if (dy != 0) {
				doScroll(dy);
				lastTouchY += dy;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			int velocity = (int) velocityTracker.getYVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			// A fast release flings over an effectively unbounded range; a slow one snaps straight
			// away.
			if (Math.abs(velocity) > minFlingVelocity) {
				flinging = true;
				lastScrollY = 0;
				scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
				animationHandler.sendEmptyMessageDelayed(0, FRAME_DELAY);
			} else {
				justify();
			}
			break;
		}
		return true;
	}

	/** 内容移动 delta 像素, 越过整行时切换选中项 */
	private void doScroll(int delta) {
		int count = adapter.getItemsCount();
		scrollingOffset += delta;
		// Whole rows of offset become index changes, and a positive (downward) offset selects
		// earlier items. With row 100, adding 250 to offset 0 moves back 2 rows and leaves 50.
		int rows = scrollingOffset / itemHeight;
		int index = currentItem - rows;
		if (cyclic) {
			index = ((index % count) + count) % count;
		} else if (index < 0) {
			// When not cyclic, only the rows actually available are taken off: from item 1, +250
			// stops at item 0 with 150 left, which is then trimmed to 50.
			rows = currentItem;
			index = 0;
		} else if (index >= count) {
			rows = currentItem - count + 1;
			index = count - 1;
		}
		scrollingOffset -= rows * itemHeight;
		if (!cyclic) {
			// 两端最多拉出半行
			if (index == 0 && scrollingOffset > itemHeight / 2) {
				scrollingOffset = itemHeight / 2;
			}
			if (index == count - 1 && scrollingOffset < -itemHeight / 2) {
				scrollingOffset = -itemHeight / 2;
			}
		}
		// This can fire many times during one drag.
		setItem(index);
		invalidate();
	}

	/** 停到最近的一行 */
	private void justify() {
		// An offset past half a row snaps to the neighbouring row unless that end has none. With
		// row 100 and offset 60 the target is -40, so the scroller adds 40, doScroll reaches 100,
		// moves back one item and leaves 0.
		int offset = scrollingOffset;
		if (offset > itemHeight / 2 && (cyclic || currentItem > 0)) {
			offset -= itemHeight;
		} else if (offset < -itemHeight / 2 && (cyclic || currentItem < adapter.getItemsCount() - 1)) {
			offset += itemHeight;
		}
		// Already aligned, so no animation.
		if (offset == 0) {
			return;
		}
		flinging = false;
		lastScrollY = 0;
		// Scrolls by minus the remaining offset; scrollStep feeds it in as deltas.
		scroller.startScroll(0, 0, 0, -offset, JUSTIFY_DURATION);
		animationHandler.sendEmptyMessageDelayed(0, FRAME_DELAY);
	}

	private void scrollStep() {
		// Each step forwards only the change since the previous one.
		scroller.computeScrollOffset();
		int y = scroller.getCurrY();
		doScroll(y - lastScrollY);
		lastScrollY = y;
		// Keeps stepping while the scroller runs. A finished fling is followed by a snap, while a
		// finished snap simply stops.
		if (!scroller.isFinished()) {
			animationHandler.sendEmptyMessageDelayed(0, FRAME_DELAY);
		} else if (flinging) {
			flinging = false;
			justify();
		}
	}

	private void stopScrolling() {
		// Drops pending steps, ends the scroller and clears the fling flag, so a new gesture or
		// adapter starts from rest.
		animationHandler.removeMessages(0);
		scroller.forceFinished(true);
		flinging = false;
	}
}
