/*
 * Activity base with a toast helper, one lazily created dialog reused across setDialogView calls,
 * and a focus helper.
 */
package com.torrovel.common_lib.client.common.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.torrovel.common_lib.R;

public class BaseActivity extends Activity {

	public Activity activity = this;
	/** The one reusable dialog of the screen; its content is set by setDialogView. */
	public Dialog dialog;
	public View contentView;

	public void showToast(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public void setDialogView(int layout) {
		// Each call inflates a fresh content view without a parent and swaps it into the same
		// dialog, creating the dialog only the first time.
		contentView = LayoutInflater.from(activity).inflate(layout, null);
		if (dialog == null) {
			dialog = new Dialog(activity, R.style.user_selected_dialog);
		}
		dialog.setContentView(contentView);
	}

	public void showDialog() {
		// Does nothing before setDialogView or while already showing; dismissDialog likewise only
		// acts on a showing dialog.
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Sets both focus flags together so touch and key focus agree; focus is requested only when
	 * enabling.
	 */
	public void setViewFocusable(View view, boolean focusable) {
		view.setFocusable(focusable);
		view.setFocusableInTouchMode(focusable);
		if (focusable) {
			view.requestFocus();
		}
	}
}
