/*
 * Listens for connectivity broadcasts and asks NetworkUtils whether a connection exists. It
 * forwards the answer to an optional NetworkListener and shows a long toast when the answer is
 * false.
 */
package com.torrovel.common_lib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private boolean connected;
    private NetworkListener listener;

    public void setListener(NetworkListener l) {
        listener = l;
    }

    @Override
    public void onReceive(Context context, android.content.Intent intent) {

        // Other actions are ignored. The listener is called on every connectivity broadcast, even
        // when the state matches the previous one.
        if (android.net.ConnectivityManager.CONNECTIVITY_ACTION.equals(intent
                .getAction())) {
            // 获取手机的网络状态
            connected = NetworkUtils.isConnected(context);
            if (listener != null) {
                listener.onConnectionChanged(connected);
            }

            if (!connected) {
                Toast.makeText(context, "网络断开", Toast.LENGTH_LONG)
                        .show();
            }
        }
    }
}
