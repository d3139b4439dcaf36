/*
 * Drives StartUpActivity through two runs. The first run shows a three-page guide whose
 * highlighted dot follows each fling, then a splash image loaded from the server. A later run with
 * no active network hides the guide, shows a toast and the default background. Both runs finish
 * and start HomeActivity.
 */
package com.melvavio.zuiwuhan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.melvavio.zuiwuhan.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartUpJobTest extends AppTestBase {

	/** Flings left across the screen, as a finger does. */
	private static void flingLeft(StartUpActivity activity) {
		// The gesture is a 240-pixel leftward move within 40 ms, which the guide must take as a
		// page turn.
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 300, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 60, 300, 0));
	}

	private static int pressedDot(StartUpActivity activity) {
		LinearLayout dots = activity.findViewById(R.id.layout_point);
		// -1 means no dot uses point_pressed and -2 means more than one does, so a valid index
		// comes back only when exactly one dot is highlighted.
		int pressed = -1;
		for (int i = 0; i < dots.getChildCount(); i++) {
			if (shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.point_pressed) {
				pressed = pressed == -1 ? i : -2;
			}
		}
		return pressed;
	}

	private static Intent skipsToHome(StartUpActivity activity) {
		// Finishing is the sign that the next activity has been requested, so the recorded intent
		// can be read after it.
		waitUntil(activity::isFinishing);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void firstRunGuidesThenShowsServerSplashLaterRunsWithoutNetworkShowDefault() {
		StartUpActivity first = Robolectric.setupActivity(StartUpActivity.class);
		ViewFlipper guide = first.findViewById(R.id.view_guide);
		assertEquals(3, guide.getChildCount());
		assertEquals(0, pressedDot(first));
		flingLeft(first);
		assertEquals(1, guide.getDisplayedChild());
		assertEquals(1, pressedDot(first));
		flingLeft(first);
		assertEquals(2, guide.getDisplayedChild());
		assertEquals(2, pressedDot(first));
		flingLeft(first);
		assertEquals(View.GONE, first.findViewById(R.id.flipperLayout).getVisibility());
		ImageView splash = first.findViewById(R.id.bg_home_header);
		waitUntil(() -> splash.getDrawable() instanceof BitmapDrawable);
		// The 160-pixel width checks that the drawable is the downloaded splash bitmap.
		assertEquals(160, ((BitmapDrawable) splash.getDrawable()).getBitmap().getWidth());
		skipsToHome(first);

		// A null active NetworkInfo is the no-network case, so NetworkUtils.isConnected reports
		// false for the next start.
		shadowOf((ConnectivityManager) first.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		StartUpActivity later = Robolectric.setupActivity(StartUpActivity.class);
		assertEquals(View.GONE, later.findViewById(R.id.flipperLayout).getVisibility());
		assertEquals("检测到你没有联网,您将无法查看新闻", ShadowToast.getTextOfLatestToast());
		ImageView fallback = later.findViewById(R.id.bg_home_header);
		assertEquals(R.drawable.default_bg, shadowOf(fallback.getBackground()).getCreatedFromResId());
		skipsToHome(later);
	}
}
