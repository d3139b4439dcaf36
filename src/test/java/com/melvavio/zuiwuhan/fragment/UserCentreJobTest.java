/*
 * Tests the sliding user-centre menu on HomeActivity. Logged in, a swipe from the right edge opens
 * it with name, counts, a hot list and an avatar, and each entry opens its screen. Logged out, the
 * menu button opens it with zero counts and a login prompt. The hot list's cached page appears
 * without network. Online, pulling up adds a page and pulling down reloads ten.
 */
package com.melvavio.zuiwuhan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.model.NewsItem;
import com.melvavio.zuiwuhan.ui.CollectionNewsActivity;
import com.melvavio.zuiwuhan.ui.CommentHistryActivity;
import com.melvavio.zuiwuhan.ui.DialogLoginActivity;
import com.melvavio.zuiwuhan.ui.HomeActivity;
import com.melvavio.zuiwuhan.ui.NewsDetailsActivity;
import com.melvavio.zuiwuhan.ui.PersonalActivity;
import com.melvavio.zuiwuhan.ui.SettingActivity;
import com.melvavio.zuiwuhan.ui.VoteHistryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserCentreJobTest extends AppTestBase {

	/** A finger moving over the window from (x0, y0) to (x1, y1). */
	private static void drag(Activity activity, int x0, int y0, int x1, int y1) {
		// The fourth step is ACTION_UP, so the finger lifts at (x1, y1) after 80 ms; a move from 0
		// to 400 goes in steps of 100.
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 4; i++) {
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, i == 4 ? MotionEvent.ACTION_UP
					: MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
		}
	}

	/**
	 * getNextStartedActivity also removes the intent it returns, so several calls can follow one
	 * another.
	 */
	private static void opens(HomeActivity home, int viewId, Class<?> screen) {
		home.findViewById(viewId).performClick();
		assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void swipeOpensUserCentreWithNameAvatarCountsAndEntries() {
		login();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		View root = home.findViewById(R.id.menu_container);
		int width = home.getWindow().getDecorView().getWidth();
		// The swipe starts 5 pixels from the right edge and moves 195 pixels left.
		drag(home, width - 5, 300, width - 200, 300);
		waitUntil(() -> home.getSlidingMenu().isMenuShowing());
		ListView hot = home.findViewById(R.id.listView);
		// Both the ten hot rows and the comment count are awaited, since the text check below
		// needs both.
		waitUntil(() -> hot.getCount() == 10 && visibleTexts(root).contains("评论 13"));
		assertTrue(visibleTexts(root).startsWith("小武\n设置\n投票 1\n评论 13\n收藏2\n热门文章\n"));
		ImageView avatar = home.findViewById(R.id.iv_avatar);
		waitUntil(() -> avatar.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 80);

		opens(home, R.id.tv_vote_count, VoteHistryActivity.class);
		opens(home, R.id.tv_commment_count, CommentHistryActivity.class);
		opens(home, R.id.tv_collect_count, CollectionNewsActivity.class);
		opens(home, R.id.iv_avatar, PersonalActivity.class);
		opens(home, R.id.iv_set, SettingActivity.class);
		// Row 1's NewsItem id must match the id extra of the article intent.
		hot.performItemClick(hot.getChildAt(1), 1, 1);
		Intent article = shadowOf(home).getNextStartedActivity();
		assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
		assertEquals(((NewsItem) hot.getItemAtPosition(1)).getId(), article.getIntExtra("id", 0));
	}

	private static HomeActivity openWithMenuButton() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		((ViewGroup) home.getActionBar().getCustomView()).getChildAt(1).performClick();
		waitUntil(() -> home.getSlidingMenu().isMenuShowing());
		return home;
	}

	private static String titles(ListView hot) {
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < hot.getChildCount(); i++) {
			// Only rows currently laid out are read, which is the first page while the list is at
			// its top.
			titles.append(((TextView) hot.getChildAt(i).findViewById(R.id.news_title)).getText()).append('\n');
		}
		return titles.toString();
	}

	/** Pulls the hot list down from its top (dy 400) or, scrolled to its bottom, up from there (dy -400). */
	private static void pull(HomeActivity home, ListView hot, int dy) {
		// Pulling down needs the list at its top and pulling up needs its last row; idling lays
		// that out before positions are measured.
		hot.setSelection(dy > 0 ? 0 : hot.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		int[] at = new int[2];
		hot.getLocationInWindow(at);
		// The drag starts 20 pixels inside the list's top or bottom edge, in window coordinates: a
		// list at y 100 and 600 high starts a pull-up at 680.
		int y = dy > 0 ? at[1] + 20 : at[1] + hot.getHeight() - 20;
		drag(home, at[0] + 100, y, at[0] + 100, y + dy);
	}

	@Test
	public void loggedOutPromptsLoginAndHotListPagesAfterItsCacheShownWithoutNetwork() {
		HomeActivity first = openWithMenuButton();
		assertTrue(visibleTexts(first.findViewById(R.id.menu_container)).startsWith("点击登录\n设置\n投票 0\n评论 0\n收藏0\n"));
		first.findViewById(R.id.tv_collect_count).performClick();
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(visibleTexts(prompt.getWindow().getDecorView()).startsWith("您还没有登录"));
		prompt.findViewById(R.id.btn_know).performClick();
		assertFalse(prompt.isShowing());
		opens(first, R.id.tv_collect_count, DialogLoginActivity.class);
		ListView firstHot = first.findViewById(R.id.listView);
		waitUntil(() -> firstHot.getCount() == 10);
		String firstPage = titles(firstHot);
		assertTrue(firstPage.startsWith("新生开学报到指南发布\n长江大桥夜景灯光秀回归\n"));

		ConnectivityManager connectivity = (ConnectivityManager) first.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The original NetworkInfo is kept so the online part below can restore it.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		// With no network and no reachable server, the hot list can only come from what the first
		// activity cached.
		System.setProperty("zuiwuhan.server", "http://127.0.0.1:9");
		HomeActivity offline = openWithMenuButton();
		waitUntil(() -> offline.findViewById(R.id.refresh_layout).getVisibility() == View.VISIBLE);
		assertEquals(firstPage, titles(offline.findViewById(R.id.listView)));

		shadowOf(connectivity).setActiveNetworkInfo(network);
		System.setProperty("zuiwuhan.server", server.baseUrl());
		HomeActivity online = openWithMenuButton();
		ListView hot = online.findViewById(R.id.listView);
		waitUntil(() -> online.findViewById(R.id.refresh_layout).getVisibility() == View.VISIBLE);
		pull(online, hot, -400);
		waitUntil(() -> hot.getCount() == 12);
		pull(online, hot, -400);
		waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
		// A pull past the end leaves 12 rows and only shows the toast.
		assertEquals(12, hot.getCount());
		pull(online, hot, 400);
		waitUntil(() -> hot.getCount() == 10);
		// Pulling down replaces the list with the first page rather than adding to it.
		assertEquals(firstPage, titles(hot));
	}
}
