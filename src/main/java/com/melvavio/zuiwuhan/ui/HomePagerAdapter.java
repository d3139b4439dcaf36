/*
 * Pager adapter that serves the Fragments held in HomeActivity.fragments, so the pager's page
 * count always follows that list.
 */
package com.melvavio.zuiwuhan.ui;

import android.support.v4.app.Fragment;

class HomePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	
	final HomeActivity activity;
	
	HomePagerAdapter(HomeActivity parent, android.support.v4.app.FragmentManager fragmentManager) {
		super(fragmentManager);
		activity = parent;
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// The position is used directly as a list index, so page order is list order.
		return activity.fragments.get(position);
	}

}
