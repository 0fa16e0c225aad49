package org.xms.g.utils;

import android.content.Context;

/**
 * Chooses the services the wrappers route to. Only Google's services are in the build, so
 * isHms() is false.
 */
public final class GlobalEnvSetting {
    private GlobalEnvSetting() {
    }

    public static void init(Context context, Object mode) {
    }

    public static boolean isHms() {
        return false;
    }
}
