/*
 * Sends the Firebase "Ad_reply_submitted" event through the tracker. The interface's shared
 * builder fills the base fields, and the reply-specific fields are set on top of them. The
 * success-screen hook sends nothing.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.tracking.firebase

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.firebase.FirebaseConstants
import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams

import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.utils.NumberHelper

class AdReplyFirebaseEvents(private val tracker: Tracker) : AdReplyEventsFirebase {

    override fun sendAdReply(
        params: AnalyticsParams,
        adType: String?,
        categories: String?,
        messageAdReply: String,
        leadType: FirebaseConstants.LeadType
    ) {
        tracker.sendEvent(createFirebaseEvent("Ad_reply_submitted", params, messageAdReply).apply {
            // "this." is needed because the parameter has the same name as the event property.
            this.leadType = leadType
            objectName = params.adTitle
            objectAdId = params.adId
            // A null ad type is reported as "sell".
            objectAdType = adType ?: "sell"
            objectCategoriesString = categories
            objectLocation = params.regionName
            objectPrice = NumberHelper.normalizeNumber(params.price)
            // The premium flag is passed in as the dealer flag, so a premium ad is labelled
            // Professional.
            objectPublisherType = getPublisherType(params.premium)
            adEventType = FirebaseConstants.AdInsertEventTypes.Call
            // The account id stays null when the account manager returns no id.
            accountId = M.getAccountManager().getAccountId()?.toInt()
            objectType = messageAdReply
        })
    }

    override fun screenAdReplySubmissionSuccess(params: AnalyticsParams) {
        // No Firebase event is sent for this screen
    }
}
