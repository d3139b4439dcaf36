/*
 * Settings screen covering cache size and clearing, version check and update prompt, feedback,
 * about, logout, the push toggle and changing the password. The background work runs in helper
 * threads (CacheClearThread, VersionRequestThread, ModifyUserPasswordThread), whose replies come
 * back through the two handlers held here. The password change opens a dialog whose inputs are
 * read into fields when the modify button is tapped. The values are then validated, MD5-hashed and
 * sent as JSON. onCreate binds the views before starting the version check.
 */
package com.melvavio.zuiwuhan.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.model.VersionInfo;
import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.common.utils.FileUtils;
import com.torrovel.common_lib.client.common.utils.Md5;
import com.torrovel.common_lib.client.selview.togglebutton.ToggleButton;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends PushBaseActivity implements View.OnClickListener{
	TextView versionText;
	TextView statusText;
	/**
	 * Starts false, and the check-version tap only offers the dialog once it has been set true
	 * somewhere and updateInfo is present.
	 */
	boolean hasUpdate = false;
	final Handler updateHandler = new SettingCacheHandler(this);
	Handler messageHandler = new SettingMessageHandler(this);
	private EditText oldPasswordInput,newPasswordInput,confirmPasswordInput;
	private String oldPassword,confirmPassword;
	/**
	 * Left non-private, unlike the other two password fields.
	 */
	String newPassword;
	private ToggleButton toggleButton;
		   
	VersionInfo updateInfo;
	private void initViews() {
		this.versionText = (TextView) this.findViewById(R.id.new_version_info);
		this.statusText = (TextView) this.findViewById(R.id.cache_size);
		
		((TextView) findViewById(R.id.imgview_title)).setText(getString(R.string.setting));
		findViewById(R.id.imgbtn_title).setVisibility(View.GONE);
		
		this.findViewById(R.id.back).setOnClickListener(this);
		this.findViewById(R.id.about_au).setOnClickListener(this);
		this.findViewById(R.id.check_version).setOnClickListener(this);
		this.findViewById(R.id.feedback).setOnClickListener(this);
		this.findViewById(R.id.password).setOnClickListener(this);
		this.findViewById(R.id.clear_cache).setOnClickListener(this);
		
		// The cache size text is shown once when the views are set up.
		this.statusText.setText(FileUtils.getCacheSize(this.activity));
		this.versionText.setText("当前是最新版本");
		
		// The logout row is only shown and clickable for a logged-in user.
		if(AppSettings.isLoginApp()){
			this.findViewById(R.id.logout).setVisibility(View.VISIBLE);
			this.findViewById(R.id.logout).setOnClickListener(this);
		}
		
		toggleButton = (ToggleButton)findViewById(R.id.togglebutton);
		// The toggle's starting state comes from the saved push setting. When push is off, the
		// push agent is disabled at once.
		if(AppSettings.isPushEnabled()){
			toggleButton.setToggleOn();//开关是打开的
		}else{
			pushAgent.disable();//开关是关闭的，关闭推送服务
		}
		toggleButton.setOnToggleChanged(new SettingToggleListener(this));
	}
	
	/**
	 * Requires updateInfo to be non-null, because its description is read directly.
	 */
	private void showUpdateDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("检测到新版本");
		builder.setMessage("本次更新内容为:" + this.updateInfo.getDescription());
		builder.setPositiveButton("下载", new DownloadClickListener(this)).setNegativeButton("取消", new DismissClickListener(this));
		builder.show();
	}
	
	private void checkVersion(){
		try {
			JSONObject o = new JSONObject();
			// The version name is sent under the key "code".
			o.put("code", FileUtils.getVersionName(this.activity));
			this.requestVersionCheck(o.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/***
	 * 提示框
	 */
	public void showLoginHintDialog() {
		// Loads the one-time hint layout into the shared dialog and routes its button to onClick
		// as dialog_button.
		this.setDialogView(R.layout.bind_phone_hint_layout);
		this.contentView.findViewById(R.id.dialog_button).setOnClickListener(this);
		this.showDialog();
	}
	
	protected void requestChangePassword(String param) {
		new ModifyUserPasswordThread(this, param).start();
	}
	
	/**
	 * The checks run in order: all three fields non-empty, then the new password matching its
	 * confirmation, then a length of 6 to 12 characters. Only after all of them pass is a request
	 * sent.
	 */
	public void validatePasswordChange(){
		if(TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)){
			showToast("信息不能为空");
		}else{
			if(TextUtils.equals(newPassword, confirmPassword)){
				// For example, "abc12" (5 characters) and a 13-character password are both
				// rejected, while "abc123" passes.
				if(newPassword.length() < 6 || newPassword.length() > 12){
					showToast("密码长度在6到12字节之间");
				}else{
					try {
						JSONObject o = new JSONObject();
						o.put("uid",AppSettings.getUserId() );
						// Both passwords are sent as MD5 hashes, never as entered. The uid comes
						// from the stored login.
						o.put("password", Md5.encode(newPassword));
						o.put("passwordOld", Md5.encode(oldPassword));
						requestChangePassword(o.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}else{
				showToast("两次输入的新密码不一样");
			}
		}
	}
	
	protected void requestVersionCheck(String param) {
		new VersionRequestThread(this, param).start();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.clear_cache:
				// Clearing the cache runs off the UI thread, and the result comes back through a
				// handler.
				new CacheClearThread(this).start();
				break;
			
			case R.id.check_version:
				// With no pending update, tapping this row does nothing.
				if(this.updateInfo != null && this.hasUpdate){
					this.showUpdateDialog();
				}
				break;
				
			case R.id.feedback:
				if(AppSettings.isLoginApp()){
					startActivity(new Intent(this.activity, FeedbackActivity.class));
				}else{
					// A user who is not logged in sees the hint dialog on the first attempt. After
					// that, the user goes straight to the login screen.
					if(AppSettings.isFirstLogin()){
						showLoginHintDialog();
					}else{
						startActivity(new Intent(this.activity, DialogLoginActivity.class));
					}
				}
				
				break;
			
			case R.id.about_au:
				startActivity(new Intent(this.activity, AboutAuActivity.class));
				break;
				
			case R.id.logout:
				Intent intent = new Intent(this.activity, HomeActivity.class);
				startActivity(intent);
				// HomeActivity is started before the login flag is cleared and this screen is
				// finished.
				AppSettings.setLoginApp(false);
				this.finish();
				break;
			case R.id.dialog_button:
				this.dismissDialog();
				// Clearing the first-login flag here makes the hint dialog show only once.
				AppSettings.setFirstLogin(false);
				break;
			case R.id.back:
				finish();
				break;
			case R.id.password:
				if(AppSettings.isLoginApp()){
					setDialogView(R.layout.activity_change_password_layout);
					// Touches outside the dialog do not close it, so typed passwords are not lost
					// by accident.
					dialog.setCanceledOnTouchOutside(false);
					showDialog();
					
					oldPasswordInput = (EditText)contentView.findViewById(R.id.oldpassword_input);
					newPasswordInput = (EditText)contentView.findViewById(R.id.newpassword_input);
					confirmPasswordInput = (EditText)contentView.findViewById(R.id.newpassword_confirm_input);
					// The modify button is wired each time the dialog is built, because its views
					// come from the newly inflated contentView.
					contentView.findViewById(R.id.modify_password).setOnClickListener(this);
				}
				break;
				
			case R.id.modify_password:
				// The inputs are trimmed, so a password of only spaces counts as empty.
				oldPassword = oldPasswordInput.getText().toString().trim();
				newPassword = newPasswordInput.getText().toString().trim();
				confirmPassword = confirmPasswordInput.getText().toString().trim();
				validatePasswordChange();
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_setting);
		this.initViews();
		// The version check starts after initViews, so the views its reply may update already
		// exist.
		checkVersion();
	}
	
}
