/*
 * Provides networking objects: an SSLConfig made from a Context, a RemoteClient aimed at the
 * configured API base URL with that SSL setup, and a lenient Gson.
 */
package cl.evveria.milkyway.di.milkyway.network

import android.content.Context

import cl.evveria.core.network.RemoteClient
import cl.evveria.core.network.SSLConfig

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.oblera.scm.nextgenapp.config.ConfigContainer

class NetworkModule {

    fun provideSSLConfig(context: Context) = SSLConfig(context)

    fun provideRemoteClient(sslConfig: SSLConfig) = RemoteClient(BASE_URL, sslConfig)

    fun provideGson(): Gson {
        return GsonBuilder().apply {
            // Lenient mode lets Gson parse JSON that strict parsing would reject.
            setLenient()
        }.create()
    }

    companion object {
        /**
         * Computed once, when the companion is initialized, as apiUrl + "/" + apiVersion + "/", so
         * later config changes are not seen.
         */
        private val BASE_URL = ConfigContainer.getConfig().getApiUrl() + "/" + ConfigContainer.getConfig()
            .getApiVersion() + "/"
    }
}
