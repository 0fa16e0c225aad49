/*
 * Static forwarders to three of M's getters, so both names reach the same lazily built instances;
 * it keeps no state or locking of its own and relies on M's synchronized getters.
 */
package com.oblera.scm.nextgenapp;

import android.content.Context;

import com.oblera.scm.nextgenapp.backend.bus.MessageBus;
import com.oblera.scm.nextgenapp.backend.managers.ConfigManager;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteAdListManager;

/**
 * The name some screens give the service locator: it hands on to M.
 */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    public static MessageBus getMessageBus() {
        return M.getMessageBus();
    }

    public static RemoteAdListManager getMainAdListManager(Context context) {
        return M.getMainAdListManager(context);
    }

    public static ConfigManager getConfigManager() {
        return M.getConfigManager();
    }
}
