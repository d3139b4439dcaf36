/*
 * Dialog "download" button listener that closes the dialog and starts VersionService with the full
 * download address of the new version.
 */
package com.melvavio.zuiwuhan.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvavio.zuiwuhan.VersionService;
import com.melvavio.zuiwuhan.net.ServerAddress;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	
	UpdateConfirmListener(HomeActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(activity, VersionService.class);
		// The address is the server base followed by the relative path (vpath) that
		// HomeVersionHandler stored in updateInfo.
		intent.putExtra("doawnload", ServerAddress.of("http://203.0.113.10:8090") + activity.updateInfo.getUrl());
		activity.startService(intent);
	}

}
