/*
 * Callback that NetworkChangeReceiver calls with the latest connectivity state.
 */
package com.torrovel.common_lib.network;

public interface NetworkListener {
    public void onConnectionChanged(boolean connected);
}
