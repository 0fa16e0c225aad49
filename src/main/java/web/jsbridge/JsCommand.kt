/*
 * A script that evaluate runs as statements, without assigning it to result.
 */
package web.jsbridge

class JsCommand(override val script: String): JsCall() {

    override fun toString(): String {
        return "JsCommand(stringJS=$script)"
    }

    /**
     * Equal only to another JsCommand with identical script text.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsCommand) return false
        if (script != other.script) return false
        return true
    }

    override fun hashCode(): Int {
        return script.hashCode()
    }

}
