/*
 * Opens a link either in the in-app browser screen or through the system as a deep link. openLink
 * passes the URL to BrowserUtils.routeUrl. Its success callback starts the browser with the
 * fullscreen flag and orientation fixed at construction, and its error callback fires a view
 * intent instead.
 */
package app.browser

import android.content.Context
import android.content.pm.ActivityInfo
import tv.melsadex.sdk.utils.browser.BrowserActivity

internal class BrowserLauncher(
    private val isFullscreen: Boolean,
    private val orientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
) {
    companion object

    private fun launchBrowser(context: Context, url: String) {
        BrowserActivity.h.a(context, url, isFullscreen, orientation)
    }

    /**
     * Returns false and does nothing when either argument is null. A true result only means the
     * URL was routed, not that a screen actually opened.
     */
    fun openLink(context: Context?, url: String?): Boolean {
        if (context != null && url != null) {
            BrowserUtils.routeUrl(
                urlString = url,
                opener = object : UrlOpener {
                    override fun onSuccess(url: String) = launchBrowser(context, url)
                    override fun onError(url: String) = BrowserUtils.openDeepLink(context, url)
                }
            )
            return true
        } else {
            return false
        }
    }
}
