/*
 * Runs tracker scripts in a lazily created WebView and logs each result. evaluate creates the view
 * if it is absent, sets the user agent, strips surrounding script tags and evaluates on the main
 * thread. It then schedules timeoutTask, which releases the view and clears engine after TIMEOUT
 * ms, so the next call builds a new one. initEngine cancels a pending release before it reuses or
 * creates the view.
 */
package web.jsbridge

import android.content.Context
import android.os.Handler
import android.webkit.ValueCallback
import sdk.util.SdkUtils
import tv.melsadex.sdk.utils.logger.MelsadexLog
import web.AdWebView

class WebViewHost(private val context: Context) {

    private var engine: AdWebView? = null
    /**
     * Handler() binds to the Looper of the thread that constructs this class, so that thread must
     * have one, and timeoutTask runs there.
     */
    private val handler = Handler()

    fun evaluate(js: String, userAgent: String) {
        if (engine == null) {
            initEngine()
        }

        SdkUtils.runOnMainThread {
            engine?.settings?.userAgentString = userAgent
            // surrounding script tags are removed before evaluation
            engine?.evaluateJavascript(stripScriptTags(js), EvalResultLogger)
            postTimeout()
        }
    }

    private fun initEngine() {
        SdkUtils.runOnMainThread {
            handler.removeCallbacks(timeoutTask)
            if (engine == null) engine = AdWebView(context, null, 0)
            engine?.settings?.javaScriptEnabled = true
        }
    }

    private object EvalResultLogger : ValueCallback<String> {
        override fun onReceiveValue(value: String?) {
            logResult(value)
        }

        private fun logResult(s: String?) {
            MelsadexLog.d("AdCore", "Js Tracker added: $s")
        }
    }

    private fun postTimeout() {
        handler.postDelayed(timeoutTask, TIMEOUT)
    }

    private val timeoutTask = object : Runnable {
        override fun run() {
            engine?.release()
            engine = null
        }
    }

    companion object {
        // Delay after which the WebView used for evaluation is released
        private const val TIMEOUT = 5000L

        // Removes an opening or closing script tag, with its surrounding whitespace, at the start or the end
        fun stripScriptTags(js: String): String {
            // For example, "<script>alert(1)</script>" becomes "alert(1)", and tags in the middle
            // stay in place.
            return js.replace("""^\s*<\s*/?(?i)(script)[^>]*>\s*|\s*<\s*/?(?i)(script)[^>]*>\s*$""".toRegex(), "")
        }
    }

}
