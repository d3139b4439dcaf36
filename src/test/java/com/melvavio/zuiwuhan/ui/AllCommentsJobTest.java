/*
 * Drives the two all-comments screens, first for article 312 and then for banner 1, after login().
 * The article screen shows 20 comments first. Swipes load the rest until floor 1 is the last row,
 * and one more swipe brings the no-more toast. A sent comment then appears at the top. The banner
 * screen starts with two rows and has three once a comment is sent. swipeUp feeds raw touch events
 * and then waits in real uptime.
 */
package com.melvavio.zuiwuhan.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AllCommentsJobTest extends AppTestBase {

	@Test
	public void pageThroughAndSendOnArticleAndBanner() throws Exception {
		login();
		Intent news = new Intent(RuntimeEnvironment.getApplication(), LookAllNewsCommentActivity.class).putExtra("aid", 312);
		LookAllNewsCommentActivity a = Robolectric.buildActivity(LookAllNewsCommentActivity.class, news).setup().get();
		waitUntil(() -> a.contentLayout.getVisibility() == View.VISIBLE);
		snapshot(a, "all_comments");
		ListView list = a.findViewById(R.id.comment_list);
		assertEquals(20, list.getCount());
		// Newest first: floor 21 heads the first page of 20.
		assertEquals("第21楼：报到指南很实用，谢谢分享", content(list.getChildAt(0)));

		// swipe up to the end and pull: the 21st, then the end message
		for (int i = 0; i < 15 && list.getCount() == 20; i++) {
			swipeUp(a.refreshView);
		}
		assertEquals("第1楼：报到指南很实用，谢谢分享", content(list.getChildAt(list.getChildCount() - 1)));
		swipeUp(a.refreshView);
		waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

		a.commentInput.setText("请问报到要带什么");
		a.submitButton.performClick();
		waitUntil(() -> "请问报到要带什么".equals(content(list.getChildAt(0))));

		Intent banner = new Intent(RuntimeEnvironment.getApplication(), LookAllBannerCommentActivity.class).putExtra("bid", 1);
		LookAllBannerCommentActivity b = Robolectric.buildActivity(LookAllBannerCommentActivity.class, banner).setup().get();
		ListView bannerList = b.findViewById(R.id.comment_list);
		waitUntil(() -> bannerList.getChildCount() == 2);
		b.commentInput.setText("专题什么时候更新");
		b.submitButton.performClick();
		waitUntil(() -> bannerList.getChildCount() == 3);
		assertEquals("专题什么时候更新", content(bannerList.getChildAt(0)));
	}

	/**
	 * Returns null for a row that is not laid out yet, so a waitUntil predicate can be polled
	 * before the row exists instead of throwing.
	 */
	private static String content(View row) {
		return row == null ? null : ((TextView) row.findViewById(R.id.msg_content)).getText().toString();
	}

	/** A finger drawn 300 px up the view, then 2.5 s for a load to come in. */
	private static void swipeUp(View view) {
		long t = SystemClock.uptimeMillis();
		// The finger starts 20 px above the bottom edge. Six moves of 50 px, 50 ms apart, bring it
		// to y - 300 by 350 ms.
		int x = view.getWidth() / 2, y = view.getHeight() - 20;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int step = 1; step <= 6; step++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 50, MotionEvent.ACTION_MOVE, x, y - step * 50, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 350, MotionEvent.ACTION_UP, x, y - 300, 0));
		// The wait is measured in uptime, so it always lasts the full 2.5 s, whatever the list
		// does.
		long end = SystemClock.uptimeMillis() + 2500;
		waitUntil(() -> SystemClock.uptimeMillis() >= end);
	}
}
