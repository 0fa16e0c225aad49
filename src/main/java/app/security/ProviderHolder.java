/*
 * Lazily creates a single shared BouncyCastleProvider on the first getProvider call and returns
 * that same instance afterwards.
 */
package app.security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public abstract class ProviderHolder {

    private static BouncyCastleProvider bcProvider;

    public static BouncyCastleProvider getProvider() {
        if (bcProvider == null) {
            bcProvider = new BouncyCastleProvider();
        }
        return bcProvider;
    }

}
