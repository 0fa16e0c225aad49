/*
 * Same as a CertStoreParameters base with abstract clone, but also implementing l_2.
 */
package app.crypto.cert;

import java.security.cert.CertStoreParameters;

import py.l_2;

public abstract class CertStoreSpecBase implements l_2, CertStoreParameters {

    @Override
    public abstract Object clone();
}
