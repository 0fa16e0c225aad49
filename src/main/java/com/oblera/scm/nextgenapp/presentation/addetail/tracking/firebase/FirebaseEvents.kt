/*
 * Declares the Firebase events of the ad detail screen and provides two shared helpers: a base
 * event builder carrying the ad's identifying fields, and a mapping from the premium flag to a
 * publisher label.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.tracking.firebase

import cl.evveria.analytics.trackers.firebase.FirebaseConstants.AdTypes
import cl.evveria.analytics.trackers.firebase.models.FirebaseEvent
import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams

interface FirebaseEvents {
    fun adView(params: AnalyticsParams, adType: String?, categories: String?)
    fun leadShowNumber(params: AnalyticsParams, adType: String?, categories: String?)
    fun leadShowChat(params: AnalyticsParams, adType: String?, categories: String?, question: String)
    fun leadClickWhatsapp(params: AnalyticsParams, adType: String?, categories: String?)
    fun leadSentFaq(params: AnalyticsParams, question: String, adType: String?, categories: String?)
    fun publishSimilarAd(params: AnalyticsParams)

    /**
     * Unlike the Braze builder, fields are copied without defaults, so null params stay null. Only
     * price is turned into text: for example, 1500.0 becomes "1500.0".
     */
    fun createFirebaseEvent(eventName: String, params: AnalyticsParams): FirebaseEvent {
        return FirebaseEvent(eventName).apply {
            adCategory = params.categoryCode
            adId = params.adId
            adPrice = params.price?.toString()
            adRegion = params.regionCode
            adSubCategory = params.subcategoryCode
            adTitle = params.adTitle
            adPremium = params.premium
        }
    }

    fun getPublisherType(isPremium: Boolean?): String {
        // Null is treated as false, so only an explicit true yields the Professional label.
        return when (isPremium ?: false) {
            true -> AdTypes.Professional.label
            false -> AdTypes.Private.label
        }
    }
}
