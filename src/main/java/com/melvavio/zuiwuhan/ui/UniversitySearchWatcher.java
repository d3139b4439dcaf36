/*
 * Filters the university list on the personal screen as the user types, and shows the clear button
 * only while the search box has text.
 */
package com.melvavio.zuiwuhan.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索文本框监听器
 * 
 */
class UniversitySearchWatcher implements TextWatcher {
	final PersonalActivity activity;

	UniversitySearchWatcher(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (editable.length() == 0) {
			activity.clearSearchButton.setVisibility(View.GONE);
		} else {
			activity.clearSearchButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			activity.searchResults.clear();
			for (String university : activity.universities) {
				// This is a plain substring match, so typing any part of a name matches it.
				if (university.contains(s)) {
					activity.searchResults.add(university);
				}
			}
			if (activity.searchResults.size() == 0) {
				// When nothing matches, a single notice line is shown as a list item instead of an
				// empty list.
				activity.searchResults.add("没有找到对应的大学");
			}
			activity.universityAdapter.clearItems();
			activity.universityAdapter.addItems(activity.searchResults);
		} else if (s.length() == 0) {
			// Clearing the box reloads the full university list into the adapter.
			activity.universityAdapter.clearItems();
			activity.loadUniversities();
			activity.universityAdapter.addItems(activity.universities);
		}
	}
}
