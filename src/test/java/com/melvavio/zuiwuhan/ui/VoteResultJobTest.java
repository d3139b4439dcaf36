/*
 * Opens the vote result screen for vote id 2 and checks the title, each option with its school and
 * count, and that a row's progress bar holds the raw count. It then checks that the back button
 * closes the screen.
 */
package com.melvavio.zuiwuhan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class VoteResultJobTest extends AppTestBase {

	@Test
	public void showsEachOptionsCountAndGoesBack() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookVoteResultActivity.class).putExtra("vid", 2);
		LookVoteResultActivity result = Robolectric.buildActivity(LookVoteResultActivity.class, intent).setup().get();
		ListView rows = (ListView) result.findViewById(R.id.vote_list_view);
		// The results arrive after setup, and the list has no adapter until they do.
		waitUntil(() -> rows.getAdapter() != null);
		assertEquals("返回\n投票结果\n最受欢迎社团\n武汉大学: 登山协会\n36人投票\n华中科技大学: 机器人社\n41人投票\n"
				+ "武汉理工大学: 话剧社\n28人投票\n", visibleTexts(result.findViewById(android.R.id.content)));
		// The counts add up to 105, and 41 of them would be about 39%, so a progress of 41 shows
		// the bar holds the count, not a percentage.
		assertEquals(41, ((ProgressBar) rows.getChildAt(1).findViewById(R.id.progressbar)).getProgress());
		snapshot(result, "vote_result");

		result.findViewById(R.id.title_back_button).performClick();
		// Back finishes the screen.
		assertTrue(result.isFinishing());
	}
}
