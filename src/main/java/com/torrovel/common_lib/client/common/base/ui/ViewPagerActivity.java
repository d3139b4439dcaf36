/*
 * Shows the intent's pictures as a full-screen pager starting at the requested page.
 */
package com.torrovel.common_lib.client.common.base.ui;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import com.torrovel.common_lib.R;
import com.torrovel.common_lib.client.common.utils.ImageLoaderHelper;

/**
 * Full-screen gallery of the pictures in the extra "picList" (URLs), opened at the extra "position";
 * swipe to move between them.
 */
public class ViewPagerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.common_lib_viewpager);
		// Initialised before the adapter's first displayImage call reaches
		// ImageLoader.getInstance().
		ImageLoaderHelper.initImageLoader(this);
		// Without a "picList" extra this is null and the adapter fails when the pager asks for its
		// count.
		ArrayList<String> pictures = getIntent().getStringArrayListExtra("picList");
		ViewPager pager = (ViewPager) findViewById(R.id.common_lib_viewpager);
		pager.setAdapter(new PicturePagerAdapter(this, pictures));
		// Set after setAdapter so there are pages to select; a missing "position" opens the first
		// picture.
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
	}
}
