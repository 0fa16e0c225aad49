/*
 * Declares static conversions between the wrapper OnTokenCanceledListener and GMS or plain
 * objects, plus a type check. Every method throws a RuntimeException, so none of them converts
 * anything.
 */
package org.xms.g.tasks;

public abstract class OnTokenCanceledListenerUtils {
    public static com.google.android.gms.tasks.OnTokenCanceledListener toGmsOnTokenCanceledListener(OnTokenCanceledListener listener) {
        throw new RuntimeException("Not Supported");
    }


    public static java.lang.Object toObject(OnTokenCanceledListener listener) {
        throw new RuntimeException("Not Supported");
    }

    public static OnTokenCanceledListener fromObject(java.lang.Object obj) {
        throw new RuntimeException("Not Supported");
    }

    /**
     * Throws instead of returning false, so it cannot serve as a guard before calling fromObject.
     */
    public static boolean isInstance(java.lang.Object obj) {
        throw new RuntimeException("Not Supported");
    }
}
