/*
 * Supplies a WebView-backed JsEngine, passing debugMode through for content debugging.
 */
package web.jsbridge

import android.content.Context

object WebEngineFactory {

    fun createEngine(context: Context, debugMode: Boolean): JsEngine {
        return WebViewJsEngine(context, debugMode)
    }

}
