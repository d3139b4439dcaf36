/*
 * News list fixed to category 4; the type is set in onCreate, before the base class loads data.
 */
package com.melvavio.zuiwuhan.fragment;

import android.os.Bundle;

public class NewsTypeFourFragment extends NewsListFragment {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setNewsType(4);
	}
}
