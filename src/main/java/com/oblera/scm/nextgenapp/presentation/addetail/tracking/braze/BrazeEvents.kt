/*
 * Declares the Braze events the ad detail screen emits and supplies a default builder that maps
 * AnalyticsParams onto a BrazeEvent, which implementations extend with event-specific fields.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.tracking.braze

import cl.evveria.analytics.trackers.braze.BrazeConstants.AdTypes
import cl.evveria.analytics.trackers.braze.BrazeConstants.HasPremiumActive
import cl.evveria.analytics.trackers.braze.models.BrazeEvent
import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams
import cl.evveria.core.extension.empty

interface BrazeEvents {
    fun brazeEventAdView(params: AnalyticsParams)
    fun brazeClickLeadShowNumber(params: AnalyticsParams)
    fun brazeClickLeadShowChat(params: AnalyticsParams)
    fun brazeClickLeadMessage(params: AnalyticsParams)
    fun brazeClickWhatsapp(params: AnalyticsParams)

    /**
     * Missing numeric params fall back to 0 and a missing photo URL to the empty string, while
     * title and adUrl pass through as given. The publisher kind comes from companyAd. Premium
     * counts as active only when it is exactly true, so null yields HasPremiumActive.FALSE.
     */
    fun createBrazeEvent(eventName: String, params: AnalyticsParams) : BrazeEvent {
        return BrazeEvent(eventName).apply {
            category = params.categoryCode?.toInt() ?: 0
            subCategory = params.subcategoryCode?.toInt() ?: 0
            location = params.regionCode?.toInt() ?: 0
            price = params.price ?: 0.0
            title = params.adTitle
            adId = params.adId?.toInt() ?: 0
            adUrl = params.adUrl
            mainPhotoUrl = params.mainPhotoUrl ?: String.empty()
            adType = if (params.companyAd) AdTypes.Professional else AdTypes.Private
            hasPremiumActive = if (params.premium == true) HasPremiumActive.TRUE else HasPremiumActive.FALSE
            sellerId = params.sellerId?.toInt() ?: 0
        }
    }
}
