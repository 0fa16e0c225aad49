/*
 * Turns an HTTP error body into one message string, preferring known JSON fields and falling back
 * to the raw text.
 */
package app.error

import okhttp3.ResponseBody
import org.json.JSONObject

/** Reads the message out of an error body: {"message": ...}, {"error": ...} or the first of {"errors": {...}}. */
object ErrorMessageExtractor {

    @JvmStatic
    fun extract(body: ResponseBody): String? {
        // string() consumes the body, so it cannot be read again after this call, and a failed
        // read yields null.
        val text = runCatching { body.string() }.getOrNull()
        if (text.isNullOrBlank()) return null
        val json = runCatching { JSONObject(text) }.getOrNull() ?: return text
        json.optString("message").takeIf { it.isNotEmpty() }?.let { return it }
        json.optString("error").takeIf { it.isNotEmpty() && !it.startsWith("{") }?.let { return it }
        val errors = json.opt("errors") ?: json.optJSONObject("error")
        if (errors is JSONObject) {
            val keys = errors.keys()
            // For {"errors":{"email":["taken"]}} this returns the value's JSON text ["taken"],
            // while an empty errors object falls through to the raw text.
            if (keys.hasNext()) return errors.optString(keys.next())
        }
        return text
    }
}

fun ResponseBody.extractErrorMessage(): String? = ErrorMessageExtractor.extract(this)
