/*
 * Callback that OptionAdapter's rows invoke with the vote option the user clicked.
 */
package com.melvavio.zuiwuhan.adapter;

import com.melvavio.zuiwuhan.model.VoteOption;

public interface OnOptionSelectedListener {
	void onSelected(VoteOption option);
}
