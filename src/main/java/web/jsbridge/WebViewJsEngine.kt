/*
 * Evaluates JavaScript in one AdWebView that is created and used through a main-looper handler,
 * whose FIFO order lets calls made right after construction queue behind the init task. evaluate
 * wraps each JsCall in a try/catch script, posts EvaluateRunnable and suspends until the WebView
 * callback resumes it. It resumes with the unquoted result, with null, or with a RuntimeException
 * for a caught JS error.
 */
package web.jsbridge

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.json.JSONTokener
import sdk.util.DeviceInfo
import tv.melsadex.sdk.engine.bridges.BridgeInterface
import tv.melsadex.sdk.utils.logger.MelsadexLog
import web.AdWebChromeClient
import web.AdWebView
import web.AdWebViewClient

@SuppressLint("SetJavaScriptEnabled")
class WebViewJsEngine(val context: Context, private val debugMode: Boolean): JsEngine {

    private lateinit var engine: AdWebView

    private val handler = Handler(Looper.getMainLooper())

    init {
        handler.post {
            engine = AdWebView(context)

            @Suppress("DEPRECATION")
            engine.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                userAgentString = DeviceInfo.getUserAgent(context)
                setAppCacheEnabled(false)
                cacheMode = WebSettings.LOAD_NO_CACHE

                // Set mixed content policy
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                // Used for the first page only: once a page finishes, it is replaced by a plain
                // AdWebViewClient.
                engine.webViewClient = object : AdWebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        // Set the webViewClient of AdWebView to AdWebViewClient
                        engine.webViewClient = AdWebViewClient()
                    }
                }

                // This is a static setting, so it applies to every WebView in the app process.
                WebView.setWebContentsDebuggingEnabled(debugMode)

                engine.webChromeClient = AdWebChromeClient(true)
            }
        }
    }

    override fun destroy() {
        // Queued tasks are dropped first, so pending evaluations never run and their continuations
        // are not resumed here. engine may still be unassigned if the init task has not run.
        handler.removeCallbacksAndMessages(null)
        if (::engine.isInitialized) engine.release()
    }

    override fun runScript(script: String) {
        handler.post {
            // No callback is given, so the result and any JS error are discarded.
            engine.evaluateJavascript(script, null)
        }
    }

    override suspend fun evaluate(jsCall: JsCall): String? {
        return suspendCancellableCoroutine { continuation ->
            val js = jsCall.script

            // These logs are low priority, so we are logging with v: VERBOSE
            if (js.startsWith("logger.") || js.contains("notifyAssetVisibilitiesChanged") || js.contains("AdVideoProgress")) {
                MelsadexLog.v("JsEngine", "---->$js")
            } else {
                MelsadexLog.d("JsEngine", "---->$js")
            }

            // For example, JsQuery("1+1") becomes "result = 1+1" and yields 2, while a JsCommand
            // yields a value only if its own code assigns result.
            val jsCode = when (jsCall) {
                is JsCommand -> jsCall.script
                is JsQuery -> "result = ${jsCall.script}"
            }

            // result is the last expression, so evaluateJavascript reports its JSON form, and a
            // thrown error becomes a string starting with EXCEPTION_PREFIX.
            val script = """var result = undefined;
            try { $jsCode } catch (e) { result = "$EXCEPTION_PREFIX" + e }
            result;
            """.trimIndent()

            handler.post(EvaluateRunnable(script, continuation, this, jsCall))
        }
    }

    override fun launchEvaluate(jsCall: JsCall) {
        // A new Main-dispatcher scope is made per call; the result is discarded and only
        // exceptions are logged.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                evaluate(jsCall)
            } catch (ex: Exception) {
                MelsadexLog.e("JsEngine", "Failed js evaluation of $jsCall: ${ex.message}")
            }
        }
    }

    override fun addJavascriptInterface2(name: String, bridgeInterface: BridgeInterface) {
        handler.post {
            engine.addJavascriptInterface(bridgeInterface, name)
        }
    }

    // Removes the quotes around a string result and decodes its JSON escapes (\\, \", \n, \t, \uXXXX)
    private fun unquote(actualString: String): String {
        // Expects a non-empty string, since index 0 of an empty one throws. Non-string results
        // such as 42 or true come back unchanged.
        val firstChar = actualString[0]
        val lastChar = actualString[actualString.lastIndex]

        if (firstChar == '"' && lastChar == '"') {
            return JSONTokener(actualString).nextValue() as String
        }

        return actualString
    }

    /**
     * Runs on the main looper and makes one resume call on the caller's continuation per WebView
     * callback.
     */
    private class EvaluateRunnable(
            private val script: String,
            private val continuation: CancellableContinuation<String?>,
            private val host: WebViewJsEngine,
            private val jsCall: JsCall): Runnable {

        override fun run() {
            host.engine.evaluateJavascript(script) { value ->
                if (value == null || value == "null") {
                    continuation.resume(null)
                }  else {
                    val unquoted = host.unquote(value)

                    // Exceptions prefixed with "JSEngineException: " in order to detect them and throw
                    if (unquoted.startsWith(EXCEPTION_PREFIX)) {
                        // For example, "JSEngineException: ReferenceError: x is not defined" keeps
                        // only the text after the prefix.
                        val errorMessage = unquoted.substringAfter(EXCEPTION_PREFIX)
                        val exception = RuntimeException("Error during execution of $jsCall: \"$errorMessage\"")
                        continuation.resumeWithException(exception)
                    }  else {
                        continuation.resume(unquoted)
                    }
                }
            }
        }

    }

    companion object {

        /**
         * Shared by the wrapper script and EvaluateRunnable; any string result starting with it is
         * reported as a failure.
         */
        private const val EXCEPTION_PREFIX = "JSEngineException: "

    }

}
