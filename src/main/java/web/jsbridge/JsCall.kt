/*
 * Sealed base type whose subclasses carry the script text to evaluate.
 */
package web.jsbridge

sealed class JsCall {

    abstract val script: String

}
