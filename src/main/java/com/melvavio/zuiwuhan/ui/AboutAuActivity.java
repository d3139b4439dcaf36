/*
 * Shows a fixed "about" screen and fills its text view with the bundled aboutus.txt asset. The
 * header shows a back button and a title, and the "more" area is hidden. onCreate binds the views
 * before it reads the asset, because the decoded text goes straight into aboutTextView.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.selview.XRTextView;

import java.io.IOException;
import java.io.InputStream;

public class AboutAuActivity extends PushBaseActivity implements
		View.OnClickListener {

	private XRTextView aboutTextView;

	private void initViews() {
		aboutTextView = (XRTextView) findViewById(R.id.auTextView);

		findViewById(R.id.headerBackView).setOnClickListener(this);
		((TextView) findViewById(R.id.headerTitleView))
				.setText(getString(R.string.title_about_au));
		findViewById(R.id.moreLayout).setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Only the header back view is handled, and it closes the screen. Any other click falls
		// through to the empty default.
		switch (v.getId()) {
		case R.id.headerBackView:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_au);

		initViews();
		
		try {
			InputStream in = getAssets().open("aboutus.txt");
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer);
			in.close();
			// The asset bytes are decoded as GB2312, so the file must be stored in that encoding.
			// If an IOException occurs, it is only printed and the text view keeps its layout
			// content.
			String result = new String(buffer, "GB2312");
			
			aboutTextView.setText(result);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
