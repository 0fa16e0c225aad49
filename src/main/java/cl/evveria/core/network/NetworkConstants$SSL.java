/*
 * Singleton that holds two raw resource ids, named for server and client BKS files, and returns
 * them through getters.
 */
package cl.evveria.core.network;

import cl.evveria.core.R;

public final class NetworkConstants$SSL {
    public static final NetworkConstants$SSL INSTANCE = new NetworkConstants$SSL();

    /**
     * Copied from R when the class initializes; the getters return these copies.
     */
    private static final int SERVER_BKS = R.raw.server;
    private static final int CLIENT_BKS = R.raw.client;

    private NetworkConstants$SSL() {
    }

    public final int getSERVER_BKS() {
        return SERVER_BKS;
    }

    public final int getCLIENT_BKS() {
        return CLIENT_BKS;
    }
}
