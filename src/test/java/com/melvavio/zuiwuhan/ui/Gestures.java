package com.melvavio.zuiwuhan.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Touch gestures a user makes on the lists. */
final class Gestures {

	private Gestures() {
	}

	/** Drags the finger up over the view from its lower part, as to pull a list's footer into view. */
	static void pullUp(View view) {
		// Every event shares the down time t. The moves come 50 ms apart, and the up comes at
		// t+250, after the last move at t+150.
		long t = SystemClock.uptimeMillis();
		int x = view.getWidth() / 2, from = view.getHeight() * 3 / 4;
		// Starting three quarters of the way down, the finger rises 30, then 200, then 400 pixels
		// in all.
		int[] ys = {from, from - 30, from - 200, from - 400};
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
		for (int i = 1; i < ys.length; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, ys[i], 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, ys[3], 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
