/*
 * Checks that tapping a picture opens the shared ViewPagerActivity gallery at that picture. This
 * is done both for an article's picture grid and for a vote entry on the home screen's third tab.
 * shown reads the centre pixel of the page in view and masks it to 4 bits a channel, so it can be
 * compared with the constants. swipeRight moves to the previous page by raw touch events, followed
 * by looper time and draw passes. openGallery turns the intent the source screen started into a
 * built gallery activity.
 */
package com.melvavio.zuiwuhan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;
import com.torrovel.common_lib.client.common.base.ui.ViewPagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class GalleryJobTest extends AppTestBase {

	// colours of stubs/files news/p1.png, news/p3.png and vote/v1.png, to 4 bits a channel
	static final int P1 = 0xF0A020, P3 = 0x506070, V1 = 0xF08000;

	@Test
	public void pictureOfAnArticleOrTheVoteOpensTheGalleryOfThatItemAtIt() throws Exception {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
				.putExtra("id", 311).putExtra("type", 3);
		NewsDetailsActivity article = Robolectric.buildActivity(NewsDetailsActivity.class, open).setup().get();
		ListView paragraphs = article.findViewById(R.id.news_items_list_view);
		// The article's list has five rows once loaded, and row 3 holds the picture grid that is
		// tapped.
		waitUntil(() -> paragraphs.getChildCount() == 5);
		paragraphs.getChildAt(3).findViewById(R.id.view_grid_image).performClick();
		Activity gallery = openGallery(article);
		assertEquals(2, gallery.getIntent().getStringArrayListExtra("picList").size()); // each picture once
		// The gallery opens at the tapped picture, P3, not at its first one. A swipe right then
		// shows the earlier picture, P1.
		waitUntil(() -> shown(gallery) == P3);
		snapshot(gallery, "gallery");
		swipeRight(gallery);
		waitUntil(() -> shown(gallery) == P1);

		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The tab with id tabIdBase + 2 brings up the page that holds activity_list.
		home.findViewById(home.tabIdBase + 2).performClick();
		// findViewById returns null until that page has been built, so both conditions are polled
		// together.
		waitUntil(() -> home.findViewById(R.id.activity_list) != null
				&& ((ListView) home.findViewById(R.id.activity_list)).getChildCount() == 3);
		((ListView) home.findViewById(R.id.activity_list)).getChildAt(1).findViewById(R.id.comment_image).performClick();
		Activity voteGallery = openGallery(home);
		waitUntil(() -> shown(voteGallery) == V1);
	}

	static Activity openGallery(Activity from) {
		// Takes the last intent the source started, requires it to target ViewPagerActivity, and
		// builds that activity from it.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(ViewPagerActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ViewPagerActivity.class, intent).setup().get();
	}

	/** The colour in the middle of the picture in view, to 4 bits a channel (0 while none is loaded). */
	static int shown(Activity gallery) {
		ViewPager pager = gallery.findViewById(com.torrovel.common_lib.R.id.common_lib_viewpager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			Drawable picture = ((ImageView) pager.getChildAt(i)).getDrawable();
			// Only the child whose left edge equals the pager's scroll offset is in view. A child
			// that still holds a placeholder rather than a BitmapDrawable is passed over.
			if (pager.getChildAt(i).getLeft() == pager.getScrollX() && picture instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable) picture).getBitmap();
				// The mask also drops alpha. For example, a pixel of 0xFFF3A52C gives 0xF0A020,
				// which is P1.
				return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xF0F0F0;
			}
		}
		return 0;
	}

	/** A finger moved right across the gallery, then the frames that settle it. */
	static void swipeRight(Activity gallery) {
		View root = gallery.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 200, 0));
		// Eleven moves go from x 60 to x 280 in 20 px steps, and x also serves as the event time
		// in ms. The up at 300 ms ends 240 px right of the down.
		for (int x = 60; x <= 280; x += 20) {
			root.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 200, 0));
		}
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 280, 200, 0));
		// One second of main-looper time lets the pager's settling scroll run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Drawing the decor view twice into a throwaway bitmap gives the pager the frames it needs
		// to finish. The bitmap itself is never read.
		Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(frame));
		root.draw(new Canvas(frame));
	}
}
