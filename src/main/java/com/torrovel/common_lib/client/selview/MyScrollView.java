package com.torrovel.common_lib.client.selview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling page that holds MyListView lists.
 */
public class MyScrollView extends ScrollView {

	/**
	 * This adds nothing to ScrollView; it only names the role in layouts.
	 */
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
