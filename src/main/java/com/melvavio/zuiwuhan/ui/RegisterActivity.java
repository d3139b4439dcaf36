/*
 * Collects the registration form and submits it after an SMS-style code check. Every click first
 * copies the trimmed text of all six inputs into fields, so the send-code and register paths
 * always use the current form values. Sending a code checks the phone number and posts it as JSON
 * on a background thread. startCountdown disables the send button and ticks a Timer once per
 * second. register checks the fields in a fixed order against expectedCode and length rules, then
 * posts a JSON body with the MD5 of the password. The school is chosen from a searchable drop-down
 * popup anchored under the school row.
 */
package com.melvavio.zuiwuhan.ui;

import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.adapter.StringAdapter;
import com.torrovel.common_lib.client.common.utils.FileUtils;
import com.torrovel.common_lib.client.common.utils.Md5;
import com.torrovel.common_lib.client.selview.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends PushBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private EditText usernameEdit;
	private EditText phoneEdit;
	Button sendCodeButton;
	EditText codeEdit;
	private TextView schoolText;
	EditText passwordEdit;
	EditText confirmEdit;
	private Button registerButton;
	private RelativeLayout schoolAnchor;
	// 学校
	StringAdapter schoolAdapter;
	// school popup window
	private PopupWindow schoolPopup;
	private ListView schoolListView;
	private EditText schoolSearchEdit;
	// search clear button
	ImageButton clearSearchButton;
	List<String> universities;
	List<String> searchResults = new ArrayList<String>();
	private LayoutInflater inflater;

	/**
	 * Filled from the inputs at the top of onClick on every click; register and requestVerifyCode
	 * rely on these copies rather than reading the views.
	 */
	private String username, school, password, confirmPassword, code;
	String phone;

	// 用于判断验证码是否正确
	String expectedCode = "";
	// register progress dialog
	LoadingDialog loadingDialog;
	
	/**
	 * Starting value, in seconds, of the send-code countdown that startCountdown drives once per
	 * second.
	 */
	int countdownSeconds = 120;	
	Timer countdownTimer;
	
	Handler countdownHandler = new CountdownHandler(this);
	Handler registerHandler = new RegisterHandler(this);

	/**
	 * Besides the view lookups, this creates the registration loading dialog and blocks
	 * outside-touch dismissal, so a submission in progress cannot be dismissed by tapping outside
	 * it.
	 */
	private void initViews() {
		inflater = LayoutInflater.from(activity);
		usernameEdit = (EditText) findViewById(R.id.username_view);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		sendCodeButton = (Button) findViewById(R.id.sendcode_view);
		codeEdit = (EditText) findViewById(R.id.code_edit);
		schoolText = (TextView) findViewById(R.id.school_view);
		passwordEdit = (EditText) findViewById(R.id.password_edit);
		confirmEdit = (EditText) findViewById(R.id.comfirm_edit);
		registerButton = (Button) findViewById(R.id.register_view);
		schoolAnchor = (RelativeLayout) findViewById(R.id.school_select_layout);
		TextView titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText(getString(R.string.title_register));
		findViewById(R.id.head_ctrl_image).setVisibility(View.GONE);
		findViewById(R.id.head_back_layout).setOnClickListener(this);
		schoolAnchor.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		loadingDialog = new LoadingDialog(activity, "注册中...");
		loadingDialog.setCanceledOnTouchOutside(false);
	}

	private void init() {
	}

	@Override
	public void onClick(View v) {
		// Every input is read before the switch, even for clicks such as back that do not use the
		// values.
		username = usernameEdit.getText().toString().trim();
		phone = phoneEdit.getText().toString().trim();
		code = codeEdit.getText().toString().trim();
		school = schoolText.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();
		confirmPassword = confirmEdit.getText().toString().trim();
		switch (v.getId()) {
		case R.id.head_back_layout:
			finish();
			break;
		case R.id.school_select_layout:
			showSchoolPopup();
			break;
		case R.id.sendcode_view:
			// The empty check runs before the format check, so a blank number gets its own message
			// and isValidPhone never sees an empty string.
			if (TextUtils.isEmpty(phone)) {
				showToast("手机号不能为空");
			} else {
				if (!FileUtils.isValidPhone(phone)) {
					showToast("请输入正确的手机号");
				} else {
					requestVerifyCode();
				}
			}
			break;
		case R.id.search_school_clear:
			schoolSearchEdit.setText("");
			break;
		case R.id.register_view:
			register();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initViews();
		init();
	}

	/**
	 * A new popup, list and adapter are built on every open; the width copies the anchor row's
	 * current width so the list drops down flush beneath it.
	 */
	private void showSchoolPopup() {
		View view = inflater.inflate(R.layout.layout_universities_popup, null);
		schoolSearchEdit = (EditText) view.findViewById(R.id.search_school_edit);
		schoolListView = (ListView) view.findViewById(R.id.list_school);
		clearSearchButton = (ImageButton) view.findViewById(R.id.search_school_clear);
		clearSearchButton.setOnClickListener(this);
		loadUniversities();
		schoolAdapter = new StringAdapter(activity, universities);
		schoolListView.setAdapter(schoolAdapter);
		schoolListView.setOnItemClickListener(this);
		schoolSearchEdit.addTextChangedListener(new RegisterUniversitySearchWatcher(this));
		schoolPopup = new PopupWindow(schoolAnchor,
				schoolAnchor.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
		schoolPopup.setContentView(view);
		// The background drawable together with focusable and outside-touchable settings lets the
		// search field take input and lets a touch outside close the popup.
		schoolPopup.setBackgroundDrawable(new PaintDrawable());
		schoolPopup.setFocusable(true);
		schoolPopup.setOutsideTouchable(true);
		schoolPopup.showAsDropDown(schoolAnchor);
	}

	final void loadUniversities() {
		universities = new ArrayList<String>();
		String[] items = getResources().getStringArray(R.array.universities);
		for (int i = 0; i < items.length; i++) {
			universities.add(items[i]);
		}
	}

	/**
	 * The checks run in order (all fields filled, phone format, code, password length,
	 * confirmation match) and the first failure shows a toast and stops. The request sends sex as
	 * 保密 and age as 0, and only an MD5 of the password.
	 */
	public void register() {
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(phone)
				|| TextUtils.isEmpty(code) || TextUtils.isEmpty(school)
				|| TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
			showToast("注册信息不能为空");
		} else {
			if (!FileUtils.isValidPhone(phone)) {
				showToast("请输入正确的手机号");
			} else {
				// The code must match expectedCode exactly, compared as strings.
				if (!TextUtils.equals(expectedCode, code)) {
					showToast("验证码错误");
				} else {
					// Length is counted in characters with String.length, so 5 or 13 characters
					// fail and 6 through 12 pass.
					if (password.length() < 6
							|| password.length() > 12) {
						showToast("密码长度在6到12字节之间");
					} else {
						if (!TextUtils.equals(password, confirmPassword)) {
							showToast("两次输入密码不一样");
						} else {
							// The loading dialog is shown before the request is built, and nothing
							// in this method dismisses it.
							loadingDialog.show();
							try {
								JSONObject json = new JSONObject();
								json.put("username", username);
								json.put("phone", phone);
								json.put("sex", "保密");
								json.put("age", 0);
								json.put("school", school);
								json.put("password",
										Md5.encode(password));
								postRegister(json.toString());
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
	}

	protected void postRegister(String request) {
		new CreateRegisterThread(this, request).start();
	}

	/**
	 * Disables the send-code button, then runs CountdownTask immediately and every 1000 ms on the
	 * Timer's own background thread.
	 */
	public void startCountdown() {
		sendCodeButton.setEnabled(false);
		countdownTimer = new Timer();
		countdownTimer.schedule(new CountdownTask(this), 0, 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops the countdown ticks once the activity is destroyed; the check
		// covers the case where no countdown was ever started.
		if (countdownTimer != null)
			countdownTimer.cancel();
	}

	protected void postSendCode(String request) {
		new RegisterVerifyPhoneThread(this, request).start();
	}

	/**
	 * Sends {"phone": phone} using the number captured in onClick; the JSON exception is only
	 * logged.
	 */
	public void requestVerifyCode() {
		try {
			JSONObject json = new JSONObject();
			json.put("phone", phone);
			postSendCode(json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Copies the chosen school name into the school field and closes the popup.
		String name = schoolAdapter.getItem(position);
		schoolText.setText(name);
		schoolPopup.dismiss();
	}
}
