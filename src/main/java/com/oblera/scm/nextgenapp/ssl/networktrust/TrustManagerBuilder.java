/*
 * Collects X509 trust managers from one or more sources and wraps them in one manager that accepts
 * a certificate chain when any source accepts it. Callers chain useDefault() and selfSigned(...),
 * which each run a TrustManagerFactory and append its X509 managers to a shared list. buildArray()
 * hands that list to AnyOfTrustManager, which tries the managers in the order they were added.
 */
package com.oblera.scm.nextgenapp.ssl.networktrust;

import android.content.Context;

import com.oblera.scm.nextgenapp.ssl.CertificateHelper;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the trust managers of the app's TLS connections: the platform's default trust and,
 * joined with or(), the self-signed certificates of a keystore in the raw resources. A server is
 * trusted when one of the joined trust managers trusts it.
 */
public class TrustManagerBuilder {

    private final Context context;
    /**
     * AnyOfTrustManager keeps this same list, not a copy, so sources added after buildArray() also
     * reach a manager built earlier.
     */
    private final List<X509TrustManager> trustManagers = new ArrayList<>();

    public TrustManagerBuilder(Context context) {
        this.context = context;
    }

    /**
     * A factory initialised with a null keystore uses the platform's default trust store.
     */
    public TrustManagerBuilder useDefault() throws GeneralSecurityException {
        return add(null);
    }

    /**
     * Returns the builder unchanged; sources are joined with any-of logic whether or not it is
     * called.
     */
    public TrustManagerBuilder or() {
        return this;
    }

    public TrustManagerBuilder selfSigned(int keyStoreRes, char[] password) throws GeneralSecurityException, IOException {
        return add(CertificateHelper.loadKeyStoreFromRaw(context.getResources(), keyStoreRes, password));
    }

    /**
     * With no source added the list is empty, so every check throws the "No trust manager"
     * exception.
     */
    public TrustManager[] buildArray() {
        return new TrustManager[]{new AnyOfTrustManager(trustManagers)};
    }

    private TrustManagerBuilder add(KeyStore keyStore) throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        // The factory's other kinds of trust manager are skipped, because the wrapper only calls
        // X509 checks.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                trustManagers.add((X509TrustManager) manager);
            }
        }
        return this;
    }

    private static final class AnyOfTrustManager implements X509TrustManager {
        private final List<X509TrustManager> managers;

        AnyOfTrustManager(List<X509TrustManager> managers) {
            this.managers = managers;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // This is thrown if no manager accepts: the last manager's rejection, or this message
            // when the list is empty.
            CertificateException last = new CertificateException("No trust manager");
            for (X509TrustManager manager : managers) {
                try {
                    manager.checkClientTrusted(chain, authType);
                    // The first manager that accepts ends the check, and later managers are not
                    // asked.
                    return;
                } catch (CertificateException e) {
                    last = e;
                }
            }
            throw last;
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            CertificateException last = new CertificateException("No trust manager");
            for (X509TrustManager manager : managers) {
                try {
                    manager.checkServerTrusted(chain, authType);
                    return;
                } catch (CertificateException e) {
                    last = e;
                }
            }
            throw last;
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Gathers the issuers of all managers in list order, so a certificate trusted by two
            // sources appears twice.
            List<X509Certificate> issuers = new ArrayList<>();
            for (X509TrustManager manager : managers) {
                for (X509Certificate certificate : manager.getAcceptedIssuers()) {
                    issuers.add(certificate);
                }
            }
            return issuers.toArray(new X509Certificate[0]);
        }
    }
}
