/*
 * An expression whose value evaluate assigns to result and returns; equality compares only the
 * script text.
 */
package web.jsbridge

class JsQuery(override val script: String) : JsCall() {

    override fun toString(): String {
        return "JsQuery(stringJS=$script)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsQuery) return false
        if (script != other.script) return false
        return true
    }

    override fun hashCode(): Int {
        return script.hashCode()
    }

}
