/*
 * Applies the same empty-text rule to LookAllNewsCommentActivity's submitButton, read once at
 * construction.
 */
package com.melvavio.zuiwuhan.ui;

/**
 * 评论输入监听器：有内容时才能发送
 *
 */
class NewsCommentInputWatcher extends CommentInputWatcher {

	NewsCommentInputWatcher(LookAllNewsCommentActivity activity) {
		super(activity.submitButton);
	}
}
