/*
 * Acts as a read-only map with one entry, the ad id under "adid".
 */
package com.renvarix.encuentra24.data.model.ad

class UnHideAdRequest(adId: Long) : Map<String, Any> by (mapOf(
    "adid" to adId,
))
