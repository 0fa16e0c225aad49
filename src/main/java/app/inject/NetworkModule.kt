/*
 * Builds the Retrofit ApiService the remote data sources use, with Gson conversion, a 30-second
 * read timeout, header rewriting and full logging. HeaderInterceptor adds app, device and
 * session-token headers to each request and saves any token the server returns into LoginUtils, so
 * later requests send the newer token.
 */
package app.inject

import app.api2.ApiService
import app.bridge.AppPreferences
import com.google.gson.Gson
import com.renvarix.encuentra24.Encuentra24Application
import com.renvarix.encuentra24.utils.LoginUtils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.xms.g.utils.GlobalEnvSetting
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule {

    fun provideApiService(gsonConverterFactory: GsonConverterFactory): ApiService {
        val retrofit = Retrofit.Builder().apply {
            // The URL passes through apiBaseUrl once, here, so the system property must be set
            // before this provider runs.
            addConverterFactory(gsonConverterFactory).baseUrl(apiBaseUrl("https://www.classifieds.example/api.php/v1/"))
        }
        val okHttpClient = OkHttpClient.Builder().apply {
            readTimeout(30, TimeUnit.SECONDS)
            // Interceptors run in the order added. The logger therefore sees the request after
            // header rewriting, and it sees the response before HeaderInterceptor reads the token.
            addInterceptor(HeaderInterceptor())
            addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
                // BODY logs full bodies, and redactHeader masks the token header's value in those
                // log lines.
                redactHeader("X-App-Token")
            })
        }
        // Each call creates a new client and Retrofit instance, each with its own connection pool.
        return retrofit.client(okHttpClient.build()).build().create(ApiService::class.java)
    }

    /**
     * The API server is set by the system property "renvarix.api.url" (scheme and host), as for
     * api.NetworkService: it replaces what stands in front of "/api.php/".
     */
    private fun apiBaseUrl(url: String): String =
        System.getProperty("renvarix.api.url")?.takeIf { it.isNotEmpty() }?.let { it + url.substring(url.indexOf("/api.php/")) } ?: url

    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    /** Adds the app headers to every request and keeps the session token the server sends back. */
    class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // header() replaces any value of the same name. With no stored token, the token header
            // is sent empty.
            val newRequest = request.newBuilder()
                .header("X-App-Brand", "classifieds")
                .header("X-App-Version", "230710-8970")
                .header("X-App-Locale", AppPreferences.getInstance().getLanguage())
                .header(
                    "X-App-Token",
                    LoginUtils.getInstance().sessionToken ?: ""
                )
                .header("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                .header(
                    "X-App-Type",
                    if (GlobalEnvSetting.isHms()) "huawei" else
                        if (Encuentra24Application.getInstance2().isTablet) "android-tablet" else "android-mobile"
                )
                .build()
            val response = chain.proceed(newRequest)
            // Only a present header overwrites the stored token; otherwise the current one stays.
            response.headers().get("X-App-Token")?.let {
                LoginUtils.getInstance().sessionToken = it
            }
            return response
        }
    }
}
