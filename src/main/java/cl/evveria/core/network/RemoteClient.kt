/*
 * Builds one Retrofit instance over an OkHttp client and hands out API implementations from it.
 * Construction first sets up the builder with two interceptors and 60-second read and connect
 * timeouts. getClient() then adds client-certificate TLS when SSLConfig returns a socket factory,
 * appends a logging interceptor, and builds the client that Retrofit uses for Gson bodies and
 * RxJava2 calls.
 */
package cl.evveria.core.network

import cl.evveria.core.network.interceptors.DefaultInterceptor
import cl.evveria.core.network.interceptors.SourceInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RemoteClient(
    baseUrl: String,
    private val sslConfig: SSLConfig
) {

    private val defaultInterceptor = DefaultInterceptor()
    private val sourceInterceptor = SourceInterceptor()
    /**
     * This must stay declared above retrofit: property initializers run in order, and retrofit's
     * initializer calls getClient(), which uses this builder.
     */
    private val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder().apply {
        addInterceptor(defaultInterceptor)
        addInterceptor(sourceInterceptor)
        readTimeout(60L, TimeUnit.SECONDS)
        connectTimeout(60L, TimeUnit.SECONDS)
    }

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(getClient())
        .build()

    private fun getClient(): OkHttpClient {
        val sslpair = sslConfig.getSSLSocketFactory()
        // A null pair leaves OkHttp on its platform-default TLS setup.
        sslpair?.let { clientBuilder.sslSocketFactory(it.first, it.second) }
        clientBuilder.addInterceptor(
            HttpLoggingInterceptor().setLevel(getLoggerLevel())
        )
        return clientBuilder.build()
    }

    /**
     * Each call creates a new proxy for the given interface, and all proxies share the one client
     * and base URL.
     */
    fun <T> getClient(api: Class<T>): T {
        return retrofit.create(api)
    }

    /**
     * The level is fixed at NONE, so the logging interceptor writes nothing.
     */
    private fun getLoggerLevel(): HttpLoggingInterceptor.Level {
        return HttpLoggingInterceptor.Level.NONE
    }
}
