/*
 * Checks that the home screen's eight tabs and its view pager follow each other. Clicking tab 3
 * shows page 3 and colours that tab. A leftward swipe on the pager shows page 4, checks radio
 * button 1004 and colours it. The network is then taken away through the shadow connectivity
 * manager and a connectivity broadcast, which shows the no-network view and a toast. Tapping the
 * view rechecks: it stays while the network is still missing and hides once the network is back.
 */
package com.melvavio.zuiwuhan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeJobTest extends AppTestBase {

	/** The one tab drawn in the selected colour, the others in the normal one; -1 if not so. */
	private static int colouredTab(RadioGroup tabs) {
		// selected goes from -1 to the first red tab's index, and a second red tab sets it to -2,
		// where it stays. Any colour other than red or grey returns -3 at once. For example, tab 4
		// red with the rest grey gives 4.
		int selected = -1;
		for (int i = 0; i < tabs.getChildCount(); i++) {
			int colour = ((RadioButton) tabs.getChildAt(i)).getCurrentTextColor();
			if (colour == Color.parseColor("#D32F2F")) {
				selected = selected == -1 ? i : -2;
			} else if (colour != Color.parseColor("#555555")) {
				return -3;
			}
		}
		return selected;
	}

	@Test
	public void tabsAndPagerMoveEachOtherAndNoNetworkViewRechecksOnTap() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ViewPager pager = home.findViewById(R.id.content_viewpager);
		RadioGroup tabs = (RadioGroup) ((LinearLayout) home.findViewById(R.id.tabs_container)).getChildAt(0);
		assertEquals(8, tabs.getChildCount());

		tabs.getChildAt(3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, pager.getCurrentItem());
		assertEquals(3, colouredTab(tabs));

		// The touch goes three quarters of the way down the pager, inside its pages.
		int y = pager.getTop() + pager.getHeight() * 3 / 4;
		long t = SystemClock.uptimeMillis();
		// The finger moves 190 px left in 60 ms: the first event is DOWN, the last is UP, and the
		// rest are MOVE.
		int[] xs = { 250, 230, 170, 110, 60 };
		for (int i = 0; i < xs.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			home.dispatchTouchEvent(MotionEvent.obtain(t, t + 15 * i, action, xs[i], y, 0));
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, pager.getCurrentItem());
		// The checked radio button moves with the pager, as well as the text colour.
		assertEquals(1004, tabs.getCheckedRadioButtonId());
		assertEquals(4, colouredTab(tabs));

		ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		View noNetwork = home.findViewById(R.id.no_network_view);
		// A null active network together with the connectivity broadcast is what makes the screen
		// show its offline state.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, noNetwork.getVisibility());
		assertEquals("网络断开", ShadowToast.getTextOfLatestToast());
		noNetwork.performClick();
		// The tap rechecks connectivity. The network is still null here, so the view stays.
		assertEquals(View.VISIBLE, noNetwork.getVisibility());
		shadowOf(connectivity).setActiveNetworkInfo(network);
		noNetwork.performClick();
		assertEquals(View.GONE, noNetwork.getVisibility());
	}
}
