/*
 * Covers the settings screen for a logged-in user. The first test checks every row: push on and
 * off, clearing a cache that holds a known file, the update label and dialog, the screens that
 * rows open, and logging out. The second test changes the password through the password dialog,
 * first with a wrong old password and then with the right one, and logs in with the new password.
 * A small `type` helper fills the password fields, and `next` reads the next started activity.
 */
package com.melvavio.zuiwuhan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;
import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class SettingsJobTest extends AppTestBase {

	@Test
	public void rowsSwitchPushClearCacheShowVersionOpenScreensAndLogOut() throws Exception {
		login();
		// A 4096-byte file in the cache directory makes the cache size non-zero before the screen
		// measures it.
		File old = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.jpg");
		try (FileOutputStream out = new FileOutputStream(old)) {
			out.write(new byte[4096]);
		}
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		TextView version = settings.findViewById(R.id.new_version_info);
		TextView cache = settings.findViewById(R.id.cache_size);
		// The version check answers asynchronously, and the snapshot is taken only after it.
		waitUntil(() -> "有更新".equals(version.getText().toString()));
		snapshot(settings, "settings");

		// The switch must flip both the push SDK's state and the stored setting, whichever way
		// they start.
		boolean push = AppSettings.isPushEnabled();
		settings.findViewById(R.id.togglebutton).performClick();
		assertEquals(!push, PushAgent.getInstance(settings).isEnabled());
		assertEquals(!push, AppSettings.isPushEnabled());

		assertNotEquals("0.00B", cache.getText().toString());
		settings.findViewById(R.id.clear_cache).performClick();
		// Clearing is asynchronous, and the toast marks its end.
		waitUntil(() -> "缓存清理成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("0.00B", cache.getText().toString());
		// The cache file itself must be gone, not just the label reset.
		assertFalse(old.exists());
		// Clearing the cache must leave the update label as it was.
		assertEquals("有更新", version.getText().toString());

		settings.findViewById(R.id.check_version).performClick();
		assertEquals("检测到新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The dialog is dismissed so it does not cover the rows clicked next.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		settings.findViewById(R.id.about_au).performClick();
		assertEquals(AboutAuActivity.class.getName(), next(settings).getComponent().getClassName());
		settings.findViewById(R.id.feedback).performClick();
		assertEquals(FeedbackActivity.class.getName(), next(settings).getComponent().getClassName());

		settings.findViewById(R.id.logout).performClick();
		// Logout must send the user to Home, clear the login, and finish settings.
		assertEquals(HomeActivity.class.getName(), next(settings).getComponent().getClassName());
		assertFalse(AppSettings.isLoginApp());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void changePasswordRefusesWrongOldAndLogsOutOnRightOne() {
		login();
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		settings.findViewById(R.id.password).performClick();
		// A wrong old password is refused by the server, and the user stays logged in.
		type(settings, "wrong123", "newpw789");
		waitUntil(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(AppSettings.isLoginApp());

		type(settings, "zwh123456", "newpw789");
		// The right old password changes it, and the screen closes and logs out.
		waitUntil(() -> settings.isFinishing());
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertFalse(AppSettings.isLoginApp());

		// Logging in with the new password shows that the server stored it.
		DialogLoginActivity login = Robolectric.setupActivity(DialogLoginActivity.class);
		((EditText) login.findViewById(R.id.phoneInput)).setText("13800000001");
		((EditText) login.findViewById(R.id.passwordInput)).setText("newpw789");
		login.findViewById(R.id.loginBtn).performClick();
		waitUntil(AppSettings::isLoginApp);
	}

	/**
	 * Fills the old password and both new-password fields in the settings content view, then
	 * presses modify.
	 */
	private static void type(SettingActivity settings, String old, String fresh) {
		((EditText) settings.contentView.findViewById(R.id.oldpassword_input)).setText(old);
		((EditText) settings.contentView.findViewById(R.id.newpassword_input)).setText(fresh);
		((EditText) settings.contentView.findViewById(R.id.newpassword_confirm_input)).setText(fresh);
		settings.contentView.findViewById(R.id.modify_password).performClick();
	}

	/**
	 * The activity that the last click started from settings.
	 */
	private static Intent next(SettingActivity settings) {
		return shadowOf(settings).getNextStartedActivity();
	}
}
