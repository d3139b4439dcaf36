/*
 * Checks that PullToRefresh, wrapping a three-item list, calls its header listener on a long pull
 * down and its footer listener on a long pull up. It holds the shifted scroll until the matching
 * complete call, snaps back on a short pull, ignores pulls when disabled, and calls the listener
 * when a header refresh is started from code. `drag` sends one straight vertical gesture at x =
 * 20, and `calls` records which listener ran.
 */
package com.torrovel.common_lib.client.selview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {

	private PullToRefresh view;
	/**
	 * Names of the listeners called, in order.
	 */
	private final List<String> calls = new ArrayList<String>();

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new PullToRefresh(activity);
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] { "a", "b", "c" }));
		view.addView(list);
		view.onFinishInflate(); // as the inflater does once the list child is in
		view.setOnHeaderRefreshListener(v -> calls.add("header"));
		view.setOnFooterRefreshListener(v -> calls.add("footer"));
		activity.setContentView(view);
		// Idling lets the view and its list be laid out before any drag.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void drag(int fromY, int toY) {
		long t = SystemClock.uptimeMillis();
		// The gesture is down, a move to the midpoint, a move to the end, and up at the end, all
		// with the same timestamp; drag(20, 420), for example, goes 20, 220, 420.
		int midY = (fromY + toY) / 2;
		int[][] steps = { { MotionEvent.ACTION_DOWN, fromY }, { MotionEvent.ACTION_MOVE, midY },
				{ MotionEvent.ACTION_MOVE, toY }, { MotionEvent.ACTION_UP, toY } };
		for (int[] s : steps) {
			MotionEvent e = MotionEvent.obtain(t, t, s[0], 20, s[1], 0);
			view.dispatchTouchEvent(e);
			e.recycle();
		}
	}

	@Test
	public void pullsRefreshHeaderAtTopAndFooterAtBottomUntilComplete() {
		// A 400 px pull down starts the header refresh.
		drag(20, 420);
		assertEquals("[header]", calls.toString());
		// While refreshing, the view stays scrolled up by a negative amount, keeping the header
		// shown.
		assertEquals(true, view.getScrollY() < 0);
		drag(20, 420); // no second pull while refreshing
		view.onHeaderRefreshComplete();
		// Completing puts the scroll back to 0.
		assertEquals(0, view.getScrollY());

		// A 400 px pull up now reaches the footer instead.
		drag(420, 20);
		assertEquals("[header, footer]", calls.toString());
		assertEquals(true, view.getScrollY() > 0);
		view.onFooterRefreshComplete();
		assertEquals(0, view.getScrollY());

		// With pulling off, the same long pull down calls nothing.
		view.setEnablePullTorefresh(false);
		drag(20, 420);
		assertEquals("[header, footer]", calls.toString());
	}

	@Test
	public void shortPullSnapsBackAndHeaderRefreshingFromCodeCallsListener() {
		// A 40 px pull is too short: it snaps back with no call, as the call list below still
		// holds only the header.
		drag(20, 60);
		assertEquals(0, view.getScrollY());
		view.headerRefreshing();
		assertEquals("[header]", calls.toString());
	}
}
