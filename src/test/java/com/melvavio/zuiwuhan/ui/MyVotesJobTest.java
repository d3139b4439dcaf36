/*
 * Lists the logged-in user's votes. One finished vote is shown with its time, title, status and a
 * result action. A pull-up on the refresh view brings the no-more toast and springs back to scroll
 * 0. Tapping the action starts LookVoteResultActivity with that vote's id.
 */
package com.melvavio.zuiwuhan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyVotesJobTest extends AppTestBase {

	@Test
	public void listsMyVotesLoadsMoreAndOpensAResult() throws Exception {
		login();
		VoteHistryActivity votes = Robolectric.setupActivity(VoteHistryActivity.class);
		ListView list = (ListView) votes.findViewById(R.id.activity_question_list);
		waitUntil(() -> list.getChildCount() > 0);
		snapshot(votes, "vote_history");
		assertEquals("2023-10-08 19:30:00\n最美校园\n圆满结束\n查看结果\n", visibleTexts(list));

		View pull = votes.findViewById(R.id.refresh_view);
		long t = SystemClock.uptimeMillis();
		// All four events share time t and x 100. The finger goes from y 420 up to y 20, a pull of
		// 400 px.
		int[][] drag = { { MotionEvent.ACTION_DOWN, 420 }, { MotionEvent.ACTION_MOVE, 220 },
				{ MotionEvent.ACTION_MOVE, 20 }, { MotionEvent.ACTION_UP, 20 } };
		for (int[] step : drag) {
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
		}
		waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
		// A scroll of 0 means the pull layout returned to rest after the empty answer.
		assertEquals(0, pull.getScrollY());

		list.getChildAt(0).findViewById(R.id.action).performClick();
		Intent result = shadowOf(votes).getNextStartedActivity();
		assertEquals(LookVoteResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(1, result.getIntExtra("vid", -1));
	}
}
