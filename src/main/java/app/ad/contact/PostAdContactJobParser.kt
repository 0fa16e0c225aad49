/*
 * Parses a JSON reply into a PostAdContactJobResponse. Success requires "status" to equal "ok",
 * and the message id is read from the "cnmessageid" string.
 */
package app.ad.contact

import api.ResponseCache
import org.json.JSONObject

internal class PostAdContactJobParser : ResponseCache<PostAdContactJobResponse>() {
    override fun load(content: String): PostAdContactJobResponse {
        val json = JSONObject(content)
        // A missing or non-string "cnmessageid", or text such as "12a", gives a null messageId
        // rather than an error.
        return PostAdContactJobResponse(
            success = json.opt("status") == "ok",
            messageId = (json.opt("cnmessageid") as? String)?.toIntOrNull()
        )
    }
}
