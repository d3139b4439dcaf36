package com.melvavio.zuiwuhan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melvavio.zuiwuhan.ui.DialogLoginActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.common.prefs.PrefsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stubserver.ProviderServer;

/**
 * Runs the app on Robolectric against a fresh server stand-in, which the address setting points at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

	protected ProviderServer server;
	private Set<Thread> threadsBefore;

	@Before
	public void startServer() {
		// The settings store is a static singleton that outlives each test's Application: start from no settings.
		ReflectionHelpers.<SharedPreferences>getField(PrefsStore.getInstance(), "prefs").edit().clear().commit();
		// Threads alive before the test, so stopServer waits only on threads this test started.
		threadsBefore = Thread.getAllStackTraces().keySet();
		// Port 0 lets the system choose a free port; baseUrl carries the port actually bound.
		server = ProviderServer.start(0);
		// Set before any activity starts, since the app takes its server address from this
		// property.
		System.setProperty("zuiwuhan.server", server.baseUrl());
	}

	@After
	public void stopServer() throws InterruptedException {
		// The app's request threads of this test end here, and image loads stop, so that no reply reaches the next test.
		long end = System.currentTimeMillis() + 20000;
		boolean running = true;
		// Looped because a joined thread may have started others.
		while (running && System.currentTimeMillis() < end) {
			running = false;
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				// "Thread-" is the default name of an unnamed new Thread; threads named otherwise
				// are not waited on.
				if (!threadsBefore.contains(thread) && thread.getName().startsWith("Thread-")) {
					running = true;
					// At least 1 ms, because join(0) waits forever.
					thread.join(Math.max(1, end - System.currentTimeMillis()));
				}
			}
		}
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().stop();
		}
		System.clearProperty("zuiwuhan.server");
		server.stop();
	}

	/** Logs the seed user 1 (小武) in through the login screen. */
	public static void login() {
		DialogLoginActivity login = Robolectric.setupActivity(DialogLoginActivity.class);
		((EditText) login.findViewById(R.id.phoneInput)).setText("13800000001");
		((EditText) login.findViewById(R.id.passwordInput)).setText("zwh123456");
		login.findViewById(R.id.loginBtn).performClick();
		waitUntil(AppSettings::isLoginApp);
	}

	/**
	 * Runs the main looper, with its clock moving on, until the condition holds after the looper has run what was due
	 * (20 s at most). Nothing runs after that, so what the condition saw is what the test reads next.
	 */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		// Runs tasks already due before the first check.
		shadowOf(Looper.getMainLooper()).idle();
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			// Moving the looper clock by 100 ms makes delayed posts due; the sleep gives
			// background threads real time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			// Runs what background threads posted during the sleep before the condition is checked
			// again.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The texts of the visible TextViews under the view, in layout order. */
	public static String visibleTexts(View view) {
		StringBuilder texts = new StringBuilder();
		collectTexts(view, texts);
		return texts.toString();
	}

	private static void collectTexts(View view, StringBuilder texts) {
		// A hidden or gone view hides its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts add nothing, not a blank line.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}

	/** Renders the activity's window to target/screens/NAME.png. */
	public static File snapshot(Activity activity, String name) throws IOException {
		View root = activity.getWindow().getDecorView();
		// The window must be laid out: zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Relative to the working directory.
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
