/*
 * Runs a two-step password reset screen. On the first step, onClick re-reads the phone and code
 * inputs and compares the code with sentCode. On a match it sets codeVerified and swaps the phone
 * layout for the password layout. The same Next button then calls resetPassword, which posts
 * savedPhone and an MD5 digest of the new password on a ModifyPasswordThread. A separate button
 * calls requestCode, which posts the phone number on a VerifyPhoneThread. startCountdown drives a
 * once-per-second ForgetPasswordTimerTask, and two Handler fields built from this activity serve
 * as targets for results.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.torrovel.common_lib.client.common.base.ui.BaseActivity;
import com.torrovel.common_lib.client.common.utils.FileUtils;
import com.torrovel.common_lib.client.common.utils.Md5;
import com.torrovel.common_lib.client.selview.LoadingDialog;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for change password.
 */
public class ForgetPassWordActivity extends BaseActivity implements View.OnClickListener {

	private EditText phoneInput;
	private EditText codeInput;
	private EditText passwordInput;
	private EditText confirmPasswordInput;
	private LinearLayout phoneStepLayout;
	private LinearLayout passwordStepLayout;
	private Button nextButton;

	/**
	 * Holds the trimmed code input, refreshed on every onClick before any branch runs.
	 */
	private String code;
	private String confirmPassword;
	String phone;
	String password;
	Button sendCodeButton;

	String sentCode = "";
	/**
	 * Starts at 120, written as 60 * 2 seconds, for the resend countdown.
	 */
	int countdownSeconds = 60 * 2;
	Timer countdownTimer;

	/**
	 * Decides which step the Next button performs; only onClick sets it to true, and nothing here
	 * resets it.
	 */
	private boolean codeVerified = false;
	String savedPhone = "";

	LoadingDialog waitDialog;

	/**
	 * Initialize views.
	 */
	private void initViews() {
		phoneInput = (EditText) findViewById(R.id.phone);
		codeInput = (EditText) findViewById(R.id.code);
		passwordInput = (EditText) findViewById(R.id.new_password);
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_new_password);
		phoneStepLayout = (LinearLayout) findViewById(R.id.phone_layout);
		passwordStepLayout = (LinearLayout) findViewById(R.id.password_layout);
		nextButton = (Button) findViewById(R.id.next_button);
		nextButton.setText(getString(R.string.next_step));
		sendCodeButton = (Button) findViewById(R.id.btn_send_code);

		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(getString(R.string.forget_password_title));
		findViewById(R.id.btn_choice).setVisibility(View.GONE);
		findViewById(R.id.back_button).setOnClickListener(this);
		nextButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);

		nextButton.setText("下一步");
	}

	/**
	 * Validate the phone number and request a verification code for it.
	 */
	public void requestCode() {
		// phone is filled by onClick before this is called, so the check sees the current input
		// rather than a stale value.
		if (TextUtils.isEmpty(phone)) {
			showToast("请输入手机号");
			return;
		}
		// Empty input is rejected first, so the format check only ever sees a non-empty number.
		if (!FileUtils.isValidPhone(phone)) {
			showToast("请输入正确的手机号");
			return;
		}
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject();
			jsonObj.put("phone", phone);
			postSendCode(jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Send request for verification code.
	 * 
	 * @param json
	 *            , request json string of the phone number.
	 */
	protected void postSendCode(String json) {
		new VerifyPhoneThread(this, json).start();
	}

	/**
	 * Start countdown task for resending code.
	 */
	public void startCountdown() {
		// The send button stays disabled while the countdown runs, so no second code request can
		// start.
		sendCodeButton.setEnabled(false);
		countdownTimer = new Timer();
		// A delay of 0 makes the first tick run at once; later ticks follow every 1000 ms on the
		// Timer's own thread.
		countdownTimer.schedule(new ForgetPasswordTimerTask(this), 0, 1000);
	}

	/**
	 * Reset password.
	 * 
	 * @param json
	 *            , request json string of phone and password.
	 */
	protected void postResetPassword(String json) {
		new ModifyPasswordThread(this, json).start();
	}

	/**
	 * Gather inputs at views and send to server.
	 */
	public void resetPassword() {
		// Both fields are trimmed, so an input of only spaces counts as empty and leading or
		// trailing spaces never reach the digest.
		password = passwordInput.getText().toString().trim();
		confirmPassword = confirmPasswordInput.getText().toString().trim();

		if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
			showToast("密码信息不能为空");
			return;
		}
		// The two entries must match exactly after trimming; any difference stops the request with
		// a toast.
		if (!TextUtils.equals(password, confirmPassword)) {
			showToast("两次输入密码不相同");
			return;
		}
		JSONObject jsonObj;
		waitDialog = new LoadingDialog(activity, "正在重置密码，请稍候");
		waitDialog.setCanceledOnTouchOutside(false);
		// The loading dialog is shown before the request is built, and a touch outside cannot
		// cancel it.
		waitDialog.show();
		try {
			jsonObj = new JSONObject();
			// The body uses savedPhone rather than the phone field, and the password is sent only
			// as its Md5.encode digest.
			jsonObj.put("phone", savedPhone);
			jsonObj.put("password", Md5.encode(password));
			postResetPassword(jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}


	@Override
	public void onClick(View v) {
		// Both inputs are re-read on every click, including back-button clicks, so all later
		// checks use what is on screen now.
		phone = phoneInput.getText().toString().trim();
		code = codeInput.getText().toString().trim();
		
		switch (v.getId()) {
		case R.id.btn_send_code:
			requestCode();
			break;

		case R.id.next_button:
			if (codeVerified)
				resetPassword();
			else {
				if (TextUtils.isEmpty(phone)) {
					showToast("请输入手机号");
					return;
				}
				if (!FileUtils.isValidPhone(phone)) {
					showToast("请输入正确的手机号");
					return;
				}
				if (TextUtils.isEmpty(code)) {
					showToast("请输入验证码");
					return;
				}
				// The typed code must equal sentCode exactly; this check runs only after phone
				// format and non-empty code have passed.
				if (!TextUtils.equals(sentCode, code)) {
					showToast("验证码不正确");
					return;
				}
				codeVerified = true;
				// Switching the label and the visible layout marks the move to step two; the next
				// tap on this button goes to resetPassword.
				nextButton.setText("确定");
				phoneStepLayout.setVisibility(View.GONE);
				passwordStepLayout.setVisibility(View.VISIBLE);

			}
			break;
		case R.id.back_button:
			this.finish();
			break;
		default:
			break;
		}
	}
	


	/**
	 * Built during field initialisation with this activity, so it exists before onCreate runs.
	 */
	Handler countdownHandler = new ForgetPasswordCountdownHandler(this);
	
	
	Handler resetHandler = new ForgetPasswordHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		initViews();
	}

}
