package com.melvavio.zuiwuhan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.adapter.ResultAdapter;
import com.melvavio.zuiwuhan.model.VoteOption;
import com.torrovel.common_lib.client.selview.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the result of one vote, identified by the "vid" extra; the request runs on a worker thread
 * and voteHandler receives the reply.
 */
public class LookVoteResultActivity extends PushBaseActivity implements
		View.OnClickListener {

	private int voteId = -1;
	private MyListView voteListView;
	List<VoteOption> voteItems = new ArrayList<VoteOption>();
	private ResultAdapter voteAdapter;
	TextView voteTitleText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_valist);
		// -1 marks a missing extra; loadVoteResult then only shows an error toast and sends no request.
		this.voteId = getIntent().getIntExtra("vid", -1);
		initViews();
		loadVoteResult();
	}

	private void initViews() {
		voteTitleText = (TextView) findViewById(R.id.vote_title_text);
		voteListView = (MyListView) findViewById(R.id.vote_list_view);
		((TextView) findViewById(R.id.title_name_text))
				.setText(getString(R.string.lookVoteResult));
		findViewById(R.id.title_right_button).setVisibility(View.GONE);
		findViewById(R.id.title_back_button).setOnClickListener(this);
	}

	public void loadVoteResult() {
		// Without a valid id no request goes out, so the list stays empty.
		if (voteId == -1) {
			showToast("加载失败");
		} else {
			try {
				JSONObject object = new JSONObject();
				object.put("vid", this.voteId);
				this.postVoteRequest(object.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Created at field initialisation, before onCreate runs, so it exists before the fetch thread
	 * started in loadVoteResult can post to it.
	 */
	Handler voteHandler = new LookVoteResultHandler(this);

	private void postVoteRequest(String str) {
		new FetchVoteResultThread(this, str).start();
	}

	// Creates the adapter on the first call; a later call only drops it
	public void toggleVoteList() {
		if (voteAdapter != null) {
			voteAdapter = null;
		} else {
			// The adapter wraps voteItems, so that list should be filled before this call.
			voteAdapter = new ResultAdapter(activity, voteItems);
			voteListView.setAdapter(voteAdapter);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_button:
			finish();
			break;
		default:
			break;
		}
	}

}
