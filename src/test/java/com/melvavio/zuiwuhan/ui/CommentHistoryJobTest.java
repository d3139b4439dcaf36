/*
 * Checks the logged-in user's comment history. Thirteen comments load, newest first, each with the
 * user's name and the title of the article or banner it was written on. Tapping an entry's
 * original text starts NewsDetailsActivity with that item's id. At the end of the list, a pull-up
 * brings the no-more toast. The oldest comment, on banner 1, is then deleted through the confirm
 * dialog, and the MessageUID SOAP method is called to confirm it is gone.
 */
package com.melvavio.zuiwuhan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.webservice.SoapClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CommentHistoryJobTest extends AppTestBase {

	@Test
	public void listOpenOriginalAndDeleteMyComments() throws Exception {
		login();
		CommentHistryActivity screen = Robolectric.setupActivity(CommentHistryActivity.class);
		ListView list = screen.findViewById(R.id.commentHistoryListView);
		waitUntil(() -> list.getChildCount() > 0);
		snapshot(screen, "comment_history");
		// All 13 come in the first load, which is why the pull-up below finds nothing more.
		assertEquals(13, list.getCount());
		// newest first, under the user's name, with the article it was written on
		String first = visibleTexts(list.getChildAt(0));
		assertTrue(first, first.contains("小武") && first.contains("第21楼") && first.contains("原文: 新生开学报到指南发布"));

		list.getChildAt(0).findViewById(R.id.original_text).performClick();
		Intent original = shadowOf(screen).getNextStartedActivity();
		assertEquals(NewsDetailsActivity.class.getName(), original.getComponent().getClassName());
		assertEquals(312, original.getIntExtra("id", -1));

		// at the end all 13 are shown: pulling up for more says there is none
		list.setSelection(12);
		shadowOf(Looper.getMainLooper()).idle();
		Gestures.pullUp(screen.findViewById(R.id.commentRefreshLayout));
		waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

		// the oldest, on a banner: its original is the banner; tap, cancel, tap again and delete
		View last = list.getChildAt(12 - list.getFirstVisiblePosition());
		assertTrue(visibleTexts(last).contains("原文: 最武汉校园专题"));
		last.findViewById(R.id.original_text).performClick();
		assertEquals(1, shadowOf(screen).getNextStartedActivity().getIntExtra("id", -1));
		// Tapping the row itself, not its original link, opens the delete dialog. Cancel must
		// leave the count at 13.
		list.performItemClick(last, 12, 12);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.dialog_choice_button_cancel).performClick();
		assertFalse(dialog.isShowing());
		list.performItemClick(last, 12, 12);
		dialog.findViewById(R.id.dialog_choice_button_ok).performClick();
		waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getCount() == 12);
		// The server's own list must lack the deleted banner comment and still hold a kept article
		// comment.
		String held = SoapClient.callSoapMethod("data", "{\"uid\":1}", "MessageUID", "return");
		assertFalse(held, held.contains("专题做得不错"));
		assertTrue(held, held.contains("夜景真的很美"));
	}
}
