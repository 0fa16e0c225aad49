/*
 * Decides how a link should be opened and launches deep links through the system. routeUrl strips
 * a blob prefix from links that contain "http", then calls exactly one UrlOpener callback.
 * openDeepLink fires a view intent and logs, rather than throws, when no app can handle it.
 */
package app.browser

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import tv.melsadex.sdk.utils.logger.MelsadexLog

object BrowserUtils {
    @JvmStatic
    fun routeUrl(urlString: String, opener: UrlOpener) {
        var value = urlString

        if (urlString.startsWith("blob://") && urlString.contains("http")) {
            value = urlString.split(Regex("blob://"), 0).toTypedArray()[1]
        } else if (urlString.startsWith("blob:") && urlString.contains("http")) {
            value = urlString.split(Regex("blob:"), 0).toTypedArray()[1]
        }

        // Only the prefix is checked, so any value starting with "http" or "file" goes to
        // onSuccess. Every other value, such as a custom scheme, goes to onError.
        if (value.startsWith("http") || value.startsWith("file")) {
            opener.onSuccess(value)
        } else {
            opener.onError(value)
        }
    }

    @JvmStatic
    fun openDeepLink(context: Context, url: String) {
        try {
            val deeplinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // NEW_TASK is required because the given context may not be an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            context.startActivity(deeplinkIntent)
        } catch (e: ActivityNotFoundException) {
            MelsadexLog.e(
                "BrowserUtils",
                "Error during deeplink open: $url\n $e",
                null
            )
        }
    }
}
