/*
 * Base fragment that creates a NewsCacheDao in onCreate from the inherited activity field and
 * offers a shortcut for finding views in the fragment's root view.
 */
package com.melvavio.zuiwuhan.fragment;

import android.os.Bundle;
import android.view.View;

import com.melvavio.zuiwuhan.cache.NewsCacheDao;
import com.torrovel.common_lib.client.common.base.fragment.BaseFragment;

public class CacheFragment extends BaseFragment {

    public NewsCacheDao newsCache;

    public View findView(int id) {
        // getView() is only set after onCreateView has returned a view, so call this from
        // onActivityCreated or later.
        return getView().findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newsCache = new NewsCacheDao(activity);
    }
}
