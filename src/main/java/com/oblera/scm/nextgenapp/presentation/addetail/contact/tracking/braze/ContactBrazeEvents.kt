/*
 * Turns call and SMS clicks into Braze events named "Lead" and sends them through the injected
 * tracker. Each click converts the ad to analytics params, builds the shared event with
 * createBrazeEvent, then sets the lead type to Call or Sms before sending.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact.tracking.braze

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.braze.BrazeConstants
import cl.evveria.analytics.trackers.braze.models.BrazeEvent
import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams

import com.oblera.android.core.extension.empty
import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.presentation.addetail.contact.tracking.ContactEvents
import com.oblera.scm.nextgenapp.tracking.AccountTracking
import com.oblera.scm.nextgenapp.tracking.extension.toAnalyticsParams

class ContactBrazeEvents(private val tracker: Tracker) : ContactEvents {

    override fun clickMakeCall(trackingInfo: Ad, tracking: AccountTracking?) {
        tracker.sendEvent(
            createBrazeEvent(
                "Lead",
                trackingInfo.toAnalyticsParams()
            ).apply {
                typeLead = BrazeConstants.LeadType.Call
            }
        )
    }

    override fun clickSendSMS(trackingInfo: Ad, tracking: AccountTracking?) {
        tracker.sendEvent(
            createBrazeEvent(
                "Lead",
                trackingInfo.toAnalyticsParams()
            ).apply {
                typeLead = BrazeConstants.LeadType.Sms
            }
        )
    }

    /**
     * Missing codes and ids become 0 and a missing price becomes 0.0, so in the event a missing
     * value looks the same as a real zero.
     */
    fun createBrazeEvent(eventName: String, params: AnalyticsParams): BrazeEvent =
        BrazeEvent(eventName).apply {
            category = params.categoryCode?.toInt() ?: 0
            subCategory = params.subcategoryCode?.toInt() ?: 0
            location = params.regionCode?.toInt() ?: 0
            price = params.price ?: 0.0
            title = params.adTitle
            adId = params.adId?.toInt() ?: 0
            adUrl = params.adUrl
            mainPhotoUrl = params.mainPhotoUrl ?: String.empty()
            // companyAd alone picks the ad type: true gives Professional, false gives Private.
            adType = if (params.companyAd) BrazeConstants.AdTypes.Professional else BrazeConstants.AdTypes.Private
            // premium is nullable, so the equality check makes null report FALSE, the same as an
            // explicit false.
            hasPremiumActive = if (params.premium == true) BrazeConstants.HasPremiumActive.TRUE else BrazeConstants.HasPremiumActive.FALSE
            sellerId = params.sellerId?.toInt() ?: 0
        }
}
