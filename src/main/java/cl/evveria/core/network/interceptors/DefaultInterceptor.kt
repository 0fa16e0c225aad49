/*
 * Copies each request with JSON headers and sends the copy on.
 */
package cl.evveria.core.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks for and announces JSON on every request.
 */
class DefaultInterceptor : Interceptor {

    /**
     * header() replaces earlier values of the same name rather than adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
                .build()
        )
}
