/*
 * An activity that routes setContentView into a SlidingMenu and attaches that menu to the window
 * only in onPostCreate. onCreate inflates the SlidingMenu, layouts set during onCreate go into its
 * panels, and findViewById also searches the menu so views can be found before it is attached.
 */
package com.torrovel.common_lib.client.slidingmenu.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.torrovel.common_lib.R;
import com.torrovel.common_lib.client.slidingmenu.SlidingMenu;

/**
 * 带侧滑菜单的 Activity: setContentView 的内容在上, setBehindContentView 的菜单在下
 */
public class SlidingMenuActivity extends FragmentActivity {

	private SlidingMenu slidingMenu;
	private View content;
	private boolean slidingActionBar = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated first so setContentView and setBehindContentView can fill it during onCreate.
		slidingMenu = (SlidingMenu) getLayoutInflater().inflate(R.layout.slidingmenumain, null);
	}

	/**
	 * 视图挂到窗口上: 标题栏跟着滑动时整个窗口内容放进侧滑菜单, 否则只放内容区
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// This branch needs setContentView to have been called during onCreate, because content is
		// dereferenced. The content is first shown as normal window content so the window builds
		// its title bar; then the decor's first child, holding both, moves into the sliding menu.
		if (slidingActionBar) {
			((ViewGroup) content.getParent()).removeView(content);
			super.setContentView(content);
			ViewGroup decor = (ViewGroup) getWindow().getDecorView();
			View top = decor.getChildAt(0);
			decor.removeView(top);
			slidingMenu.setContent(top);
			decor.addView(slidingMenu);
		} else {
			super.setContentView(slidingMenu);
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		content = getLayoutInflater().inflate(layoutResID, null);
		slidingMenu.setContent(content);
	}

	public void setBehindContentView(int layoutResID) {
		slidingMenu.setMenu(getLayoutInflater().inflate(layoutResID, null));
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	/** false: 标题栏不随内容滑动 */
	public void setSlidingActionBarEnabled(boolean enabled) {
		slidingActionBar = enabled;
	}

	/** 视图挂到窗口前也能找到内容和菜单里的控件 */
	@Override
	public <T extends View> T findViewById(int id) {
		T view = super.findViewById(id);
		if (view == null && slidingMenu != null) {
			view = slidingMenu.findViewById(id);
		}
		return view;
	}

	/** 菜单打开时返回键先关菜单 */
	@Override
	public void onBackPressed() {
		if (slidingMenu.isMenuShowing()) {
			slidingMenu.showContent();
		} else {
			super.onBackPressed();
		}
	}
}
