/*
 * Builds an OkHttp client builder for mutual TLS from two BKS keystores stored as Android raw
 * resources. One store is trusted for server certificates, and the other supplies the client's
 * key. builderOkHttpClient drives the chain: it loads each store and wraps it in a trust or key
 * manager factory. It then joins both factories in a TLS SSLContext and installs the socket
 * factory, the matching X509 trust manager and a hostname verifier that accepts one configured
 * host. Most setup failures are logged and give null, but a keystore load error or an unexpected
 * set of trust managers throws IllegalStateException.
 */
package com.oblera.scm.nextgenapp.data.core.client;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class SelfSignedClient {

    /**
     * getX509TrustManager uses these: the trust factory must yield exactly one manager, read from
     * slot zero.
     */
    private static final int TRUST_MANAGER_FIRST_POSITION = 0;
    private static final int TRUST_MANAGER_ALLOWED_LENGTH = 1;
    private static final String SSL_PROTOCOL = "TLS";

    private final Context context;
    private final String host;
    /**
     * Raw resource ids of the BKS files. They are unboxed to int when passed to createKeyStore, so
     * a null id fails with a NullPointerException.
     */
    private final Integer serverCertificate;
    /**
     * The keystore passwords; createKeyManagerFactory also uses the client one to unlock the
     * private key entries.
     */
    private final String serverPassword;
    private final Integer clientCertificate;
    private final String clientPassword;

    /**
     * Package-private, so only code in this package can create one. It stores the arguments as
     * given; nothing is loaded until builderOkHttpClient runs.
     */
    SelfSignedClient(
            Context context,
            Integer serverCertificate,
            Integer clientCertificate,
            String serverPassword,
            String clientPassword,
            String host) {
        this.context = context;
        this.serverCertificate = serverCertificate;
        this.clientCertificate = clientCertificate;
        this.serverPassword = serverPassword;
        this.clientPassword = clientPassword;
        this.host = host;
    }

    /**
     * Each call reads both keystores again and returns a new, unbuilt builder, so the caller can
     * still add settings before build().
     */
    OkHttpClient.Builder builderOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        KeyStore truststore = createKeyStore(serverCertificate, serverPassword);
        TrustManagerFactory trustManagerFactory = createTrustManagerFactory(truststore);

        KeyStore keyStore = createKeyStore(clientCertificate, clientPassword);
        // The store password is passed to the key manager factory too, so every private key in the
        // client store must share it.
        KeyManagerFactory keyManagerFactory = createKeyManagerFactory(keyStore, clientPassword);

        SSLContext sc = getSSLContext(keyManagerFactory, trustManagerFactory);

        // OkHttp takes the trust manager together with the socket factory; it comes from the same
        // factory that initialised the context, so both check certificates the same way.
        builder.sslSocketFactory(sc.getSocketFactory(), getX509TrustManager(trustManagerFactory));
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Exact, case-sensitive string match with the configured host; any other name, for
                // example a subdomain or the same host in different letter case, fails
                // verification.
                return hostname.equals(host);
            }
        });

        return builder;
    }

    /**
     * On a load error an IllegalStateException is thrown, with the cause attached. If the BKS
     * type is unavailable, the result is null.
     */
    private KeyStore createKeyStore(int certificate, String password) {
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance("BKS");
            // The stream is opened before the inner try, so the finally closes it both after a
            // good load and after a failed one.
            InputStream is = getCertificates(certificate);
            try {
                // password.toCharArray() needs a non-null password.
                keyStore.load(is, password.toCharArray());
            } catch (IOException | NoSuchAlgorithmException | CertificateException e) {
                throw new IllegalStateException("Keystore could not be loaded", e);
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    // A failed close is only logged, so it does not replace a load exception that
                    // is already propagating.
                    Timber.d(e.getMessage());
                }
            }
        } catch (KeyStoreException e) {
            Timber.d(e.getMessage());
        }

        return keyStore;
    }

    private TrustManagerFactory createTrustManagerFactory(KeyStore truststore) {
        TrustManagerFactory tmf = null;
        try {
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // On a missing algorithm or a keystore error the message is logged, and the method
            // returns whatever tmf holds: null if getInstance failed.
            tmf.init(truststore);
        } catch (NoSuchAlgorithmException |  KeyStoreException e) {
            Timber.d(e.getMessage());
        }
        return tmf;
    }

    private KeyManagerFactory createKeyManagerFactory(KeyStore keyStore, String clientPassword) {
        KeyManagerFactory keyManagerFactory = null;
        String kmfAlgorithm = KeyManagerFactory.getDefaultAlgorithm();
        try {
            keyManagerFactory = KeyManagerFactory.getInstance(kmfAlgorithm);
            // On failure the message is logged and the method returns whatever keyManagerFactory
            // holds: null if getInstance failed.
            keyManagerFactory.init(keyStore, clientPassword.toCharArray());

        } catch (NoSuchAlgorithmException | KeyStoreException | UnrecoverableKeyException e) {
            Timber.d(e.getMessage());
        }

        return keyManagerFactory;
    }

    private SSLContext getSSLContext(
            KeyManagerFactory keyManagerFactory,
            TrustManagerFactory tmf) {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance(SSL_PROTOCOL);
            // Key managers present the client certificate, trust managers check the server's, and
            // a new SecureRandom seeds the context.
            sslContext.init(keyManagerFactory.getKeyManagers(), tmf.getTrustManagers(), new SecureRandom());
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            Timber.d(e.getMessage());
        }

        return sslContext;
    }

    private X509TrustManager getX509TrustManager(TrustManagerFactory trustManagerFactory) {
        final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

        // Anything else, for example two managers or one that is not an X509TrustManager, throws
        // IllegalStateException with the managers listed.
        if (trustManagers.length != TRUST_MANAGER_ALLOWED_LENGTH
                || !(trustManagers[TRUST_MANAGER_FIRST_POSITION] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:"
                    + Arrays.toString(trustManagers));
        }
        return (X509TrustManager) trustManagers[TRUST_MANAGER_FIRST_POSITION];
    }

    private InputStream getCertificates(int idRawResource) {
        // Opens the raw resource by id from the context's resources; createKeyStore closes the
        // stream.
        return context.getResources().openRawResource(idRawResource);
    }
}
