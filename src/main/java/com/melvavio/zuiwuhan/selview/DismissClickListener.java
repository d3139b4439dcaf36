/*
 * Click handler on the loading dialog's content view; it dismisses the dialog only while the
 * dialog's cancelable flag is true.
 */
package com.melvavio.zuiwuhan.selview;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final LoadingDialog dialog;

    DismissClickListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.cancelable) {
            dialog.dismiss();
        }
    }
}
