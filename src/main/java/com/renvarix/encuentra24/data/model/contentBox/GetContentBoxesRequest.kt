package com.renvarix.encuentra24.data.model.contentBox

/** Query of one content box; "adid" only when an ad is given. */
class GetContentBoxesRequest(
    identifier: String,
    adId: Long?,
) : Map<String, Any> by (mapOf<String, Any>("identifier" to identifier) + (adId?.let { mapOf("adid" to it) } ?: emptyMap()))
