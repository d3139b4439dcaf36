/*
 * A NewsListFragment whose news type is set to 2 right after the base onCreate.
 */
package com.melvavio.zuiwuhan.fragment;

import android.os.Bundle;

public class NewsTypeTwoFragment extends NewsListFragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNewsType(2);
	}
}
