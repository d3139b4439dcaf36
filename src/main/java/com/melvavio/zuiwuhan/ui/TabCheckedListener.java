/*
 * Keeps the view pager and the horizontal tab strip in step with the checked tab radio button.
 */
package com.melvavio.zuiwuhan.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melvavio.zuiwuhan.R;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final HomeActivity activity;
	
	TabCheckedListener(HomeActivity parent) {
		activity = parent;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int id = group.getCheckedRadioButtonId();
		RadioButton b = (RadioButton) activity.findViewById(id);
		// Tab ids are consecutive from tabIdBase, so the id minus the base is the page index. With
		// base 100, id 102 selects page 2.
		activity.viewPager.setCurrentItem(id - activity.tabIdBase);
		activity.viewPager.setCurrentItem(id - activity.tabIdBase);
		activity.scrollOffset = b.getLeft();
		// Scrolls the strip so the chosen tab's left edge sits edge_spacing from the visible left
		// edge.
		activity.tabScroll.smoothScrollTo((int) activity.scrollOffset - (int) activity.getResources().getDimension(R.dimen.edge_spacing), 0);
	}

}
