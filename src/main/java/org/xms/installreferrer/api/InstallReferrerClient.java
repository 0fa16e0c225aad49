/*
 * Wraps the library's install referrer client so callers work with this package's types. It has
 * two modes. Built from an XBox, as Builder.build does for clients reached through newBuilder, an
 * XImpl forwards each call to the boxed library client, wrapping returned details and unwrapping
 * listeners on the way. Built with the no-argument constructor, a subclass supplies the four
 * abstract methods and its G instance is a GImpl. Library code calling that GImpl is then routed
 * back into the subclass, with values converted in the opposite direction.
 */
package org.xms.installreferrer.api;

import android.os.RemoteException;

import org.xms.g.utils.XObject;

public abstract class InstallReferrerClient extends XObject {
    /**
     * True for box-built instances and set to false only by the no-argument constructor.
     */
    private boolean wrapper = true;
    public InstallReferrerClient(org.xms.g.utils.XBox box) {
        super(box);
    }

    /**
     * For subclasses: the GImpl is set after super(null) because, as an inner class, it needs
     * this, which the super call's arguments cannot use.
     */
    public InstallReferrerClient() {
        super(null);
        this.setGInstance(new GImpl());
        this.wrapper = false;
    }

    // Library-side client that forwards every call to this wrapper's implementation.
    private class GImpl extends com.android.installreferrer.api.InstallReferrerClient {
        public void endConnection() {
            InstallReferrerClient.this.endConnection();
        }

        public com.android.installreferrer.api.ReferrerDetails getInstallReferrer() throws RemoteException {
            // Unwraps the subclass's result to its library object; a null result stays null rather
            // than throwing.
            org.xms.g.utils.XObject installReferrer = InstallReferrerClient.this.getInstallReferrer();
            return (com.android.installreferrer.api.ReferrerDetails)((installReferrer == null)?null:installReferrer.getGInstance());
        }

        public boolean isReady() {
            return InstallReferrerClient.this.isReady();
        }

        public void startConnection(com.android.installreferrer.api.InstallReferrerStateListener listener) {
            // Boxes the library listener in the listener XImpl, so the subclass sees this
            // package's listener type, whose callbacks forward back to the library listener; null
            // is passed on as null.
            InstallReferrerClient.this.startConnection((listener == null)?null:new org.xms.installreferrer.api.InstallReferrerStateListener.XImpl(new org.xms.g.utils.XBox(listener)));
        }
    }

    /**
     * A plain cast: null passes through, and an object of any other type throws
     * ClassCastException.
     */
    public static org.xms.installreferrer.api.InstallReferrerClient dynamicCast(java.lang.Object obj) {
        return (org.xms.installreferrer.api.InstallReferrerClient)obj;
    }

    public static boolean isInstance(java.lang.Object obj) {
        // Tests the wrapped library object, not obj's own class; null and objects that are not
        // XGettable give false.
        if(!(obj instanceof org.xms.g.utils.XGettable)) {
            return false;
        } else {
            return ((org.xms.g.utils.XGettable)obj).getGInstance() instanceof com.android.installreferrer.api.InstallReferrerClient;
        }
    }

    public final static class Builder extends org.xms.g.utils.XObject {
        public Builder(org.xms.g.utils.XBox box) {
            super(box);
        }

        public static org.xms.installreferrer.api.InstallReferrerClient.Builder dynamicCast(java.lang.Object obj) {
            return (org.xms.installreferrer.api.InstallReferrerClient.Builder)obj;
        }

        public static boolean isInstance(java.lang.Object obj) {
            if(!(obj instanceof org.xms.g.utils.XGettable)) {
                return false;
            } else {
                // Same check as the client's isInstance, made against the library Builder type.
                return ((org.xms.g.utils.XGettable)obj).getGInstance() instanceof com.android.installreferrer.api.InstallReferrerClient.Builder;
            }
        }

        public org.xms.installreferrer.api.InstallReferrerClient build() {
            org.xms.g.utils.XmsLog.d("XMSRouter", "((com.android.installreferrer.api.InstallReferrerClient.Builder) this.getGInstance()).build()");
            // Each build call asks the boxed library builder for a new client and wraps it in a
            // fresh XImpl; a null client is returned as null.
            com.android.installreferrer.api.InstallReferrerClient client = ((com.android.installreferrer.api.InstallReferrerClient.Builder)this.getGInstance()).build();
            return (org.xms.installreferrer.api.InstallReferrerClient)((client == null)?null:(new org.xms.installreferrer.api.InstallReferrerClient.XImpl((new org.xms.g.utils.XBox(client)))));
        }
    }

    public abstract void endConnection();

    public abstract org.xms.installreferrer.api.ReferrerDetails getInstallReferrer() throws android.os.RemoteException;

    public abstract boolean isReady();

    public abstract void startConnection(org.xms.installreferrer.api.InstallReferrerStateListener listener);

    /**
     * Box-backed client: each method logs an XMSRouter debug line, then calls the same method on
     * the boxed library client.
     */
    public static class XImpl extends org.xms.installreferrer.api.InstallReferrerClient {
        public XImpl(org.xms.g.utils.XBox box) {
            super(box);
        }

        public void endConnection() {
            org.xms.g.utils.XmsLog.d("XMSRouter", "((com.android.installreferrer.api.InstallReferrerClient) this.getGInstance()).endConnection()");
            ((com.android.installreferrer.api.InstallReferrerClient)this.getGInstance()).endConnection();
        }

        public org.xms.installreferrer.api.ReferrerDetails getInstallReferrer() throws android.os.RemoteException {
            org.xms.g.utils.XmsLog.d("XMSRouter", "((com.android.installreferrer.api.InstallReferrerClient) this.getGInstance()).getInstallReferrer()");
            // The library result becomes a new box-built ReferrerDetails, so its wrapper flag is
            // true and its getters read this library object; null stays null.
            com.android.installreferrer.api.ReferrerDetails installReferrer = ((com.android.installreferrer.api.InstallReferrerClient)this.getGInstance()).getInstallReferrer();
            return (org.xms.installreferrer.api.ReferrerDetails)((installReferrer == null)?null:(new org.xms.installreferrer.api.ReferrerDetails((new org.xms.g.utils.XBox(installReferrer)))));
        }

        public boolean isReady() {
            org.xms.g.utils.XmsLog.d("XMSRouter", "((com.android.installreferrer.api.InstallReferrerClient) this.getGInstance()).isReady()");
            boolean ready = ((com.android.installreferrer.api.InstallReferrerClient)this.getGInstance()).isReady();
            return ready;
        }

        /**
         * Hands the library the listener's library-side form from
         * getGInstanceInstallReferrerStateListener; a null listener is passed on as null.
         */
        public void startConnection(org.xms.installreferrer.api.InstallReferrerStateListener listener) {
            org.xms.g.utils.XmsLog.d("XMSRouter", "((com.android.installreferrer.api.InstallReferrerClient) this.getGInstance()).startConnection(((param0) == null ? null : (param0.getGInstanceInstallReferrerStateListener())))");
            ((com.android.installreferrer.api.InstallReferrerClient)this.getGInstance()).startConnection((listener == null)?null:(listener.getGInstanceInstallReferrerStateListener()));
        }
    }

    /**
     * Entry point: gets a library builder for the context and wraps it, so build must then be
     * called on the returned Builder to get a client.
     */
    public static org.xms.installreferrer.api.InstallReferrerClient.Builder newBuilder(android.content.Context context) {
        org.xms.g.utils.XmsLog.d("XMSRouter", "com.android.installreferrer.api.InstallReferrerClient.newBuilder(param0)");
        com.android.installreferrer.api.InstallReferrerClient.Builder builder = com.android.installreferrer.api.InstallReferrerClient.newBuilder(context);
        return (org.xms.installreferrer.api.InstallReferrerClient.Builder)((builder == null)?null:(new org.xms.installreferrer.api.InstallReferrerClient.Builder((new org.xms.g.utils.XBox(builder)))));
    }
}
