/*
 * Forwards wrapper routing messages to Android's debug log under the caller's tag.
 */
package org.xms.g.utils;

import android.util.Log;

/**
 * The wrappers' routing log.
 */
public final class XmsLog {
    private XmsLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
