/*
 * Builds a Braze "Lead" event from the shared ad-reply analytics params and sends it through the
 * injected tracker when an ad reply is submitted. createBrazeEvent copies the params onto the
 * event, and screenAdReplySubmissionSuccess then tags the lead type before sending.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.tracking.braze

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.braze.BrazeConstants
import cl.evveria.analytics.trackers.braze.models.BrazeEvent
import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams

import com.oblera.android.core.extension.empty

class AdReplyBrazeEvents(private val tracker: Tracker) : AdReplyEventsBraze {

    override fun screenAdReplySubmissionSuccess(params: AnalyticsParams) {
        tracker.sendEvent(createBrazeEvent("Lead", params).apply {
            // createBrazeEvent leaves the lead type unset, so it is added here on the built event
            // before it is sent.
            typeLead = BrazeConstants.LeadType.SuggestedQuestions
        })
    }

    fun createBrazeEvent(eventName: String, params: AnalyticsParams): BrazeEvent =
        BrazeEvent(eventName).apply {
            // A missing code becomes 0 rather than being left off the event; region, ad id and
            // seller id do the same.
            category = params.categoryCode?.toInt() ?: 0
            subCategory = params.subcategoryCode?.toInt() ?: 0
            location = params.regionCode?.toInt() ?: 0
            price = params.price?.toDouble() ?: 0.0
            title = params.adTitle
            adId = params.adId?.toInt() ?: 0
            adUrl = params.adUrl
            mainPhotoUrl = params.mainPhotoUrl ?: String.empty()
            // The company flag alone picks the ad type: true gives Professional, false gives
            // Private.
            adType = if (params.companyAd) BrazeConstants.AdTypes.Professional else BrazeConstants.AdTypes.Private
            // A null premium flag counts as not premium, so only an explicit true yields TRUE.
            hasPremiumActive = if (params.premium == true) {
                BrazeConstants.HasPremiumActive.TRUE
            } else {
                BrazeConstants.HasPremiumActive.FALSE
            }
            sellerId = params.sellerId?.toInt() ?: 0
        }
}
