/*
 * Runs the main screen. A right-side sliding menu hosts a HomeFragment, and a row of eight
 * RadioButton tabs sits over a ViewPager of eight fragments. An underline indicator follows the
 * pager's scroll offset. A connectivity receiver shows or hides a no-network view, and a version
 * check runs on a thread when the device is online. onCreate sets things up in a fixed order: the
 * action bar comes before the sliding menu, which uses it. Menu items come before the tabs built
 * from them, and views are found before the fragments and tabs that use those views. The tab with
 * index i has view id tabIdBase + i, and the pager, tabs and colour reset all locate tabs by that
 * id.
 */
package com.melvavio.zuiwuhan.ui;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.fragment.HomeFragment;
import com.melvavio.zuiwuhan.fragment.NewsTypeFiveFragment;
import com.melvavio.zuiwuhan.fragment.NewsTypeFourFragment;
import com.melvavio.zuiwuhan.fragment.NewsTypeOneFragment;
import com.melvavio.zuiwuhan.fragment.NewsTypeSevenFragment;
import com.melvavio.zuiwuhan.fragment.NewsTypeSixFragment;
import com.melvavio.zuiwuhan.fragment.NewsTypeTwoFragment;
import com.melvavio.zuiwuhan.fragment.NewsTypeThreeFragment;
import com.melvavio.zuiwuhan.fragment.VoteDetailFragment;
import com.melvavio.zuiwuhan.model.VersionInfo;
import com.torrovel.common_lib.client.slidingmenu.CanvasTransformer;
import com.torrovel.common_lib.client.slidingmenu.SlidingMenu;
import com.torrovel.common_lib.client.slidingmenu.app.SlidingMenuActivity;
import com.torrovel.common_lib.network.NetworkChangeReceiver;
import com.torrovel.common_lib.network.NetworkListener;
import com.torrovel.common_lib.network.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends SlidingMenuActivity implements ViewPager.OnPageChangeListener, NetworkListener {

	// Sliding menu properties
	private CanvasTransformer behindTransformer;
	/**
	 * Taken from getSlidingMenu in initSlidingMenu, and used later by onClickOpenMenu.
	 */
	private SlidingMenu slidingMenu;
	private HomeFragment menuFragment;
	private ActionBar actionBar;

	// Tab properties
	private LinearLayout tabContainer;
	private LinearLayout indicatorLayout;
	private RadioGroup tabGroup;
	private ImageView indicatorLine;
	/**
	 * Width of the first tab, including its padding; it serves as the step for every tab when the
	 * indicator moves.
	 */
	private int tabWidth = 0;
	float scrollOffset;
	private android.support.v4.app.FragmentPagerAdapter pagerAdapter;
	ViewPager viewPager;
	HorizontalScrollView tabScroll;
	List<Fragment> fragments;
	/**
	 * One map per tab, each holding an "id" equal to its index and a "title" from the string
	 * resources.
	 */
	private List<Map<String, Object>> menuItems = new ArrayList<Map<String, Object>>();
	/**
	 * Tab i gets view id 1000 + i, so the eight tabs use ids 1000 to 1007.
	 */
	int tabIdBase = 1000;
	/**
	 * Updated on each page selection to the pager's current position.
	 */
	private int currentPage = 0;

	public MenuStateListener menuStateListener;

	// Network

	private NetworkChangeReceiver networkReceiver;

	// Version update
	public VersionInfo updateInfo;

	/**
	 * Built during field initialisation with this activity, so it exists before checkVersion
	 * starts its thread.
	 */
	Handler handler = new HomeVersionHandler(this);

	/**
	 * 初始化Behind动画
	 */
	private void initTransformer() {
		// Must be created before initSlidingMenu, which passes this field to
		// setBehindCanvasTransformer.
		behindTransformer = new SlidingScaleTransformer(this);
	}

	@SuppressLint("NewApi")
	private void initSlidingMenu() {
		// The behind view supplies the menu_container into which the menu fragment is added just
		// below.
		setBehindContentView(R.layout.menu);
		menuFragment = new HomeFragment(this);
		getSupportFragmentManager().beginTransaction()
				.add(R.id.menu_container, menuFragment)
				.commit();

		// Setup sliding menu
		setSlidingActionBarEnabled(false);
		slidingMenu = getSlidingMenu();
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.35f);
		// The menu sits on the right side; a behind scroll scale of 0.0f keeps it still while the
		// content slides.
		slidingMenu.setMode(SlidingMenu.RIGHT);
		slidingMenu.setBehindScrollScale(0.0f);
		slidingMenu.setBehindCanvasTransformer(behindTransformer);

		slidingMenu.setOnOpenedListener(new SlidingMenuOpenListener(this));

		// Relies on initActionBar having already stored actionBar earlier in onCreate.
		actionBar.setDisplayHomeAsUpEnabled(true);

	}

	/**
	 * Initialize menu items info.
	 */
	private void initMenuItems() {
		// Eight entries are built with ids 0 to 7, matching the eight fragments and the eight
		// cases in onPageSelected.
		Map<String, Object> item0 = new HashMap<String, Object>();
		item0.put("id", 0);
		item0.put("title", getString(R.string.tab1));
		menuItems.add(item0);

		Map<String, Object> item1 = new HashMap<String, Object>();
		item1.put("id", 1);
		item1.put("title", getString(R.string.tab2));
		menuItems.add(item1);

		Map<String, Object> item2 = new HashMap<String, Object>();
		item2.put("id", 2);
		item2.put("title", getString(R.string.tab3));
		menuItems.add(item2);

		Map<String, Object> item3 = new HashMap<String, Object>();
		item3.put("id", 3);
		item3.put("title", getString(R.string.tab4));
		menuItems.add(item3);

		Map<String, Object> item4 = new HashMap<String, Object>();
		item4.put("id", 4);
		item4.put("title", getString(R.string.tab5));
		menuItems.add(item4);

		Map<String, Object> item5 = new HashMap<String, Object>();
		item5.put("id", 5);
		item5.put("title", getString(R.string.tab6));
		menuItems.add(item5);

		Map<String, Object> item6 = new HashMap<String, Object>();
		item6.put("id", 6);
		item6.put("title", getString(R.string.tab7));
		menuItems.add(item6);

		Map<String, Object> item7 = new HashMap<String, Object>();
		item7.put("id", 7);
		item7.put("title", getString(R.string.tab8));
		menuItems.add(item7);
	}

	/**
	 * Initialize tabs.
	 */
	@SuppressWarnings("deprecation")
	private void initTabs() {
		tabGroup = new RadioGroup(this);
		tabGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		tabGroup.setOrientation(LinearLayout.HORIZONTAL);
		tabGroup.setGravity(Gravity.CENTER_VERTICAL);
		tabContainer.addView(tabGroup);
		// Add tabs
		for (int i = 0; i < menuItems.size(); i++) {
			Map<String, Object> item = menuItems.get(i);
			// Inflated without a parent, so the layout params are applied when the button is added
			// to tabGroup.
			RadioButton tab = (RadioButton) LayoutInflater.from(this).inflate(
					R.layout.tab_item, null);
			tab.setId(tabIdBase + i);
			tab.setText("" + item.get("title"));
			tab.setTag(item);
			if (i == 0) {
				tab.setChecked(true);
				int itemWidth = (int) tab.getPaint().measureText(
						"" + item.get("title"));
				tabWidth = tab.getPaddingLeft() + itemWidth
						+ tab.getPaddingRight();
				indicatorLayout.setLayoutParams(new LinearLayout.LayoutParams(tabWidth,
						LinearLayout.LayoutParams.FILL_PARENT));
				indicatorLine
						.setLayoutParams(new LinearLayout.LayoutParams(
								itemWidth + tab.getPaddingLeft() / 2
										+ tab.getPaddingRight() / 2, 3));

			}

			tabGroup.addView(tab);
		}

		// The listener is attached after all tabs are added, so the setChecked call on the first
		// tab above does not reach it.
		tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
	}

	/**
	 * Display the latest update info.
	 */
	final void showUpdateDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("检测到新版本");
		// updateInfo must be set before this is called, because its description is read directly.
		dialog.setMessage("本次更新内容为:" + updateInfo.getDescription());
		dialog.setPositiveButton("下载", new UpdateConfirmListener(this))
				.setNegativeButton("取消", new DismissDialogListener(this));
		dialog.show();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorLayout
				.getLayoutParams();
		// Moves the indicator by whole and partial tab widths. For example, position 2 with offset
		// 0.5 and tabWidth 100 gives leftMargin 250, on the assumption that every tab is as wide
		// as the first.
		params.leftMargin = (int) ((position + positionOffset) * tabWidth);
		indicatorLayout.setLayoutParams(params);
	}

	@Override
	public void onPageSelected(int position) {
		// All tabs first return to the normal colour, and then the tab for this position is
		// clicked and recoloured. A position above 7 matches no case, so all tabs stay in the
		// normal colour.
		currentPage = position;
		resetTabColors();
		switch (position) {
		case 0:
			RadioButton tabItem0 = (RadioButton) findViewById(tabIdBase
					+ position);
			// performClick checks the RadioButton, which in turn fires the group's checked-change
			// listener.
			tabItem0.performClick();
			tabItem0.setTextColor(getResources().getColor(
					R.color.bg_tab_selected));
			break;

		case 1:
			RadioButton tabItem1 = (RadioButton) findViewById(tabIdBase
					+ position);
			tabItem1.performClick();
			tabItem1.setTextColor(getResources().getColor(
					R.color.bg_tab_selected));

			break;

		case 2:
			RadioButton tabItem2 = (RadioButton) findViewById(tabIdBase
					+ position);
			tabItem2.performClick();
			tabItem2.setTextColor(getResources().getColor(
					R.color.bg_tab_selected));

			break;
		case 3:
			RadioButton tabItem3 = (RadioButton) findViewById(tabIdBase
					+ position);
			tabItem3.performClick();
			tabItem3.setTextColor(getResources().getColor(
					R.color.bg_tab_selected));

			break;
		case 4:
			RadioButton tabItem4 = (RadioButton) findViewById(tabIdBase
					+ position);
			tabItem4.performClick();
			tabItem4.setTextColor(getResources().getColor(
					R.color.bg_tab_selected));

			break;
		case 5:
			RadioButton tabItem5 = (RadioButton) findViewById(tabIdBase
					+ position);
			tabItem5.performClick();
			tabItem5.setTextColor(getResources().getColor(
					R.color.bg_tab_selected));

			break;
		case 6:
			RadioButton tabItem6 = (RadioButton) findViewById(tabIdBase
					+ position);
			tabItem6.performClick();
			tabItem6.setTextColor(getResources().getColor(
					R.color.bg_tab_selected));

			break;

		case 7:
			RadioButton tabItem7 = (RadioButton) findViewById(tabIdBase
					+ position);
			tabItem7.performClick();
			tabItem7.setTextColor(getResources().getColor(
					R.color.bg_tab_selected));

			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	public void setMenuStateListener(MenuStateListener listener) {
		this.menuStateListener = listener;
	}

	@Override
	public void onConnectionChanged(boolean isConnected) {
		// The no-network view is hidden when a connection comes back; while offline it is shown,
		// and a retry listener is attached on each disconnect.
		if (isConnected) {
			findViewById(R.id.no_network_view).setVisibility(View.GONE);
		} else {
			findViewById(R.id.no_network_view).setVisibility(View.VISIBLE);
			findViewById(R.id.no_network_view)
					.setOnClickListener(new NetworkRetryListener(this));
		}

	}

	@SuppressLint("NewApi")
	public void initActionBar(int res) {

		// getActionBar can return null, and in that case no custom title view is installed.
		actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowCustomEnabled(true);

			LayoutInflater inflator = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflator.inflate(res, null);

			ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
					ActionBar.LayoutParams.MATCH_PARENT);
			actionBar.setCustomView(v, params);
			actionBar.setTitle("");
			// A transparent icon and an empty title leave only the inflated custom view visible.
			actionBar.setIcon(android.R.color.transparent);

		}
	}

	public void initViews() {
		// The receiver registered here is unregistered in onDestroy, so registration and removal
		// stay paired across the activity's life.
		networkReceiver = new NetworkChangeReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver, filter);
		networkReceiver.setListener(this);

		// These views must be found before initFragments uses viewPager and before initTabs uses
		// the tab container and indicator.
		viewPager = (ViewPager) findViewById(R.id.content_viewpager);
		tabContainer = (LinearLayout) findViewById(R.id.tabs_container);
		indicatorLine = (ImageView) findViewById(R.id.tab_indicator_line);
		indicatorLayout = (LinearLayout) findViewById(R.id.tab_indicator_layout);
		tabScroll = (HorizontalScrollView) findViewById(R.id.tab_scroolview);
	}

	public void initFragments() {
		// resetTabColors loops over this list's size to find tab ids, so it must hold exactly as
		// many entries as menuItems; any extra index would find no tab with that id.
		fragments = new ArrayList<Fragment>();
		NewsTypeThreeFragment typeThreeFragment = new NewsTypeThreeFragment();
		NewsTypeOneFragment typeOneFragment = new NewsTypeOneFragment();
		VoteDetailFragment voteDetailFragment = new VoteDetailFragment();
		NewsTypeTwoFragment typeTwoFragment = new NewsTypeTwoFragment();
		NewsTypeFourFragment typeFourFragment = new NewsTypeFourFragment();
		NewsTypeFiveFragment typeFiveFragment = new NewsTypeFiveFragment();
		NewsTypeSixFragment typeSixFragment = new NewsTypeSixFragment();
		NewsTypeSevenFragment typeSevenFragment = new NewsTypeSevenFragment();
		fragments.add(typeThreeFragment);
		fragments.add(typeOneFragment);
		fragments.add(voteDetailFragment);
		fragments.add(typeTwoFragment);
		fragments.add(typeFourFragment);
		fragments.add(typeFiveFragment);
		fragments.add(typeSixFragment);
		fragments.add(typeSevenFragment);

		pagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Registering the activity here lets onPageScrolled and onPageSelected drive the indicator
		// and tab colours.
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);

	}

	public void resetTabColors() {
		// Walks ids tabIdBase + 0 up to tabIdBase + fragments.size() - 1 and sets each tab back to
		// the normal colour.
		for (int i = 0; i < fragments.size(); i++) {
			((RadioButton) findViewById(tabIdBase + i)).setTextColor(getResources().getColor(
					R.color.bg_tab_normal));
		}
	}

	protected void checkVersion() {
		// onCreate calls this only when NetworkUtils reports a connection.
		new VersionCheckThread(this).start();
	}

	public void onClickOpenMenu(View v) {
		slidingMenu.showMenu();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action bar is set up first because initSlidingMenu, called later, reads the
		// actionBar field.
		initActionBar(R.layout.view_title_community);
		setContentView(R.layout.activity_content);
		if (NetworkUtils.isConnected(this))
			checkVersion();
		initTransformer();
		initSlidingMenu();
		initMenuItems();
		initViews();
		initFragments();
		initTabs();

	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy matches the registerReceiver call in initViews.
		unregisterReceiver(networkReceiver);
		super.onDestroy();
	}
}
