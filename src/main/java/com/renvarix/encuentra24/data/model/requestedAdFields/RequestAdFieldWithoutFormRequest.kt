package com.renvarix.encuentra24.data.model.requestedAdFields

/**
 * Request to submit the field form to request an ad field
 * For those fields that do not need the form
 */
class RequestAdFieldWithoutFormRequest(
    fieldKey: String,
    adId: Long,
) : Map<String, Any> by mapOf(
        "field" to fieldKey,
        "adid" to adId,
    )
