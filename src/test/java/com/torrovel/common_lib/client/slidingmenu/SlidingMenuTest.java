/*
 * Drives a SlidingMenu through a Robolectric layout, a synthetic leftward swipe that starts near
 * the right edge, and then programmatic show calls. After each step it checks the last percentOpen
 * the behind-canvas transformer received, how many times the opened listener fired, and the
 * content child's translation. Every touch or show step is followed by idling the main looper, so
 * animations finish before the assertions run.
 */
package com.torrovel.common_lib.client.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SlidingMenuTest {

	@Test
	public void swipeFromTheRightEdgeOpensTheMenuOnTheRight() {
		Context context = RuntimeEnvironment.getApplication();
		SlidingMenu menu = new SlidingMenu(context);
		menu.setContent(new View(context));
		menu.setMenu(new View(context));
		menu.setMode(1);
		menu.setTouchModeAbove(0);
		// One-element arrays let the anonymous callbacks store values that the test then reads; -1
		// marks a percentOpen that was never reported.
		final float[] percent = { -1 };
		final int[] opened = { 0 };
		menu.setBehindCanvasTransformer(new CanvasTransformer() {
			public void transformCanvas(Canvas canvas, float percentOpen) {
				percent[0] = percentOpen;
			}
		});
		menu.setOnOpenedListener(new OnOpenedListener() {
			public void onOpened() {
				opened[0]++;
			}
		});
		menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		menu.layout(0, 0, 480, 800);
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		menu.draw(canvas);
		// Drawing while the menu is closed leaves the -1 marker unchanged.
		assertEquals(-1f, percent[0], 0f);

		menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 470, 100, 0));
		// Move i lands at x = 470 - 30i, i*16 ms after the down event, so i = 10 reaches 170,
		// where the UP also happens, for a 300 px drag in all.
		for (int i = 1; i <= 10; i++) {
			menu.dispatchTouchEvent(MotionEvent.obtain(0, i * 16, MotionEvent.ACTION_MOVE, 470 - i * 30, 100, 0));
		}
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 176, MotionEvent.ACTION_UP, 170, 100, 0));
		// Advances the looper clock by one second, which runs the posted animation frames so the
		// menu has settled before the checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		assertEquals(1, opened[0]);
		// the content moved left by the menu's width
		assertEquals(-480f, menu.getChildAt(1).getTranslationX(), 0.5f);
		menu.draw(canvas);
		assertEquals(1f, percent[0], 0f);

		menu.showContent();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Opening the menu a second time, with showMenu after showContent, has to fire the
		// listener again and raise the count to 2.
		menu.showMenu();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2, opened[0]);
	}
}
