/*
 * Maps "countryid" and "type" to their values, and leaves "type" out when it is null.
 */
package com.renvarix.encuentra24.data.model.adCategory

class GetAdsCategoriesRequest(
    type: String?,
    countryId: Long,
) : Map<String, Any?> by (mapOf(
    "countryid" to countryId,
    "type" to type,
).filterValues { it != null })
