/*
 * Declares the Firebase side of ad-reply tracking: two event hooks for implementations to provide,
 * plus default helpers. One helper fills the fields every event shares, and the other maps a
 * dealer flag to a publisher label. Implementations build the base event first, then set the
 * fields for each event on it before sending.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.tracking.firebase

import cl.evveria.analytics.trackers.firebase.FirebaseConstants
import cl.evveria.analytics.trackers.firebase.models.FirebaseEvent
import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams

interface AdReplyEventsFirebase {

    fun screenAdReplySubmissionSuccess(params: AnalyticsParams)

    fun sendAdReply(
        params: AnalyticsParams,
        adType: String?,
        categories: String?,
        messageAdReply: String,
        leadType: FirebaseConstants.LeadType
    )

    /**
     * The price becomes a string, for example 1500 gives "1500", and the given message is stored
     * as the object type.
     */
    fun createFirebaseEvent(eventName: String, params: AnalyticsParams, message: String): FirebaseEvent {
        return FirebaseEvent(eventName).apply {
            adCategory = params.categoryCode
            adId = params.adId
            adPrice = params.price?.toString()
            adRegion = params.regionCode
            adSubCategory = params.subcategoryCode
            adTitle = params.adTitle
            adPremium = params.premium
            objectType = message
        }
    }

    /**
     * Both null and false map to the Private label, so only an explicit true yields Professional.
     */
    fun getPublisherType(isDealer: Boolean?): String {
        return if (isDealer == true) {
            FirebaseConstants.AdTypes.Professional.label
        } else {
            FirebaseConstants.AdTypes.Private.label
        }
    }
}
