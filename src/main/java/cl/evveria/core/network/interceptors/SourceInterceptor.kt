package cl.evveria.core.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server which client sends the request.
 */
class SourceInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Nga-Source", "android").build())
}
