/*
 * Stores each option picked in the vote list into the fragment's selectedOption, which the
 * vote-state reply checks before it submits a vote.
 */
package com.melvavio.zuiwuhan.fragment;

import com.melvavio.zuiwuhan.adapter.OnOptionSelectedListener;
import com.melvavio.zuiwuhan.model.VoteOption;

class OptionSelector implements OnOptionSelectedListener
{
	final VoteDetailFragment fragment;

	OptionSelector(VoteDetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSelected(VoteOption vo)
	{
		fragment.selectedOption = vo;
	}
}
