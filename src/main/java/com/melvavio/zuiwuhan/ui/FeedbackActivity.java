/*
 * Feedback form whose header "more" view becomes a submit button. A tap trims the text and refuses
 * it when empty. Otherwise it shows a progress dialog and passes {"uid": int, "content": text} to
 * a FeedbackSubmitThread started with this activity, and handler is built with this activity.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.selview.LoadingDialog;
import com.torrovel.common_lib.client.common.prefs.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends PushBaseActivity implements
		View.OnClickListener {
	private EditText contentInput;
	private TextView submitView;
	private String content;
	LoadingDialog progressDialog;
	
	Handler handler = new FeedbackHandler(this);

	private void initViews() {
		contentInput = (EditText) findViewById(R.id.contentInput);
		((TextView) findViewById(R.id.headerTitleView))
				.setText(getString(R.string.title_feedback));
		submitView = (TextView) findViewById(R.id.headerMoreView);
		submitView.setVisibility(View.VISIBLE);
		submitView.setText(getString(R.string.submit));
		submitView.setOnClickListener(this);
		findViewById(R.id.moreLayout).setVisibility(View.GONE);

		findViewById(R.id.headerBackView).setOnClickListener(this);
		
		progressDialog = new LoadingDialog(activity);
		// The progress dialog cannot be closed by touching outside it while the request is out.
		progressDialog.setCanceledOnTouchOutside(false);
	}

	protected void requestFeedback(final String requestJson) {
		new FeedbackSubmitThread(this, requestJson).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headerBackView:
			finish();
			break;
		case R.id.headerMoreView:
			content = contentInput.getText().toString().trim();
			// Whitespace-only input becomes empty after trimming, so it also gets the toast and
			// nothing is sent.
			if(content.length() == 0){
				showToast("请输入您的意见");
				return;
			}else{
				try {
					progressDialog.show();
					JSONObject queryObject = new JSONObject();
					// The stored user id is parsed to an int, so it must be a numeric string or
					// Integer.parseInt throws NumberFormatException.
					queryObject.put("uid", Integer.parseInt(AppSettings.getUserId()));
					queryObject.put("content", content);
					requestFeedback(queryObject.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		initViews();
	}
}
