/*
 * Applies the same empty-text rule to BannerNewsActivity's submitButton, read once at
 * construction.
 */
package com.melvavio.zuiwuhan.ui;

/**
 * 评论输入监听器：有内容时才能发送
 *
 */
class CommentTextWatcher extends CommentInputWatcher {

	CommentTextWatcher(BannerNewsActivity activity) {
		super(activity.submitButton);
	}
}
