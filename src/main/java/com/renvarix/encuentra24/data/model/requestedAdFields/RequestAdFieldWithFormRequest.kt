package com.renvarix.encuentra24.data.model.requestedAdFields

/**
 * Request to submit the field form to request an ad field
 */
class RequestAdFieldWithFormRequest(
    formValues: Map<String, String>,
    fieldKey: String,
    adId: Long,
) : Map<String, Any> by mapOf(
        "field" to fieldKey,
        "adid" to adId,
    ) + formValues
