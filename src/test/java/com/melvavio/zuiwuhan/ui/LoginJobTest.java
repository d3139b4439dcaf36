/*
 * Checks the login screen. An unreachable server gives a toast and closes the progress dialog. An
 * empty password is refused locally, and a wrong password leaves the user logged out with the
 * screen still open. With remember ticked, the right password logs in as 小武, sets result code 1
 * and finishes. Once the logged-in flag is cleared, a new login screen comes back filled in and
 * logs in unchanged. A password typed over the remembered one is the one that is checked.
 */
package com.melvavio.zuiwuhan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;
import com.torrovel.common_lib.client.common.prefs.AppSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginJobTest extends AppTestBase {

	/**
	 * Fills both fields and presses login in one step, so every call is one complete attempt.
	 */
	private static void type(Activity screen, String phone, String password) {
		((EditText) screen.findViewById(R.id.phoneInput)).setText(phone);
		((EditText) screen.findViewById(R.id.passwordInput)).setText(password);
		screen.findViewById(R.id.loginBtn).performClick();
	}

	@Test
	public void wrongPasswordRefusedThenRememberedLoginReused() throws Exception {
		DialogLoginActivity screen = Robolectric.setupActivity(DialogLoginActivity.class);
		snapshot(screen, "login");
		// no answer from the server: the dialog closes and says so
		System.setProperty("zuiwuhan.server", "http://127.0.0.1:1");
		type(screen, "13800000001", "zwh123456");
		waitUntil(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		System.setProperty("zuiwuhan.server", server.baseUrl());
		// The empty password is refused before any request, so the toast is there without waiting.
		type(screen, "13800000001", "");
		assertEquals("登录信息不能为空", ShadowToast.getTextOfLatestToast());
		type(screen, "13800000001", "zwh654321");
		waitUntil(() -> "用户名或者密码错误,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(AppSettings.isLoginApp());
		assertFalse(screen.isFinishing());

		// Remember is ticked before the successful login, so its details are kept for the next
		// screen.
		screen.findViewById(R.id.rememberCheck).performClick();
		type(screen, "13800000001", "zwh123456");
		waitUntil(() -> screen.isFinishing());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, shadowOf(screen).getResultCode());
		assertTrue(AppSettings.isLoginApp());
		assertEquals("小武", AppSettings.getUserName());

		// logged out, the next login screen is filled in and logs in as it is
		AppSettings.setLoginApp(false);
		DialogLoginActivity again = Robolectric.setupActivity(DialogLoginActivity.class);
		assertEquals("13800000001", ((EditText) again.findViewById(R.id.phoneInput)).getText().toString());
		// The field holds 8 characters, not the 9 typed earlier, yet logging in with it unchanged
		// still succeeds.
		assertEquals(8, ((EditText) again.findViewById(R.id.passwordInput)).length());
		assertTrue(((CheckBox) again.findViewById(R.id.rememberCheck)).isChecked());
		again.findViewById(R.id.loginBtn).performClick();
		waitUntil(AppSettings::isLoginApp);
		assertTrue(again.isFinishing());

		// a password typed over the remembered one is the one sent
		AppSettings.setLoginApp(false);
		// A wrong password typed over the remembered one must fail, so the typed text is what gets
		// sent.
		type(Robolectric.setupActivity(DialogLoginActivity.class), "13800000001", "zwh654321");
		waitUntil(() -> "用户名或者密码错误,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(AppSettings.isLoginApp());
	}
}
