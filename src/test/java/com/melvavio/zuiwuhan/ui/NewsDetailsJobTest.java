/*
 * Walks through article 312's detail screen. It checks the body, the comment order and the picture
 * row, and that opening the article marks it read in the local database. A three-character comment
 * is refused. While logged out, a send shows a prompt and then starts the login screen. Once
 * login() has run, the comment is posted, the two existing comments are rated, and the article is
 * collected twice and shared to three platforms. The all-comments screen must then show the new
 * comment first, with the same counts as this screen.
 */
package com.melvavio.zuiwuhan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NewsDetailsJobTest extends AppTestBase {

	@Test
	public void readCommentRateCollectShareAndOpenAllComments() throws Exception {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
				.putExtra("id", 312).putExtra("type", 3);
		NewsDetailsActivity a = Robolectric.buildActivity(NewsDetailsActivity.class, open).setup().get();
		waitUntil(() -> a.findViewById(R.id.comment_all).getVisibility() == View.VISIBLE);
		snapshot(a, "news_details");
		String texts = visibleTexts(a.findViewById(R.id.comment_all));
		assertTrue(texts, texts.startsWith("新生开学报到指南发布\n2024-05-12 09:21:00\n        新生开学报到指南发布，详细情况请看正文。\n"));
		assertTrue(texts.indexOf("第21楼") < texts.indexOf("第20楼"));
		ListView paragraphs = a.findViewById(R.id.news_items_list_view);
		assertEquals(View.VISIBLE, paragraphs.getChildAt(1).findViewById(R.id.view_grid_image).getVisibility());
		// The id and type are passed as strings to the read check.
		assertTrue(a.dbHelper.isRead("312", "3"));

		// three characters are too few; logged out: the login prompt, then the login screen
		a.commentInput.setText(" 好文章 ");
		a.findViewById(R.id.comment_send_button).performClick();
		assertEquals("字数太少", ShadowToast.getTextOfLatestToast());
		a.commentInput.setText("报到流程很清楚");
		a.findViewById(R.id.comment_send_button).performClick();
		// After the prompt's my_ok_bt, the next send starts the login screen instead of posting.
		a.contentView.findViewById(R.id.my_ok_bt).performClick();
		a.findViewById(R.id.comment_send_button).performClick();
		assertEquals(DialogLoginActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		login();
		a.findViewById(R.id.comment_send_button).performClick();
		waitUntil(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
		ListView comments = a.findViewById(R.id.news_comment_list_view);
		// Rows 0 and 1 are the comments that were there before. The all-comments list shows them
		// one row lower, below the new comment.
		for (int row = 0; row < 2; row++) {
			for (int counter : new int[] { R.id.like_text, R.id.support_text }) {
				TextView count = comments.getChildAt(row).findViewById(counter);
				String after = (Integer.parseInt(count.getText().toString()) + 1) + "";
				count.performClick();
				waitUntil(() -> after.equals(count.getText().toString()));
			}
		}

		// A second collect of the same article gets the already-collected toast instead of a new
		// entry.
		for (String toast : new String[] { "收藏成功", "已经收藏过该条新闻" }) {
			a.findViewById(R.id.title_right_button).performClick();
			popupClick(R.id.popup_favourite);
			waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		}
		for (int button : new int[] { R.id.share_wchat_button, R.id.share_qq_button, R.id.share_weibo_button }) {
			a.findViewById(R.id.title_right_button).performClick();
			popupClick(R.id.popup_share);
			a.contentView.findViewById(button).performClick();
		}
		// Weibo gets the title followed by the link as text, while WeChat and QQ get the link in
		// their URL fields.
		String link = server.baseUrl() + "/wh/pages/mobile/article.jsp?aid=312";
		assertEquals(link, ShareSDK.getPlatform(a, Wechat.NAME).getLastShareParams().getUrl());
		assertEquals(link, ShareSDK.getPlatform(a, QQ.NAME).getLastShareParams().getTitleUrl());
		assertEquals("新生开学报到指南发布" + link, ShareSDK.getPlatform(a, SinaWeibo.NAME).getLastShareParams().getText());

		// all comments, from the server: the new comment first, then the rated ones with their counts
		a.findViewById(R.id.comment_all_text).performClick();
		Intent all = shadowOf(a).getNextStartedActivity();
		LookAllNewsCommentActivity list = Robolectric.buildActivity(LookAllNewsCommentActivity.class, all).setup().get();
		waitUntil(() -> list.contentLayout.getVisibility() == View.VISIBLE);
		ListView listed = list.findViewById(R.id.comment_list);
		assertEquals("报到流程很清楚", ((TextView) listed.getChildAt(0).findViewById(R.id.msg_content)).getText().toString());
		for (int row = 0; row < 2; row++) {
			assertEquals(counts(comments.getChildAt(row)), counts(listed.getChildAt(row + 1)));
		}
	}

	/**
	 * Joins the like and support counts, e.g. "5/3", so two rows can be compared as one string.
	 */
	static String counts(View row) {
		return ((TextView) row.findViewById(R.id.like_text)).getText() + "/"
				+ ((TextView) row.findViewById(R.id.support_text)).getText();
	}

	/**
	 * Clicks a view in the latest popup window shown in the application. The caller must have just
	 * opened the popup that holds that id.
	 */
	static void popupClick(int id) {
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
	}
}
