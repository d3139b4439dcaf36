/*
 * Fragment base that keeps the host activity for its helpers: a short toast and one lazily created
 * dialog. The dialog is reused, and each setDialogView call replaces its content.
 */
package com.torrovel.common_lib.client.common.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.torrovel.common_lib.R;

public class BaseFragment extends Fragment {

	/** The hosting activity, set in onAttach (before onCreate). */
	public Activity activity;
	public Dialog dialog;
	public View contentView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	public void showToast(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public void setDialogView(int layout) {
		// Inflated without a parent, so the layout root's own layout parameters are dropped; the
		// dialog is created once and afterwards only gets new content.
		contentView = LayoutInflater.from(activity).inflate(layout, null);
		if (dialog == null) {
			dialog = new Dialog(activity, R.style.user_selected_dialog);
		}
		dialog.setContentView(contentView);
	}

	public void showDialog() {
		// These guards make show and dismiss do nothing before setDialogView or when the dialog is
		// already in that state.
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
