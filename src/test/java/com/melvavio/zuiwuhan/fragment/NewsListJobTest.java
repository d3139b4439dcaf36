/*
 * Covers the first news tab: the first page and two banners load, and a banner swipe updates the
 * title and dot while a tap opens the banner's article. Pulling up adds pages until none remain,
 * and pulling down reloads the first page. An opened article turns grey on return, and a start
 * against an unreachable address shows the cached page and banners.
 */
package com.melvavio.zuiwuhan.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.ui.BannerNewsActivity;
import com.melvavio.zuiwuhan.ui.HomeActivity;
import com.melvavio.zuiwuhan.ui.NewsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class NewsListJobTest extends AppTestBase {

	@Test
	public void firstTabPagesRefreshesOpensBannersGreysReadAndStartsFromCache() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so this
		// finds the first tab's fragment.
		View tab = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.content_viewpager + ":0").getView();
		ListView list = (ListView) tab.findViewById(R.id.sub_news_list);
		waitUntil(() -> list.getCount() == 11); // banner header + first page of 10
		TextView title = (TextView) tab.findViewById(R.id.sub_banner_title);
		assertEquals("最武汉校园专题", title.getText().toString());
		ViewGroup dots = (ViewGroup) tab.findViewById(R.id.sub_banner_dots_container);
		assertEquals(2, dots.getChildCount());

		View pager = tab.findViewById(R.id.sub_banner_pager);
		// A 220-pixel leftward drag moves the banner pager to its second banner.
		drag(pager, 250, 120, 30, 120);
		assertEquals("樱花季赏花攻略", title.getText().toString());
		assertEquals(R.drawable.home_viewpage_focuse, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
		snapshot(home, "news-list");
		drag(pager, 160, 90, 160, 90); // tap
		Intent banner = shadowOf(home).getNextStartedActivity();
		assertEquals(BannerNewsActivity.class.getName(), banner.getComponent().getClassName());
		assertEquals(2, banner.getIntExtra("id", 0));

		View refresh = tab.findViewById(R.id.sub_news_list_parent);
		// The pull-up only loads more when the list rests on its last row, and idling lays that
		// selection out first.
		list.setSelection(10);
		shadowOf(Looper.getMainLooper()).idle();
		drag(refresh, 160, 400, 160, 150); // pull up at the bottom
		// Two more rows arrive, so 11 becomes 13; the next pull finds nothing more.
		waitUntil(() -> list.getCount() == 13);
		drag(refresh, 160, 400, 160, 150);
		waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		drag(refresh, 160, 100, 160, 400); // pull down at the top
		waitUntil(() -> list.getCount() == 11);

		// read articles are greyed once back from them
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent article = shadowOf(home).getNextStartedActivity();
		assertEquals(312, article.getIntExtra("id", 0));
		NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, article).setup().get();
		details.findViewById(R.id.title_back_button).performClick();
		// Handing result code 2 for the article screen back to HomeActivity is what lets the list
		// grey the opened row.
		shadowOf(home).receiveResult(article, 2, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(home.getResources().getColor(R.color.gray_color), ((TextView) list.getChildAt(1).findViewById(R.id.news_top_title)).getCurrentTextColor());

		// a later start without network: the first page and the banners come from the cache
		System.setProperty("zuiwuhan.server", "http://127.0.0.1:9");
		HomeActivity offline = Robolectric.buildActivity(HomeActivity.class).setup().get();
		View cached = offline.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.content_viewpager + ":0").getView();
		// 11 right after setup, with no waiting, shows the page came from the cache.
		assertEquals(11, ((ListView) cached.findViewById(R.id.sub_news_list)).getCount());
		assertEquals("最武汉校园专题", ((TextView) cached.findViewById(R.id.sub_banner_title)).getText().toString());
	}

	/** Presses at (x1, y1), moves in steps to (x2, y2) and lifts; then the frames that settle scrolls. */
	static void drag(View view, float x1, float y1, float x2, float y2) {
		// Ten evenly spaced moves 20 ms apart make a 220 ms gesture; 250 to 30 goes in steps of 22
		// pixels.
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE,
					x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x2, y2, 0));
		// One second of looper time lets settling scrolls and animations run their posted steps.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View root = view.getRootView();
		Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		// The bitmap is thrown away; a second draw lets changes made during the first draw take
		// effect.
		root.draw(new Canvas(frame));
		root.draw(new Canvas(frame));
	}
}
