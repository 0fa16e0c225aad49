/*
 * Sends Firebase analytics for the ad detail screen. Each method starts from the interface's
 * createFirebaseEvent, which fills the ad fields shared by every event. It then adds object
 * fields, a lead type and an event type specific to the action before passing the event to the
 * injected tracker. A null adType defaults to "sell" throughout, and the publisher type is derived
 * from the premium flag via getPublisherType. The FAQ lead reuses the chat path, so both produce
 * an event with the same name.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.tracking.firebase

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.firebase.FirebaseConstants.AdInsertEventTypes
import cl.evveria.analytics.trackers.firebase.FirebaseConstants.LeadType
import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams
import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.utils.NumberHelper

class AdDetailFirebaseEvents(
    private val tracker: Tracker,
) : FirebaseEvents {

    override fun adView(params: AnalyticsParams, adType: String?, categories: String?) {
        // Publisher type comes from params.premium, not from companyAd: premium true gives the
        // Professional label, while false or null gives the Private label.
        val publisherType = getPublisherType(params.premium)
        val firebaseEvent = createFirebaseEvent(
            eventName = "Ad_detail_viewed",
            params = params
        ).apply {
            adEventName = "Ad detail viewed"
            objectName = params.adTitle
            objectAdId = params.adId
            objectAdType = adType ?: "sell"
            objectType = "ClassifiedAd"
            objectCategoriesString = categories
            objectLocation = params.regionName
            objectPrice = NumberHelper.normalizeNumber(params.price)
            objectPublisherType = publisherType
            adEventType = AdInsertEventTypes.View
            // The account id is read afresh on every call, and a null id leaves accountId null
            // rather than failing.
            accountId = M.getAccountManager().getAccountId()?.toInt()
        }
        tracker.sendEvent(firebaseEvent)
    }

    override fun leadShowNumber(params: AnalyticsParams, adType: String?, categories: String?) {
        val firebaseEvent = createFirebaseEvent(
            eventName = "Ad_phone_number_displayed",
            params = params
        ).apply {
            leadType = LeadType.ShowPhone
            objectName = params.adTitle
            objectAdId = params.adId
            objectAdType = adType ?: "sell"
            objectType = "PhoneContact"
            objectCategoriesString = categories
            objectLocation = params.regionName
            objectPrice = NumberHelper.normalizeNumber(params.price)
            objectPublisherType = getPublisherType(params.premium)
            adEventType = AdInsertEventTypes.Show
            accountId = M.getAccountManager().getAccountId()?.toInt()
        }
        tracker.sendEvent(firebaseEvent)
    }

    /**
     * Unlike the other lead methods, objectType is not fixed here but taken from the caller's
     * question, which is how leadSentFaq carries an FAQ question into this event.
     */
    override fun leadShowChat(params: AnalyticsParams, adType: String?, categories: String?, question: String) {
        val firebaseEvent = createFirebaseEvent(
            eventName = "Ad_reply_submitted",
            params = params
        ).apply {
            leadType = LeadType.WhatsApp
            objectName = params.adTitle
            objectAdId = params.adId
            objectAdType = adType ?: "sell"
            objectCategoriesString = categories
            objectLocation = params.regionName
            objectPrice = NumberHelper.normalizeNumber(params.price)
            objectPublisherType = getPublisherType(params.premium)
            adEventType = AdInsertEventTypes.Call
            accountId = M.getAccountManager().getAccountId()?.toInt()
            objectType = question
        }
        tracker.sendEvent(firebaseEvent)
    }

    override fun leadClickWhatsapp(params: AnalyticsParams, adType: String?, categories: String?) {
        val firebaseEvent = createFirebaseEvent(
            eventName = "Ad_phone_whatsapp_number_contacted",
            params = params
        ).apply {
            leadType = LeadType.ShowChat
            objectName = params.adTitle
            objectAdId = params.adId
            objectAdType = adType ?: "sell"
            objectCategoriesString = categories
            objectLocation = params.regionName
            objectPrice = NumberHelper.normalizeNumber(params.price)
            objectPublisherType = getPublisherType(params.premium)
            adEventType = AdInsertEventTypes.Send
            accountId = M.getAccountManager().getAccountId()?.toInt()
        }
        tracker.sendEvent(firebaseEvent)
    }

    /**
     * Delegates with its arguments reordered to match leadShowChat, where question comes last, so
     * an FAQ lead is sent as Ad_reply_submitted.
     */
    override fun leadSentFaq(params: AnalyticsParams, question: String, adType: String?, categories: String?) {
        leadShowChat(params, adType, categories, question)
    }

    override fun publishSimilarAd(params: AnalyticsParams) {
        // not implemented
    }
}
