/*
 * Posts a bus message each time the device comes back online after being offline. Each broadcast
 * reads the active network: an offline reading sets a flag, and the next online reading clears the
 * flag and posts NetworkRestoredMessage.
 */
package com.oblera.scm.nextgenapp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.messages.NetworkRestoredMessage;

/**
 * Listens to connectivity changes and posts NetworkRestoredMessage when the device is connected
 * again after having lost its connection.
 */
public class ConnectionStatusReceiver extends BroadcastReceiver {

    /**
     * Starts false, so being online at the first broadcast posts nothing; only an earlier offline
     * reading arms the message.
     */
    private boolean disconnected;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and having no active network both count as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        boolean connected = info != null && info.isConnected();
        if (!connected) {
            disconnected = true;
        } else if (disconnected) {
            disconnected = false;
            M.getMessageBus().post(new NetworkRestoredMessage());
        }
    }
}
