/*
 * Applies server replies for a vote detail screen to a shared VoteDetailFragment, writing its
 * views, lists and fields directly. Each message carries a JSON string in obj, and msg.what picks
 * the kind: 17 is the vote detail, 546 the submit result, 273 the current user's vote state. A
 * detail reply refills options and content items and, when logged in, starts a state check. When
 * hasVoted is set, the state reply then either opens the result screen or submits the vote, so
 * submission relies on selectedOption having been set by OptionSelector.
 */
package com.melvavio.zuiwuhan.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.model.ContentItem;
import com.melvavio.zuiwuhan.model.VoteOption;
import com.melvavio.zuiwuhan.ui.LookVoteResultActivity;
import com.torrovel.common_lib.client.common.prefs.AppSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VoteHandler extends Handler
{
	final VoteDetailFragment fragment;

	VoteHandler(VoteDetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		String json;
		// Codes other than 17, 546 and 273 fall through the switch and are ignored.
		switch (msg.what)
		{
		// vote detail loaded
		case 17:
			json = (String) msg.obj;
			if (json != null)
			{
				try
				{
					// The lists are cleared first so a repeated detail reply replaces the old data
					// instead of adding to it; an exception later on leaves them partly filled.
					fragment.replyItems.clear();
					fragment.contentItems.clear();
					fragment.options.clear();
					JSONObject obj = new JSONObject(json);
					// A missing "zwh" key throws, so the catch below shows the empty view.
					JSONArray array = obj.getJSONArray("zwh");
					if (array != null && array.length() > 0)
					{
						// Every element overwrites the same header views and voteId, so
						// the last element wins; options and content items build up across
						// elements.
						for (int i = 0; i < array.length(); i++)
						{
							JSONObject object = array.getJSONObject(i);
							fragment.titleView.setText( object.getString("description"));
							fragment.sourceView.setText( object.getString("sendtime"));
							fragment.authorView.setText(object.getString("title") + "项目简介");
							fragment.voteId = object.getInt("vid");
							// checkVoteState is started before the options are parsed, so its reply may
							// arrive after options has been filled.
							if (AppSettings.isLoginApp())
							{
								fragment.checkVoteState();
							}

							JSONArray optionArray = object.getJSONArray("options");
							if (optionArray != null && optionArray.length() > 0)
							{
								for (int j = 0; j < optionArray.length(); j++)
								{
									JSONObject optionObject = optionArray.getJSONObject(j);
									VoteOption option = new VoteOption();
									option.setContent(optionObject.getString("content"));
									option.setFilepath(optionObject.getString("filepath"));
									option.setNumber(optionObject.getInt("number"));
									option.setOid(optionObject.getInt("oid"));
									option.setOrganization(optionObject.getString("organization"));
									option.setThumbpath(optionObject.getString("thumbpath"));
									option.setTitle(optionObject.getString("title"));
									fragment.options.add(option);
								}
							}

							// Because options builds up across elements, both calls run once for
							// each element that leaves the list non-empty, each time over every
							// option collected so far.
							if (fragment.options.size() > 0)
							{
								fragment.renderOptions();
								fragment.refreshOptionList();

							}
							fragment.voteCountView.setText(object.getString("title"));
							fragment.commentCountView.setText("投票开始时间: " + object.getString("startdate"));
							fragment.viewCountView.setText("结束时间: " + object.getString("enddate"));

							JSONObject contentObject = object.getJSONObject("content");
							// Content entries sit under the keys "1" to length, so a length of 3
							// reads "1", "2" and "3"; a missing key throws and shows the empty
							// view.
							int contentLength = contentObject.getInt("length");
							if (contentLength > 0)
							{
								for (int j = 0; j < contentLength; j++)
								{
									ContentItem item = new ContentItem();

									// Trimming first keeps stray whitespace out of the stored text
									// and the image test.
									String value = contentObject.getString((j + 1) + "").trim();
									// This is a substring test, not a suffix test.
									boolean isImage = value.indexOf(".jpg") != -1 || value.indexOf(".jpeg") != -1 || value.indexOf(".png") != -1;
									item.setContent(value);
									item.setImage(isImage);
									fragment.contentItems.add(item);
								}
								fragment.refreshContentList();
							}

						}

						// Shown only after every element has parsed. If an exception is thrown
						// partway, the empty view is shown instead.
						fragment.loadLayout.setVisibility(View.GONE);
						fragment.scrollView.setVisibility(View.VISIBLE);
						fragment.summaryView.setVisibility(View.GONE);
					}
					else
					{
						// An empty "zwh" array shows the empty view.
						fragment.loadLayout.setVisibility(View.GONE);
						fragment.scrollView.setVisibility(View.GONE);
						fragment.summaryView.setVisibility(View.VISIBLE);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					fragment.loadLayout.setVisibility(View.GONE);
					fragment.scrollView.setVisibility(View.GONE);
					fragment.summaryView.setVisibility(View.VISIBLE);
				}
			}
			else
			{

				// A null reply also shows the empty view.
				fragment.loadLayout.setVisibility(View.GONE);
				fragment.scrollView.setVisibility(View.GONE);
				fragment.summaryView.setVisibility(View.VISIBLE);

			}

			break;

		// vote submitted
		case 546:
			String resultJson = (String) msg.obj;

			// A null or empty reply is ignored, leaving the button text and the AppSettings flag
			// unchanged.
			if (!TextUtils.isEmpty(resultJson))
			{ 
				try
				{
					JSONObject obj = new JSONObject(resultJson);
					JSONObject zwh = obj.getJSONObject("zwh");
					if (zwh.getBoolean("result"))
					{
						fragment.showToast("投票成功");
						// The joined flag in AppSettings and the button label are set together, so
						// after a successful vote the button reads see_ballot.
						AppSettings.setJoinVote(true);
						fragment.submitButton.setText(fragment.getString(R.string.see_ballot));
					}
					else
					{
						fragment.showToast("投票失败");
						AppSettings.setJoinVote(false);
						fragment.submitButton.setText(fragment.getString(R.string.join_vote));
					}
				}
				catch (JSONException e)
				{
					// A parse failure is only logged, and no toast is shown.
					e.printStackTrace();
				}
			}
			break;

		// vote state checked
		case 273:
			json = (String) msg.obj;

			if (json != null)
			{
				try
				{
					JSONObject obj = new JSONObject(json);
					JSONObject zwh = obj.getJSONObject("zwh");
					if (zwh.getBoolean("result"))
					{
						AppSettings.setJoinVote(true);
						fragment.submitButton.setText(fragment.getString(R.string.see_ballot));
						// hasVoted marks a check that should be followed by an action; it is reset
						// before acting, so each flagged check acts at most once.
						if (fragment.hasVoted)
						{
							fragment.hasVoted = false;
							// Already voted, so the result screen opens for the current voteId,
							// passed as "vid".
							Intent intent = new Intent(fragment.activity, LookVoteResultActivity.class);
							intent.putExtra("vid", fragment.voteId);
							fragment.startActivity(intent);
						}

					}
					else
					{
						fragment.submitButton.setText(fragment.getString(R.string.join_vote));
						AppSettings.setJoinVote(false);
						if (fragment.hasVoted)
						{
							fragment.hasVoted = false;
							// Not yet voted, so the vote is submitted only if an option was
							// picked; otherwise the user is asked to choose one.
							if (fragment.selectedOption != null)
							{
								fragment.submitVote();
							}
							else
							{
								fragment.showToast("请选择投票对象");
							}
						}

					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
			break;

		}
	}
}
