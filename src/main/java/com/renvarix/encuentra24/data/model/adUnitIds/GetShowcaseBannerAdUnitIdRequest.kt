package com.renvarix.encuentra24.data.model.adUnitIds

/** Query of the showcase banner's ad unit id; "slot" only when a slot is given. */
class GetShowcaseBannerAdUnitIdRequest(
    version: Number?,
    adSlot: String?,
) : Map<String, Any> by (listOfNotNull(version?.let { "version" to it }, adSlot?.let { "slot" to it }).toMap())
