/*
 * Live filter for the school search box on the registration screen: every text change rebuilds
 * schoolAdapter's items from activity.universities, and the clear button is visible only while the
 * box has text.
 */
package com.melvavio.zuiwuhan.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索学校的输入框监听器
 *
 */
class RegisterUniversitySearchWatcher implements TextWatcher {

    final RegisterActivity activity;

    RegisterUniversitySearchWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            activity.clearSearchButton.setVisibility(View.GONE);
        } else {
            activity.clearSearchButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps each name containing the typed text as a case-sensitive substring; searchResults
        // is reused, so it is cleared first.
        if (s.length() > 0) {
            activity.searchResults.clear();
            for (String name : activity.universities) {
                if (name.contains(s)) {
                    activity.searchResults.add(name);
                }
            }
            // When nothing matches, a single placeholder row is shown instead of an empty list.
            if (activity.searchResults.size() == 0) {
                activity.searchResults.add("没有找到对应的大学");
            }
            activity.schoolAdapter.clearItems();
            activity.schoolAdapter.addItems(activity.searchResults);
        } else if (s.length() == 0) {
            activity.schoolAdapter.clearItems();
            activity.loadUniversities();
            activity.schoolAdapter.addItems(activity.universities);
        }
    }
}
