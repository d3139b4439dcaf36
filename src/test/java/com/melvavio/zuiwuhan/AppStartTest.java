/*
 * Checks a normal start once the guide has been seen. The start-up screen finishes and hands over
 * to HomeActivity, which shows eight category tabs and, on its first page, the first ten articles
 * of the first category, newest id first.
 */
package com.melvavio.zuiwuhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.melvavio.zuiwuhan.model.NewsItem;
import com.melvavio.zuiwuhan.ui.HomeActivity;
import com.torrovel.common_lib.client.common.prefs.AppSettings;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppStartTest extends AppTestBase {

	@Test
	public void startGoesToHomeWithTabsAndFirstCategoryArticles() {
		AppSettings.setGuideShown(true); // the guide was seen on the first run
		StartUpActivity startUp = Robolectric.setupActivity(StartUpActivity.class);
		waitUntil(startUp::isFinishing);
		Intent next = shadowOf(startUp).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

		// Robolectric only records the started intent, so the test builds HomeActivity from it
		// itself.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		assertEquals("头条\n校园\n投票\n资讯\n活动\n就业\n生活\n娱乐\n", visibleTexts(home.findViewById(R.id.tabs_container)));
		ViewPager pages = (ViewPager) home.findViewById(R.id.content_viewpager);
		assertEquals(0, pages.getCurrentItem());
		ListView list = (ListView) pages.getChildAt(0).findViewById(R.id.sub_news_list);
		// The count includes header and footer views, so articles have arrived only once it
		// exceeds them.
		waitUntil(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());

		List<Integer> aids = new ArrayList<>();
		// Skipping header and footer positions leaves only NewsItem rows, read in list order.
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
			aids.add(((NewsItem) list.getItemAtPosition(i)).getId());
		}
		assertEquals(Arrays.asList(312, 311, 310, 309, 308, 307, 306, 305, 304, 303), aids);
		assertTrue(visibleTexts(list).contains("新生开学报到指南发布\n报到时间与流程一览\n21评论\n"));
	}
}
