/*
 * Dialog button listener for the settings screen that only closes the dialog it belongs to.
 */
package com.melvavio.zuiwuhan.ui;

import android.content.DialogInterface;

/**
 * 关闭对话框
 *
 */
class DismissClickListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    DismissClickListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
