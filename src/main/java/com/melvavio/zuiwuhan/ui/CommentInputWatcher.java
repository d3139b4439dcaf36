/*
 * Enables the send button only while the watched text is non-empty, rechecked after every edit, so
 * clearing the field disables it again. The button is fixed at construction, and nothing here sets
 * its state before the first edit.
 */
package com.melvavio.zuiwuhan.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melvavio.zuiwuhan.R;

/**
 * 评论输入监听器：有内容时才能发送
 *
 */
class CommentInputWatcher implements TextWatcher {
	final View sendButton;

	CommentInputWatcher(View sendButton) {
		this.sendButton = sendButton;
	}

	CommentInputWatcher(NewsDetailsActivity activity) {
		// The lookup runs now, so the activity's content view must already be set or the button is
		// null.
		this(activity.findViewById(R.id.comment_send_button));
	}

	CommentInputWatcher(LookAllBannerCommentActivity activity) {
		this(activity.submitButton);
	}

	@Override
	public void afterTextChanged(Editable editable) {
		sendButton.setEnabled(editable.length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
