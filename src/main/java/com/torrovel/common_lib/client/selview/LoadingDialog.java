/*
 * Uses the shared user_selected_dialog style with the progress layout and writes the message into
 * its dialog_txt view; showing and dismissing are left to callers.
 */
package com.torrovel.common_lib.client.selview;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.torrovel.common_lib.R;

/**
 * A modal progress dialog with a message.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, String message) {
		super(context, R.style.user_selected_dialog);
		setContentView(R.layout.dialog_show_progress);
		((TextView) findViewById(R.id.dialog_txt)).setText(message);
	}
}
