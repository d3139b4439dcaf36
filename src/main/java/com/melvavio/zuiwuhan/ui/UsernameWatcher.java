/*
 * After every edit the whole current text is copied into the activity's usernameText, so that view
 * always matches the field; the two earlier callbacks do nothing.
 */
package com.melvavio.zuiwuhan.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 昵称输入监听器：把输入的昵称写到 usernameText，提交时读取
 *
 */
class UsernameWatcher implements TextWatcher {
	final PersonalActivity activity;

	UsernameWatcher(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		activity.usernameText.setText(editable.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
