/*
 * Checks that WheelView's current value follows setCurrentItem before layout, and then follows
 * vertical drags on a laid-out 100x300 wheel holding three items.
 */
package com.torrovel.common_lib.client.wheelview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

	/**
	 * Sends DOWN at fromY, then ten MOVEs 16 ms apart along a straight line, then UP at toY at 176
	 * ms, and idles the main looper five seconds so any fling and settle can end. For drag(250,
	 * 20) the moves land at 227, 204, and so on down to 20.
	 */
	private static void drag(WheelView wheel, int fromY, int toY) {
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			wheel.dispatchTouchEvent(MotionEvent.obtain(0, i * 16, MotionEvent.ACTION_MOVE, 50,
					fromY + (toY - fromY) * i / 10, 0));
		}
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 176, MotionEvent.ACTION_UP, 50, toY, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}

	@Test
	public void currentValueFollowsSetCurrentItemAndScrolling() {
		WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
		wheel.setAdapter(new ArrayWheelAdapter(new String[] { "保密", "男", "女" }));
		wheel.setCurrentItem(1);
		assertEquals("男", wheel.getCurrentItemValue());

		wheel.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		wheel.layout(0, 0, 100, 300);
		// An upward drag of 230 px ends on the last item, index 2, and the reverse drag ends on
		// index 0.
		drag(wheel, 250, 20);
		assertEquals("女", wheel.getCurrentItemValue());
		drag(wheel, 20, 250);
		assertEquals("保密", wheel.getCurrentItemValue());
	}
}
