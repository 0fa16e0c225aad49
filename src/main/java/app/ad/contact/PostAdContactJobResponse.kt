/*
 * Holds the outcome of posting an ad contact, and isOk reports the parsed success flag.
 */
package app.ad.contact

import api.ApiResponse

internal data class PostAdContactJobResponse(
    private val success: Boolean,
    val messageId: Int?
) : ApiResponse() {
    override fun isOk() = success
}
