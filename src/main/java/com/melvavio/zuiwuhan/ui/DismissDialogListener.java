/*
 * Button listener for a dialog that closes the dialog whichever button was pressed.
 */
package com.melvavio.zuiwuhan.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	
	DismissDialogListener(HomeActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
