/*
 * Abstract CertStoreParameters base that redeclares clone as abstract, so each concrete subclass
 * must supply its own copy.
 */
package app.crypto.cert;

import java.security.cert.CertStoreParameters;

public abstract class CertStoreSpec implements CertStoreParameters {

    @Override
    public abstract Object clone();
}
