/*
 * Confirm button of the update dialog: closes the dialog, then starts VersionService with the full
 * download address as an extra.
 */
package com.melvavio.zuiwuhan.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvavio.zuiwuhan.VersionService;
import com.melvavio.zuiwuhan.net.ServerAddress;

/**
 * 下载版本
 *
 */
class DownloadClickListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    DownloadClickListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(activity.activity,
                VersionService.class);
        // The address joins the ServerAddress base with the url in updateInfo, which
        // SettingMessageHandler fills from the version reply; the extra key must match the one
        // VersionService reads.
        intent.putExtra("doawnload", ServerAddress.of("http://203.0.113.10:8090")
                + activity.updateInfo.getUrl());
        activity.startService(intent);
    }
}
