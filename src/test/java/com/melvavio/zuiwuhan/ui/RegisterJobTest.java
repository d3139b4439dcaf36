/*
 * Walks a new user through registration, from the login screen and back. A phone number that is
 * already registered gets no SMS code. A new number gets a code from the test server and starts
 * the send button's countdown. The school is chosen through the popup's search, a wrong code is
 * rejected, and the real code completes registration. The register screen's result is then handed
 * back to the login screen, where the new account logs in and its name and school are stored.
 */
package com.melvavio.zuiwuhan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;
import com.torrovel.common_lib.client.common.prefs.AppSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RegisterJobTest extends AppTestBase {

	/**
	 * Sets the text of the EditText with the given id on the given screen.
	 */
	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	@Test
	public void registerWithSmsCodeAndSchoolThenLogIn() throws Exception {
		DialogLoginActivity login = Robolectric.setupActivity(DialogLoginActivity.class);
		login.findViewById(R.id.registerBtn).performClick();
		// Registration is started for a result, so the same intent is used later to return that
		// result.
		Intent toRegister = shadowOf(login).getNextStartedActivityForResult().intent;
		RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
		Button send = screen.findViewById(R.id.sendcode_view);

		type(screen, R.id.phone_edit, "13800000001");
		send.performClick();
		// An already-registered phone is refused, and the null below shows that no code was
		// recorded for it.
		waitUntil(() -> "该手机号已经被注册".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(server.lastSmsCode("13800000001"));
		screen.findViewById(R.id.register_view).performClick();
		// Registering with empty fields is stopped at once with a toast, before any server call.
		assertEquals("注册信息不能为空", ShadowToast.getTextOfLatestToast());

		// a new phone: the code goes out by SMS and the button counts down
		type(screen, R.id.phone_edit, "17700000003");
		send.performClick();
		// The server records the code it sent, and this is used both as the wait signal and,
		// later, as the right code.
		waitUntil(() -> server.lastSmsCode("17700000003") != null);
		String left = send.getText().toString();
		// The label counts seconds: a value from 100 to 119 means the countdown has started and
		// under about 20 seconds have passed.
		assertTrue(left, left.matches("1[01][0-9]秒"));
		assertFalse(send.isEnabled());

		// the school from the popup's search
		screen.findViewById(R.id.school_select_layout).performClick();
		// The school picker is a PopupWindow, so it is found through the application's shadow, not
		// the activity.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		EditText search = popup.getContentView().findViewById(R.id.search_school_edit);
		ListView schools = popup.getContentView().findViewById(R.id.list_school);
		search.setText("火星");
		// The list refilters only when the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("没有找到对应的大学\n", visibleTexts(schools));
		search.setText("华中");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("华中科技大学\n华中师范大学\n华中农业大学\n", visibleTexts(schools));
		// Picking the second hit, 华中师范大学, must also close the popup.
		schools.performItemClick(schools.getChildAt(1), 1, 1);
		assertFalse(popup.isShowing());

		type(screen, R.id.username_view, "小汉");
		type(screen, R.id.code_edit, "12345");
		type(screen, R.id.password_edit, "hanzi2024");
		type(screen, R.id.comfirm_edit, "hanzi2024");
		screen.findViewById(R.id.register_view).performClick();
		// A made-up code is refused even though every other field is valid.
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.code_edit, server.lastSmsCode("17700000003"));
		snapshot(screen, "register");
		screen.findViewById(R.id.register_view).performClick();
		waitUntil(screen::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

		// back on the login screen, the new account logs in
		shadowOf(login).receiveResult(toRegister, shadowOf(screen).getResultCode(), null);
		// The phone field is not filled in from the registration.
		assertEquals("", ((EditText) login.findViewById(R.id.phoneInput)).getText().toString());
		type(login, R.id.phoneInput, "17700000003");
		type(login, R.id.passwordInput, "hanzi2024");
		login.findViewById(R.id.loginBtn).performClick();
		waitUntil(AppSettings::isLoginApp);
		assertEquals("小汉", AppSettings.getUserName());
		assertEquals("华中师范大学", AppSettings.getUserSchool());
		screen.countdownTimer.cancel(); // the finished screen's countdown would go on ticking into the next tests
	}
}
