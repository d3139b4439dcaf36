/*
 * Walks through the banner detail screen. It waits for the body and the bottom bar, then checks
 * the body text and the comment order. It then tries to comment while logged out and logs in
 * through the login screen that opens. After that, the send reloads the comments with the new one
 * first, and every older comment's like and support counters go up by one. The more menu then
 * collects the banner and shares it to three platforms. Finally, the counts on this screen are
 * compared with those the all-comments screen fetches from the server.
 */
package com.melvavio.zuiwuhan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;
import com.torrovel.common_lib.client.common.prefs.AppSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BannerNewsJobTest extends AppTestBase {

	@Test
	public void readCommentRateCollectShareAndOpenAllComments() throws Exception {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), BannerNewsActivity.class).putExtra("id", 1);
		BannerNewsActivity a = Robolectric.buildActivity(BannerNewsActivity.class, open).setup().get();
		waitUntil(() -> a.bottomBar.getVisibility() == View.VISIBLE
				&& visibleTexts(a.findViewById(R.id.detailListView)).contains("活动详情以现场公告为准。"));
		snapshot(a, "banner_news");
		String texts = visibleTexts(a.findViewById(R.id.detailListView).getRootView());
		assertTrue(texts, texts.contains("最武汉校园专题\n        最武汉校园专题。\n        活动详情以现场公告为准。\n评论\n"));
		assertTrue(texts.indexOf("期待更多校园新闻") < texts.indexOf("专题做得不错"));

		// logged out: the prompt, then the login screen, where 汉汉 logs in
		a.commentInput.setText("专题内容很丰富");
		a.submitButton.performClick();
		// The first send shows a prompt in contentView, and its vertifyLaterBtn closes it. The
		// second send is the one that starts the login activity.
		a.contentView.findViewById(R.id.vertifyLaterBtn).performClick();
		a.submitButton.performClick();
		// Robolectric only records the intent. The login screen is built from it here, so the
		// login really runs within this test.
		Intent loginIntent = shadowOf(a).getNextStartedActivity();
		DialogLoginActivity login = Robolectric.buildActivity(DialogLoginActivity.class, loginIntent).setup().get();
		((EditText) login.findViewById(R.id.phoneInput)).setText("13900000002");
		((EditText) login.findViewById(R.id.passwordInput)).setText("hanhan88");
		login.findViewById(R.id.loginBtn).performClick();
		waitUntil(AppSettings::isLoginApp);

		// the list reloads with the new comment first
		a.submitButton.performClick();
		ListView comments = a.findViewById(R.id.commentListView);
		// Three rows: the new comment plus the two that were shown before.
		waitUntil(() -> comments.getChildCount() == 3);
		assertEquals("专题内容很丰富", ((TextView) comments.getChildAt(0).findViewById(R.id.msg_content)).getText().toString());
		for (int row = 1; row < 3; row++) {
			for (int counter : new int[] { R.id.like_text, R.id.support_text }) {
				TextView count = comments.getChildAt(row).findViewById(counter);
				// The expected text is worked out before the tap, e.g. "4" gives "5". It is then
				// polled for, since the count changes only once the rating call returns.
				String after = (Integer.parseInt(count.getText().toString()) + 1) + "";
				count.performClick();
				waitUntil(() -> after.equals(count.getText().toString()));
			}
		}

		a.findViewById(R.id.moreLayout).performClick();
		NewsDetailsJobTest.popupClick(R.id.collectBtn);
		waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		// The more menu is reopened for each platform, because every share goes through a fresh
		// share popup.
		for (int button : new int[] { R.id.shareToWechatBtn, R.id.shareToQQBtn, R.id.shareToWeiboBtn }) {
			a.findViewById(R.id.moreLayout).performClick();
			NewsDetailsJobTest.popupClick(R.id.shareBtn);
			a.contentView.findViewById(button).performClick();
		}
		// The shared link is the server base URL plus the banner page with bid=1. Weibo gets the
		// title and link joined as text, while WeChat and QQ get the link in their URL fields.
		String link = server.baseUrl() + "/wh/pages/mobile/banner.jsp?bid=1";
		assertEquals(link, ShareSDK.getPlatform(a, Wechat.NAME).getLastShareParams().getUrl());
		assertEquals(link, ShareSDK.getPlatform(a, QQ.NAME).getLastShareParams().getTitleUrl());
		assertEquals("最武汉校园专题" + link, ShareSDK.getPlatform(a, SinaWeibo.NAME).getLastShareParams().getText());

		// all comments, from the server: the rated ones with their counts
		a.findViewById(R.id.commentMoreBtn).performClick();
		Intent all = shadowOf(a).getNextStartedActivity();
		LookAllBannerCommentActivity list = Robolectric.buildActivity(LookAllBannerCommentActivity.class, all).setup().get();
		waitUntil(() -> list.contentLayout.getVisibility() == View.VISIBLE);
		ListView listed = list.findViewById(R.id.comment_list);
		for (int row = 0; row < 3; row++) {
			// Rows 0 to 2 must carry the same counts on both screens, which shows the taps above
			// were stored on the server and not only displayed.
			assertEquals(NewsDetailsJobTest.counts(comments.getChildAt(row)), NewsDetailsJobTest.counts(listed.getChildAt(row)));
		}
	}
}
