/*
 * Routes each ad detail interaction to analytics trackers. Every override checks whether AD_DETAIL
 * appears in configRepository's new-tagging module list. If it does, the event goes to Pulse;
 * otherwise it goes to Tealium, and some events have only a Tealium path, so they are dropped when
 * new tagging is on. View and lead events also go to Braze when a config flag is set or the user
 * is signed in. They also go to Firebase with an ad type name and a JSON category string, both
 * derived from the same params.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.tracking

import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams

import com.fasterxml.jackson.databind.ObjectMapper
import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.domain.model.Features
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository
import com.oblera.scm.nextgenapp.presentation.addetail.tracking.braze.AdDetailBrazeEvents
import com.oblera.scm.nextgenapp.presentation.addetail.tracking.firebase.AdDetailFirebaseEvents
import com.oblera.scm.nextgenapp.presentation.addetail.tracking.pulse.AdDetailPulseEvents
import com.oblera.scm.nextgenapp.presentation.addetail.tracking.tealium.AdDetailTealiumEvents
import com.oblera.scm.nextgenapp.presentation.adinsert.models.AdCategoryEvent

import org.koin.core.KoinComponent
import org.koin.core.inject

class AdDetailEventDispatcher(
    private val brazeEvents: AdDetailBrazeEvents,
    private val firebaseEvents: AdDetailFirebaseEvents,
    private val pulseEvents: AdDetailPulseEvents,
    private val tealiumEvents: AdDetailTealiumEvents
) : AdDetailEvents, KoinComponent {

    /**
     * Resolved lazily through Koin on first access, not taken from the constructor. It is read on
     * every dispatch, so the tagging choice is made per event rather than fixed at construction.
     */
    val configRepository: ConfigRepository by inject()

    // True when the ad detail module reports through Pulse instead of Tealium
    private fun usesNewTagging(): Boolean =
        configRepository.modulesWithNewTagging.any { it == Features.AD_DETAIL }

    /**
     * Adds level 0 for the category code and level 1 for the subcategory code, each converted with
     * toInt. For example, categoryCode set and subcategoryCode null yields a single level-0 entry.
     * If both are null the list is empty and takeIf turns it into null, so Firebase receives null
     * rather than an empty JSON array.
     */
    private fun getCategoriesString(params: AnalyticsParams) = mutableListOf<AdCategoryEvent>().apply {
        params.categoryCode?.let { add(AdCategoryEvent(0, it.toInt())) }
        params.subcategoryCode?.let { add(AdCategoryEvent(1, it.toInt())) }
    }
        .takeIf { it.isNotEmpty() }
        ?.let { ObjectMapper().writeValueAsString(it) }

    override fun screenAdView(params: AnalyticsParams) {
        if (usesNewTagging()) {
            pulseEvents.screenAdView(params)
        } else {
            tealiumEvents.tealiumScreenAdView(params)
        }
        // Braze fires when the view flag is enabled or the account is signed in. Because of the
        // short-circuit, the account manager is queried only when the flag is off.
        if (configRepository.isBrazeEventViewAdDetailEnable() || M.getAccountManager().isSignedIn()) {
            brazeEvents.brazeEventAdView(params)
        }
        val adTypeName = getAdTypeName(params.adTypeId)
        val categoriesString = getCategoriesString(params)
        firebaseEvents.adView(params, adTypeName, categoriesString)
    }

    /**
     * Only a null id yields null. "s" maps to sell, while "k" and every other non-null value map
     * to buy.
     */
    private fun getAdTypeName(adTypeId: String?): String? {
        return when (adTypeId) {
            null -> null
            "k" -> "buy"
            "s" -> "sell"
            else -> "buy"
        }
    }

    /**
     * Tealium-only event: with new tagging enabled, nothing is reported.
     */
    override fun clickBackListing(params: AnalyticsParams) {
        if (!usesNewTagging()) tealiumEvents.tealiumClickBackListing(params)
    }

    override fun clickWhatsapp(params: AnalyticsParams) {
        if (usesNewTagging()) {
            pulseEvents.clickWhatsapp(params)
        } else {
            tealiumEvents.tealiumClickWhatsapp(params)
        }
        // Uses the lead flag rather than the view flag, the same flag as clickShowNumber and
        // clickAdReply.
        if (configRepository.isBrazeEventLeadEnable() || M.getAccountManager().isSignedIn()) {
            brazeEvents.brazeClickWhatsapp(params)
        }
        val adTypeName = getAdTypeName(params.adTypeId)
        val categoriesString = getCategoriesString(params)
        firebaseEvents.leadClickWhatsapp(params, adTypeName, categoriesString)
    }

    /**
     * Firebase only, sent whatever the tagging mode or sign-in state.
     */
    override fun clickPublishSimilarAd(params: AnalyticsParams) {
        firebaseEvents.publishSimilarAd(params)
    }

    override fun clickShowNumber(params: AnalyticsParams) {
        if (usesNewTagging()) {
            pulseEvents.clickShowNumber(params)
        } else {
            tealiumEvents.tealiumClickShowNumber(params)
        }
        if (configRepository.isBrazeEventLeadEnable() || M.getAccountManager().isSignedIn()) {
            brazeEvents.brazeClickLeadShowNumber(params)
        }
        val categoriesString = getCategoriesString(params)
        firebaseEvents.leadShowNumber(params, getAdTypeName(params.adTypeId), categoriesString)
    }

    /**
     * Unlike the WhatsApp and show-number leads, this lead sends no Firebase event.
     */
    override fun clickAdReply(params: AnalyticsParams) {
        if (usesNewTagging()) {
            pulseEvents.clickAdReply(params)
        } else {
            tealiumEvents.tealiumClickAdReply(params)
        }
        if (configRepository.isBrazeEventLeadEnable() || M.getAccountManager().isSignedIn()) {
            brazeEvents.brazeClickLeadShowChat(params)
        }
    }

    /**
     * Reported only in the Tealium path, like the zoom, report and map clicks below.
     */
    override fun clickShareAd(params: AnalyticsParams) {
        if (!usesNewTagging()) tealiumEvents.tealiumClickShareAd(params)
    }

    override fun clickZoomImage(params: AnalyticsParams) {
        if (!usesNewTagging()) tealiumEvents.tealiumClickZoomImage(params)
    }

    override fun clickReportAd(params: AnalyticsParams) {
        if (!usesNewTagging()) tealiumEvents.tealiumClickReportAd(params)
    }

    override fun clickMap(params: AnalyticsParams) {
        if (!usesNewTagging()) tealiumEvents.tealiumClickMap(params)
    }

    /**
     * Goes only to Pulse or Tealium; Braze and Firebase are not called.
     */
    override fun clickAutofact(params: AnalyticsParams) {
        if (usesNewTagging()) {
            pulseEvents.clickAutofact(params)
        } else {
            tealiumEvents.tealiumClickAutofact(params)
        }
    }

    override fun screenFaqDisplay(params: AnalyticsParams) {
        if (usesNewTagging()) pulseEvents.screenFaqDisplay(params) else tealiumEvents.tealiumScreenFaqDisplay(params)
    }

    override fun clickFrequentQuestions(question: String, params: AnalyticsParams) {
        if (usesNewTagging()) pulseEvents.clickFrequentQuestions(question, params) else tealiumEvents.tealiumClickFrequentQuestions(question, params)
    }

    /**
     * The question text reaches only Firebase, since the Pulse and Tealium calls receive params
     * alone. Firebase fires in both tagging modes.
     */
    override fun screenFaqSuccessDisplay(question: String, params: AnalyticsParams) {
        if (usesNewTagging()) pulseEvents.screenFaqSuccess(params) else tealiumEvents.tealiumScreenFaqSuccessDisplay(params)
        val categoriesString = getCategoriesString(params)
        firebaseEvents.leadSentFaq(params, question, getAdTypeName(params.adTypeId), categoriesString)
    }

    override fun clickSaveAd(params: AnalyticsParams) {
        if (usesNewTagging()) {
            pulseEvents.clickSavedAd(params)
        } else {
            tealiumEvents.tealiumClickSaveAd(params)
        }
    }

    /**
     * Mirrors clickSaveAd: Pulse or Tealium only, with no Braze or Firebase event.
     */
    override fun clickUnsaveAd(params: AnalyticsParams) {
        if (usesNewTagging()) {
            pulseEvents.clickUnsaveAd(params)
        } else {
            tealiumEvents.tealiumClickUnsaveAd(params)
        }
    }
}
