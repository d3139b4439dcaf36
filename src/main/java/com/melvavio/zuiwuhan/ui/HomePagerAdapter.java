package com.melvavio.zuiwuhan.ui;

import android.support.v4.app.Fragment;

class HomePagerAdapter extends android.support.v4.app.t {
	
	final HomeActivity activity;
	
	HomePagerAdapter(HomeActivity parent, android.support.v4.app.n fragmentManager) {
		super(fragmentManager);
		activity = parent;
	}

	@Override
	public int b() {
		return activity.fragments.size();
	}

	@Override
	public Fragment a(int position) {
		return activity.fragments.get(position);
	}

}
