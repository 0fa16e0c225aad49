/*
 * Builds a mutual-TLS socket factory from two BKS keystores bundled as raw resources. The server
 * keystore becomes the trust material that validates the peer. The client keystore supplies the
 * key material presented to the peer. Both feed one TLS SSLContext. The result pairs that
 * context's socket factory with its first trust manager, which is the pair OkHttp's
 * sslSocketFactory takes, and it is null when no trust manager is produced.
 */
package cl.evveria.core.network

import android.content.Context

import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.SecureRandom

import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SSLConfig(private val context: Context) {

    /**
     * Loading failures are not caught here, so a bad resource id or password throws out of this
     * call instead of returning null. For example, when both keystores load and the factory yields
     * one trust manager, that manager is cast and returned beside the socket factory.
     */
    fun getSSLSocketFactory(): Pair<SSLSocketFactory, X509TrustManager>? {
        val serverKeyStore = loadKeystore(context, `NetworkConstants$SSL`.INSTANCE.getSERVER_BKS(), SERVER_PASS)
        val clientKeyStore = loadKeystore(context, `NetworkConstants$SSL`.INSTANCE.getCLIENT_BKS(), CLIENT_PASS)

        if (serverKeyStore != null) {
            val trustManagerFactory = provideTrustManagers(serverKeyStore)
            if (clientKeyStore != null) {
                val sslContext = provideSSLContext(provideKeyManagerFactory(clientKeyStore, CLIENT_PASS), trustManagerFactory)
                val trustManagers = trustManagerFactory.trustManagers
                if (trustManagers.isNotEmpty()) {
                    // The cast throws ClassCastException if the first trust manager is not an
                    // X509TrustManager.
                    return sslContext.socketFactory to trustManagers[0] as X509TrustManager
                }
            }
        }
        return null
    }

    @Throws(GeneralSecurityException::class, IOException::class)
    private fun loadKeystore(context: Context, resId: Int, keystorePass: String): KeyStore {
        val keyStore: KeyStore = KeyStore.getInstance("BKS")
        val stream: InputStream = context.resources.openRawResource(resId)
        // A wrong password makes load throw, and the stream is then left unclosed.
        keyStore.load(stream, keystorePass.toCharArray())
        stream.close()
        return keyStore
    }

    @Throws(GeneralSecurityException::class, IOException::class)
    private fun provideTrustManagers(keystore: KeyStore): TrustManagerFactory {
        val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keystore)
        return trustManagerFactory
    }

    @Throws(GeneralSecurityException::class, IOException::class)
    private fun provideKeyManagerFactory(clientKeystore: KeyStore, keystorePass: String): KeyManagerFactory {
        val keyManagerFactory: KeyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        // The same password is used to recover the private keys, so the client keystore's key
        // entries must share its store password.
        keyManagerFactory.init(clientKeystore, keystorePass.toCharArray())
        return keyManagerFactory
    }

    @Throws(GeneralSecurityException::class, IOException::class)
    private fun provideSSLContext(keyManagerFactory: KeyManagerFactory, trustManagerFactory: TrustManagerFactory): SSLContext {
        val sslContext: SSLContext = SSLContext.getInstance("TLS")
        // The key managers come from the client keystore and the trust managers from the server
        // keystore, which is what makes the handshake mutual.
        sslContext.init(keyManagerFactory.keyManagers, trustManagerFactory.trustManagers, SecureRandom())
        return sslContext
    }

    companion object {
        private const val SERVER_PASS = "SERVER_KEYSTORE_PASSWORD"
        private const val CLIENT_PASS = "CLIENT_KEYSTORE_PASSWORD"
    }
}
