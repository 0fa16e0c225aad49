/*
 * Defines this package's install referrer state listener and converts between it and the library's
 * listener. A listener reaches library code through toGInstance. A wrapper holding a library
 * listener is unwrapped, while a plain implementation is adapted by an anonymous library listener
 * that forwards both callbacks to it. In the other direction, XImpl holds a boxed library listener
 * and forwards each callback to it after logging.
 */
package org.xms.installreferrer.api;

public interface InstallReferrerStateListener extends org.xms.g.utils.XInterface {
    public com.android.installreferrer.api.InstallReferrerStateListener getGInstanceInstallReferrerStateListener();

    public java.lang.Object getZInstanceInstallReferrerStateListener();

    public static org.xms.installreferrer.api.InstallReferrerStateListener dynamicCast(java.lang.Object obj) {
        return (org.xms.installreferrer.api.InstallReferrerStateListener)obj;
    }

    public static boolean isInstance(java.lang.Object obj) {
        // Three cases: anything that is not an XInterface, including null, is false; an XGettable
        // is judged by the library object it holds; any other object is true only if it implements
        // this interface.
        if(!(obj instanceof org.xms.g.utils.XInterface)) {
            return false;
        } else if(obj instanceof org.xms.g.utils.XGettable) {
            return ((org.xms.g.utils.XGettable)obj).getGInstance() instanceof com.android.installreferrer.api.InstallReferrerStateListener;
        } else {
            return obj instanceof org.xms.installreferrer.api.InstallReferrerStateListener;
        }
    }

    public abstract void onInstallReferrerServiceDisconnected();

    public abstract void onInstallReferrerSetupFinished(int responseCode);

    // Unwraps a wrapped listener, or adapts a plain implementation to the library's listener.
    public static com.android.installreferrer.api.InstallReferrerStateListener toGInstance(org.xms.installreferrer.api.InstallReferrerStateListener listener) {
        // Each call on a non-XGettable listener builds a new adapter, so two calls return distinct
        // objects with the same target.
        return (com.android.installreferrer.api.InstallReferrerStateListener)((listener instanceof org.xms.g.utils.XGettable)?(((org.xms.g.utils.XGettable)listener).getGInstance()):(new com.android.installreferrer.api.InstallReferrerStateListener() {

            public void onInstallReferrerSetupFinished(int responseCode) {
                listener.onInstallReferrerSetupFinished(responseCode);
            }

            public void onInstallReferrerServiceDisconnected() {
                listener.onInstallReferrerServiceDisconnected();
            }

        }));
    }

    /**
     * Returns the same library listener as getGInstanceInstallReferrerStateListener; calling it
     * with null throws NullPointerException.
     */
    public static java.lang.Object toZInstance(org.xms.installreferrer.api.InstallReferrerStateListener listener) {
        return listener.getGInstanceInstallReferrerStateListener();
    }

     /**
      * Though declared without modifiers, a class nested in an interface is implicitly public and
      * static, which lets the client's GImpl create it from another class.
      */
     class XImpl extends org.xms.g.utils.XObject implements org.xms.installreferrer.api.InstallReferrerStateListener {
        public XImpl(org.xms.g.utils.XBox box) {
            super(box);
        }

        public com.android.installreferrer.api.InstallReferrerStateListener getGInstanceInstallReferrerStateListener() {
            // The result follows toGInstance: the boxed library listener if this object is
            // XGettable, otherwise a new adapter that calls back into this object.
            return (com.android.installreferrer.api.InstallReferrerStateListener)((com.android.installreferrer.api.InstallReferrerStateListener) org.xms.installreferrer.api.InstallReferrerStateListener.toGInstance(this));
        }

        public java.lang.Object getZInstanceInstallReferrerStateListener() {
            return org.xms.installreferrer.api.InstallReferrerStateListener.toZInstance(this);
        }

        public void onInstallReferrerServiceDisconnected() {
            org.xms.g.utils.XmsLog.d("XMSRouter", "((com.android.installreferrer.api.InstallReferrerStateListener) this.getGInstance()).onInstallReferrerServiceDisconnected()");
            ((com.android.installreferrer.api.InstallReferrerStateListener)this.getGInstance()).onInstallReferrerServiceDisconnected();
        }

        public void onInstallReferrerSetupFinished(int responseCode) {
            org.xms.g.utils.XmsLog.d("XMSRouter", "((com.android.installreferrer.api.InstallReferrerStateListener) this.getGInstance()).onInstallReferrerSetupFinished(param0)");
            ((com.android.installreferrer.api.InstallReferrerStateListener)this.getGInstance()).onInstallReferrerSetupFinished(responseCode);
        }
    }

}
