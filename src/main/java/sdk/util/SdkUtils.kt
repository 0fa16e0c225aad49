/*
 * Holds shared helpers for asset reading, string sanitising, main-thread posting and checks,
 * network availability, proxy URL wrapping, blob URL detection, JSON header parsing and URL
 * encoding. The Moshi instance is created lazily on first JSON use and then shared.
 */
package sdk.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.squareup.moshi.Moshi
import app.network2.ProxyConfig
import tv.melsadex.sdk.utils.logger.MelsadexLog
import ui.MapAdapter
import java.net.URLEncoder

object SdkUtils {

    @JvmStatic
    fun readAssetText(context: Context, fileName: String): String? {
        try {
            context.assets.open(fileName).bufferedReader().use {
                return it.readText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Keeps only tab and printable ASCII, codes 32 to 126, and returns "" for null. For example,
     * "a\nbé" becomes "ab".
     */
    @JvmStatic
    fun stripControlChars(s: String?): String {
        if (s == null) return ""
        var stripped = ""
        for (c in s.toCharArray()) {
            if ((c.code > 31 || c == '\t') && c.code < 127) {
                stripped += c
            }
        }
        return stripped
    }

    @JvmStatic
    fun checkMainThread() {
        if (!isMainThread()) {
            throw IllegalStateException("Method call should happen from the main thread.")
        }
    }

    /**
     * Always posts, even when already on the main thread, so f runs later rather than inline, and
     * its exceptions are not caught.
     */
    @JvmStatic
    fun runOnMainThread(f: () -> Unit) {
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                f()
            }
        })
    }

    /**
     * Like runSafeOnMainThread but delayed by l milliseconds. Exceptions are caught and logged
     * only when they carry a message.
     */
    @JvmStatic
    fun runOnMainThreadDelayed(f: () -> Unit, l: Long) {
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                try {
                    f()
                } catch (e: Exception) {
                    e.message?.let {
                        MelsadexLog.w(
                                "runOnMainThreadPostDelayed",
                                it
                        )
                    }
                }
            }
        }, l)
    }

    @SuppressLint("ObsoleteSdkInt")
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) {
            return false
        }

        //noinspection ConstantConditions
        val connectivityManager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the result is true only when the active network has a Wi-Fi, cellular or
        // Ethernet transport. Older releases check whether the active NetworkInfo is connected.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            return if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            } else {
                false
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        }
    }

    private val moshiLazy = lazy { Moshi.Builder().build() }

    private val moshi: Moshi by moshiLazy

    /**
     * With no proxy configured the URL is returned unchanged. Otherwise it is passed as an encoded
     * query value: for proxy P and URL "u?a=1" the result is "P?url=u%3Fa%3D1".
     */
    @JvmStatic
    fun wrapWithProxy(url: String): String {
        return if (ProxyConfig.getProxyUrl().isNullOrEmpty()) {
            url
        } else {
            "${ProxyConfig.getProxyUrl()}?url=${Uri.encode(url)}"
        }
    }

    @JvmStatic
    fun runSafeOnMainThread(f: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            try {
                f()
            } catch (e: Exception) {
                e.message?.let {
                    MelsadexLog.w("runSafeOnMainThread", it)
                }
            }
        }
    }

    @JvmStatic
    fun isMainThread(): Boolean {
        return Looper.getMainLooper().thread === Thread.currentThread()
    }

    @JvmStatic
    fun isBlobUrl(url: String): Boolean {
        return url.startsWith("blob://") && url.contains("http") ||
                url.startsWith("blob:") && url.contains("http")
    }

    /**
     * The cast is unchecked, so the values are not verified to be strings. A parse failure, or a
     * null result that fails the cast, is logged and gives an empty map.
     */
    @JvmStatic
    fun jsonHeaderToMap(query: String): Map<String, String>? {
        return try {
            val adapter = MapAdapter(moshi.adapter(MutableMap::class.java))
            adapter.fromJson(query) as MutableMap<String, String>
        } catch (e: Exception) {
            MelsadexLog.e("Utils.jsonHeaderToMap", "Error while parsing header map")
            mapOf()
        }
    }

    /**
     * URLEncoder writes spaces as "+", and a literal "+" is already encoded as %2B, so the
     * replacement turns only spaces into %20. For example, "a b+c" becomes "a%20b%2Bc".
     */
    @JvmStatic
    fun toURLEncoded(value: String): String {
        val result = URLEncoder.encode(value, "UTF-8")
        return result.replace("+", "%20")
    }
}
