package com.melvavio.zuiwuhan.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 评论输入监听器：有内容时才能发送
 *
 */
class CommentTextWatcher implements TextWatcher {
	final BannerNewsActivity activity;

	CommentTextWatcher(BannerNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		activity.submitButton.setEnabled(editable.length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
