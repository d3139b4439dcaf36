/*
 * Login form. It prefills the saved phone and, when "remember password" is set, the first eight
 * characters of the stored password value. login checks the trimmed input and sends
 * {"phone","password"} to a LoginThread. Registration and password recovery start for result with
 * request codes 0 and 2, and onActivityResult clears fields and the remember flag for particular
 * result codes.
 */
package com.melvavio.zuiwuhan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melvavio.zuiwuhan.R;
import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.common.utils.FileUtils;
import com.torrovel.common_lib.client.common.utils.Md5;
import com.torrovel.common_lib.client.selview.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogLoginActivity extends PushBaseActivity implements
		View.OnClickListener {
	private EditText phoneInput, passwordInput;
	private String phone, password;
	CheckBox rememberCheck;

	LoadingDialog loadingDialog;
	/**
	 * usingSavedPassword is true only when fillSavedLogin prefilled the password field. login
	 * relies on it to recognise the eight-character placeholder.
	 */
	private boolean usingSavedPassword = false;
	List<Integer> commentIds = new ArrayList<Integer>();
	List<Integer> voteIds = new ArrayList<Integer>();
	List<Integer> collectionIds = new ArrayList<Integer>();
	
	Handler handler = new LoginHandler(this);

	private void initViews() {
		phoneInput = (EditText) findViewById(R.id.phoneInput);
		passwordInput = (EditText) findViewById(R.id.passwordInput);
		rememberCheck = (CheckBox) findViewById(R.id.rememberCheck);

		findViewById(R.id.loginBtn).setOnClickListener(this);
		findViewById(R.id.registerBtn).setOnClickListener(this);
		findViewById(R.id.forgetBtn).setOnClickListener(this);

		loadingDialog = new LoadingDialog(activity, "登录中...");
		loadingDialog.setCanceledOnTouchOutside(false);
	}

	private void fillSavedLogin() {
		phoneInput.setText(AppSettings.getUserPhone());
		if (AppSettings.isRememberPw()) {
			rememberCheck.setChecked(true);
			usingSavedPassword = true;
			// Only an eight-character prefix of the stored value is shown. login compares the
			// field with this prefix to decide whether to send the stored value.
			passwordInput.setText(AppSettings.getUserPassword().substring(0, 8));
		} else {
			rememberCheck.setChecked(false);
		}
	}

	public void login() {
		// Checks run in order: empty fields, then phone format, then a password length of 6 to 12.
		// For example a 5-character password is rejected, while "abcdef" goes on to the request.
		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
			showToast("登录信息不能为空");
		} else if (!FileUtils.isValidPhone(phone)) {
			showToast("请填写正确的手机号");
		} else if (password.length() < 6 || password.length() > 12) {
			showToast("密码长度在6到12字节之间");
		} else {
			try {
				loadingDialog.show();
				JSONObject queryObject = new JSONObject();
				queryObject.put("phone", phone);
				// An unchanged prefilled placeholder sends the stored value as it is. Any other
				// password is sent as Md5.encode of what was typed.
				if(usingSavedPassword && password.equals(AppSettings.getUserPassword().substring(0, 8))){
					queryObject.put("password", AppSettings.getUserPassword());
				}else{
					queryObject.put("password", Md5.encode(password));
				}
				requestLogin(queryObject.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	protected void requestLogin(final String requestJson) {
		new LoginThread(this, requestJson).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 with result 1 clears both fields. Request code 2 with result 3 clears
		// only the password. Both turn off the remember flag so the old password is not prefilled
		// again.
		switch (requestCode) {
		case 0:
			if (resultCode == 1) {
				phoneInput.setText("");
				passwordInput.setText("");
				AppSettings.setRememberPw(false);
			}
			break;
		case 2:
			if (resultCode == 3) {
				passwordInput.setText("");
				AppSettings.setRememberPw(false);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loginBtn:
			// Inputs are trimmed and stored in fields because login reads phone and password from
			// there rather than from the views.
			phone = phoneInput.getText().toString().trim();
			password = passwordInput.getText().toString().trim();
			login();
			break;
		case R.id.registerBtn:
			startActivityForResult(new Intent(activity, RegisterActivity.class), 0);
			// The register screen is started before dismissDialog runs.
			dismissDialog();
			break;
		case R.id.forgetBtn:
			startActivityForResult(new Intent(activity,
					ForgetPassWordActivity.class), 2);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog_login);
		
		initViews();
		fillSavedLogin();
	}
}
