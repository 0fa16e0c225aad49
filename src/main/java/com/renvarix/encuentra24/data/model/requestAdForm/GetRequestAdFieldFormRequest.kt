package com.renvarix.encuentra24.data.model.requestAdForm

/**
 * Request to fill out the field form for requesting an ad field
 * @param fieldKey the key value of the fields that we request
 * @param adId id of the ad for which we request the data
 */
class GetRequestAdFieldFormRequest(
    fieldKey: String,
    adId: Long,
) : Map<String, Any> by mapOf(
        "field" to fieldKey,
        "adid" to adId,
    )
