/*
 * News list fixed to category 5; the type is set in onCreate, before the base class loads data.
 */
package com.melvavio.zuiwuhan.fragment;

import android.os.Bundle;

public class NewsTypeFiveFragment extends NewsListFragment{


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setNewsType(5);
	}
}
