/*
 * Sends ad-reply analytics events to several tracker implementations. Each event first checks the
 * config's list of modules with new tagging. When AD_REPLY is listed, the event goes to Pulse and
 * Xiti; otherwise it goes to Tealium. A successful submission also goes to Firebase and Braze in
 * either mode, plus a Firebase ad-reply event that carries an ad type name and a JSON list of
 * category codes derived from the params. ConfigRepository is injected lazily through Koin, so
 * Koin must be started before any event method runs.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.tracking

import cl.evveria.analytics.trackers.firebase.FirebaseConstants.LeadType
import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams
import com.fasterxml.jackson.databind.ObjectMapper
import com.oblera.scm.nextgenapp.domain.model.Features
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository
import com.oblera.scm.nextgenapp.presentation.adinsert.models.AdCategoryEvent
import com.oblera.scm.nextgenapp.presentation.adreply.tracking.braze.AdReplyBrazeEvents
import com.oblera.scm.nextgenapp.presentation.adreply.tracking.firebase.AdReplyFirebaseEvents
import com.oblera.scm.nextgenapp.presentation.adreply.tracking.pulse.AdReplyPulseEvents
import com.oblera.scm.nextgenapp.presentation.adreply.tracking.tealium.AdReplyTealiumEvents
import com.oblera.scm.nextgenapp.presentation.adreply.tracking.xiti.AdReplyXitiEvents
import com.oblera.scm.nextgenapp.tracking.AccountTracking
import org.koin.core.KoinComponent
import org.koin.core.inject

class AdReplyEventDispatcher(
    private val xitiEvents: AdReplyXitiEvents,
    private val tealiumEvents: AdReplyTealiumEvents,
    private val firebaseEvents: AdReplyFirebaseEvents,
    private val pulseEvents: AdReplyPulseEvents,
    private val brazeEvents: AdReplyBrazeEvents
) : AdReplyEvents, KoinComponent {

    val configRepository: ConfigRepository by inject()

    override fun screenAdReplyShow(params: AnalyticsParams, tracking: AccountTracking?) {
        // The tagging mode is looked up again on every call rather than stored.
        if (configRepository.getModulesWithNewTagging().any { it == Features.AD_REPLY }) {
            pulseEvents.screenAdReplyShow(params)
            xitiEvents.screenAdReplyShow(params)
        } else {
            // AccountTracking is not forwarded on this event, even in the legacy path.
            tealiumEvents.screenAdReplyShow(params)
        }
    }

    override fun screenAdReplySubmissionSuccess(params: AnalyticsParams, tracking: AccountTracking?, messageAdReply: String, leadType: LeadType) {
        if (configRepository.getModulesWithNewTagging().any { it == Features.AD_REPLY }) {
            pulseEvents.screenAdReplySubmissionSuccess(params)
            xitiEvents.screenAdReplySubmissionSuccess(params)
        } else {
            // Only the legacy path receives AccountTracking; Pulse and Xiti get the params alone.
            tealiumEvents.screenAdReplySubmissionSuccess(params, tracking)
        }
        // These calls run whatever the tagging mode.
        firebaseEvents.screenAdReplySubmissionSuccess(params)
        brazeEvents.screenAdReplySubmissionSuccess(params)
        // Example: adTypeId "s", categoryCode "2020" and no subcategory produce ad type "sell" and
        // a one-element JSON array for category 2020.
        firebaseEvents.sendAdReply(params, getAdTypeName(params.adTypeId), getCategoriesString(params), messageAdReply, leadType)
    }

    override fun screenAdReplySubmissionError(params: AnalyticsParams, tracking: AccountTracking?, error: String?) {
        if (configRepository.getModulesWithNewTagging().any { it == Features.AD_REPLY }) {
            xitiEvents.screenAdReplySubmissionError(params, error)
            pulseEvents.screenAdReplySubmissionError(params, error)
        } else {
            tealiumEvents.screenAdReplySubmissionError(params, tracking)
        }
    }

    override fun clickAdReplySentEmailConfirm(params: AnalyticsParams, tracking: AccountTracking?) {
        if (configRepository.getModulesWithNewTagging().any { it == Features.AD_REPLY }) {
            xitiEvents.clickAdReplySentEmailConfirm(params)
            pulseEvents.clickAdReplySentEmailConfirm(params)
        } else {
            tealiumEvents.clickAdReplySentEmailConfirm(params, tracking)
        }
    }

    /**
     * "k" maps to buy and "s" to sell, and null stays null. Any other non-null code, for example
     * "u", falls through to the default "buy".
     */
    private fun getAdTypeName(adTypeId: String?): String? {
        when (adTypeId) {
            null -> return null
            "k" -> return "buy"
            "s" -> return "sell"
        }

        return "buy"
    }

    private fun getCategoriesString(params: AnalyticsParams): String? {
        val categories = mutableListOf<AdCategoryEvent>()

        params.categoryCode?.let {
            // toInt throws NumberFormatException on a non-numeric code. In that case the Firebase
            // ad-reply event is never sent, although the earlier tracker calls in
            // screenAdReplySubmissionSuccess have already fired.
            categories.add(AdCategoryEvent(0, it.toInt()))
        }

        params.subcategoryCode?.let {
            categories.add(AdCategoryEvent(1, it.toInt()))
        }

        // If both codes are null the result is null rather than an empty JSON array.
        return if (categories.isNotEmpty())
            ObjectMapper().writeValueAsString(categories)
        else
            null
    }
}
