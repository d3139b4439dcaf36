/*
 * Checks the favourites of the logged-in user. Two entries load, the banner above the article, and
 * a pull-up brings the no-more toast. Tapping each entry starts the matching detail activity with
 * its id. A long press opens a dialog: its back button keeps the entry, and its delete button
 * removes it from the list. The removal is finally confirmed by calling the CollectUID SOAP method
 * directly.
 */
package com.melvavio.zuiwuhan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.webservice.SoapClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CollectionJobTest extends AppTestBase {

	@Test
	public void listOpenLoadMoreAndDeleteFavourites() throws Exception {
		login();
		CollectionNewsActivity screen = Robolectric.setupActivity(CollectionNewsActivity.class);
		ListView list = screen.findViewById(R.id.newsListView);
		waitUntil(() -> list.getChildCount() == 2);
		snapshot(screen, "collection");
		String texts = visibleTexts(list);
		assertTrue(texts, texts.indexOf("最武汉校园专题") >= 0
				&& texts.indexOf("最武汉校园专题") < texts.indexOf("武大樱花季预约开启"));

		// both fit on the first page: pulling up for more says there is none
		Gestures.pullUp(screen.findViewById(R.id.collectionRefreshLayout));
		waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

		// newest first: the banner, then the article
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent banner = shadowOf(screen).getNextStartedActivity();
		assertEquals(BannerNewsActivity.class.getName(), banner.getComponent().getClassName());
		// Using -1 as the default makes a missing extra fail the check instead of passing as 0.
		assertEquals(1, banner.getIntExtra("id", -1));
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent article = shadowOf(screen).getNextStartedActivity();
		assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
		assertEquals(301, article.getIntExtra("id", -1));

		// long press: cancel keeps it, delete removes it from the server
		list.getChildAt(0).performLongClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Back only closes the dialog. The later count of one row shows that only the second long
		// press deleted anything.
		dialog.findViewById(R.id.dialog_back_button).performClick();
		assertFalse(dialog.isShowing());
		list.getChildAt(0).performLongClick();
		dialog.findViewById(R.id.dialog_delete_button).performClick();
		waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getChildCount() == 1);
		assertTrue(visibleTexts(list).contains("武大樱花季预约开启"));
		// The server is queried directly, so the deletion is checked where it is stored: the
		// banner's bid is gone and the article's aid is kept.
		String held = SoapClient.callSoapMethod("data", "{\"uid\":1}", "CollectUID", "return");
		assertFalse(held, held.contains("\"bid\":1"));
		assertTrue(held, held.contains("\"aid\":301"));
	}
}
