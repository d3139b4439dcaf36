/*
 * Resets a password by SMS code, starting from the login screen's forget button. An unregistered
 * number is refused and gets no code. A registered one gets a code, and the send button is
 * disabled while it counts down in seconds. A wrong code is refused, and the right one swaps the
 * phone layout for the password layout. A mismatched confirmation is refused, and a matching one
 * finishes the screen. The result then goes back to the login screen, where the old password fails
 * and the new one logs in as 汉汉.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;
import com.torrovel.common_lib.client.common.prefs.AppSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ForgetPasswordJobTest extends AppTestBase {

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	@Test
	public void resetPasswordBySmsCodeThenLogIn() throws Exception {
		DialogLoginActivity login = Robolectric.setupActivity(DialogLoginActivity.class);
		login.findViewById(R.id.forgetBtn).performClick();
		// The start is taken as a for-result request, so the intent can later be passed back with
		// receiveResult.
		Intent toForget = shadowOf(login).getNextStartedActivityForResult().intent;
		ForgetPassWordActivity screen = Robolectric.buildActivity(ForgetPassWordActivity.class, toForget).setup().get();
		Button send = screen.findViewById(R.id.btn_send_code);
		View next = screen.findViewById(R.id.next_button);

		type(screen, R.id.phone, "13600000009");
		send.performClick();
		waitUntil(() -> "您输入的手机号还没有注册".equals(ShadowToast.getTextOfLatestToast()));
		// No code is recorded for this number, so the refusal came before any code was issued, and
		// the send button stays usable.
		assertNull(server.lastSmsCode("13600000009"));
		assertTrue(send.isEnabled());

		type(screen, R.id.phone, "13900000002");
		send.performClick();
		waitUntil(() -> server.lastSmsCode("13900000002") != null);
		assertFalse(send.isEnabled());
		assertTrue(send.getText().toString().endsWith("秒"));
		type(screen, R.id.code, "12345");
		next.performClick();
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
		// The right code comes from server.lastSmsCode, the last one issued to that number.
		type(screen, R.id.code, server.lastSmsCode("13900000002"));
		next.performClick();
		assertEquals(View.GONE, screen.findViewById(R.id.phone_layout).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.password_layout).getVisibility());

		type(screen, R.id.new_password, "wuhan2024");
		type(screen, R.id.confirm_new_password, "wuhan2025");
		next.performClick();
		assertEquals("两次输入密码不相同", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.confirm_new_password, "wuhan2024");
		// Idling lets the typed text and layout settle before the snapshot.
		shadowOf(Looper.getMainLooper()).idle();
		snapshot(screen, "forget_password");
		next.performClick();
		waitUntil(screen::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

		// back on the login screen: the old password is refused, the new one logs in
		shadowOf(login).receiveResult(toForget, shadowOf(screen).getResultCode(), null);
		assertEquals("", ((EditText) login.findViewById(R.id.passwordInput)).getText().toString());
		type(login, R.id.phoneInput, "13900000002");
		type(login, R.id.passwordInput, "hanhan88");
		login.findViewById(R.id.loginBtn).performClick();
		waitUntil(() -> "用户名或者密码错误,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		type(login, R.id.passwordInput, "wuhan2024");
		login.findViewById(R.id.loginBtn).performClick();
		waitUntil(AppSettings::isLoginApp);
		assertEquals("汉汉", AppSettings.getUserName());
		screen.countdownTimer.cancel(); // the finished screen's countdown would go on ticking into the next tests
	}
}
