/*
 * Contract for a JavaScript runtime offering fire-and-forget runs, suspending evaluation with a
 * result, and bridge objects exposed by name.
 */
package web.jsbridge

import tv.melsadex.sdk.engine.bridges.BridgeInterface

interface JsEngine {

    fun destroy()
    fun runScript(script: String)
    suspend fun evaluate(jsCall: JsCall): String?
    fun launchEvaluate(jsCall: JsCall)
    fun addJavascriptInterface2(name: String, bridgeInterface: BridgeInterface)

}
