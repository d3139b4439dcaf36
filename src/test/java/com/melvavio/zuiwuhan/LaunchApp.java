package com.melvavio.zuiwuhan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app as Android would, against the server stand-in: the manifest's launcher activity, the first run's guide
 * pages (flung through by touch), the splash, then the activity it starts. Each screen goes to
 * target/screens/launch-*.png and its visible texts to the console. Not one of the tests (its name matches no test
 * pattern): run it with -Dtest=LaunchApp (README).
 */
public class LaunchApp extends AppTestBase {

	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The manifest's launcher intent, as the home screen would send it.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity startUp = start(launcher);
		show(startUp, "launch-1-guide-1");
		// Three guide pages: these two flings show pages 2 and 3.
		for (int page = 2; page <= 3; page++) {
			flingLeft(startUp);
			show(startUp, "launch-" + page + "-guide-" + page);
		}
		// A fling on the last page leaves the guide for the splash.
		flingLeft(startUp);
		View splash = startUp.findViewById(R.id.bg_home_header);
		// Waits for the splash fade-in to finish.
		waitUntil(() -> splash.getAnimation() != null && splash.getAnimation().hasEnded());
		// A snapshot draws outside the frames, so it shows an animation's first frame; the ended fade-in leaves the
		// picture as it is without it.
		splash.clearAnimation();
		show(startUp, "launch-4-splash");

		waitUntil(startUp::isFinishing);
		Activity home = start(shadowOf(app).getNextStartedActivity());
		ViewPager pages = (ViewPager) home.findViewById(R.id.content_viewpager);
		waitUntil(() -> {
			// Looked up on each check, since the first page's list may not exist yet.
			ListView list = (ListView) pages.getChildAt(0).findViewById(R.id.sub_news_list);
			return list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount();
		});
		show(home, "launch-5-home");
		// A dialog over the home screen is printed only; the run does not require one.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== a dialog over it:");
			System.out.print(visibleTexts(dialog.getWindow().getDecorView()));
		}
	}

	/** Creates, starts and shows the activity the intent names, as Android does. */
	private static Activity start(Intent intent) throws ClassNotFoundException {
		// The intent must name its component explicitly.
		Class<?> activity = Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup().get();
	}

	/** Swipes a finger from right to left across the activity, as a user turns a page. */
	private static void flingLeft(Activity activity) {
		View window = activity.getWindow().getDecorView();
		float y = window.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		// From 90% of the width, four moves 15% each 10 ms apart, up at 20% after 50 ms: a fast
		// leftward swipe.
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, window.getWidth() * 0.9f, y, 0));
		for (int i = 1; i <= 4; i++) {
			activity.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
					window.getWidth() * (0.9f - 0.15f * i), y, 0));
		}
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, window.getWidth() * 0.2f, y, 0));
		// One second of looper time lets the page change finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static void show(Activity activity, String name) throws Exception {
		System.out.println("== " + activity.getClass().getSimpleName() + ": " + snapshot(activity, name));
		System.out.print(visibleTexts(activity.getWindow().getDecorView()));
	}
}
