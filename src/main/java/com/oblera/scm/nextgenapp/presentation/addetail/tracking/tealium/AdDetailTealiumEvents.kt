/*
 * Implements the TealiumEvents callbacks for the ad detail screen, one method per screen view or
 * tap (map, image zoom, FAQ, report, share, save, the Autofact actions and others). Each callback
 * receives an AnalyticsParams bundle, alongside a Tracker given at construction.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.tracking.tealium

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams

class AdDetailTealiumEvents(private val tracker: Tracker) : TealiumEvents {
    override fun tealiumScreenAdView(params: AnalyticsParams) {
    }

    override fun tealiumClickShowNumber(params: AnalyticsParams) {
    }

    override fun tealiumClickWhatsapp(params: AnalyticsParams) {
    }

    override fun tealiumClickMap(params: AnalyticsParams) {
    }

    override fun tealiumClickZoomImage(params: AnalyticsParams) {
    }

    override fun tealiumScreenFaqDisplay(params: AnalyticsParams) {
    }

    /**
     * Both argument orders for the frequent-question event are overridden, so a call with the
     * question first and one with params first each resolve to their own method.
     */
    override fun tealiumClickFrequentQuestions(params: AnalyticsParams, question: String) {
    }

    override fun tealiumClickFrequentQuestions(question: String, params: AnalyticsParams) {
    }

    override fun tealiumScreenFaqSuccessDisplay(params: AnalyticsParams) {
    }

    override fun tealiumClickReportAd(params: AnalyticsParams) {}

    override fun tealiumClickAdReply(params: AnalyticsParams) {}
    override fun tealiumClickBackListing(params: AnalyticsParams) {}
    override fun tealiumClickAutofact(params: AnalyticsParams) {}

    override fun tealiumClickUnsaveAd(params: AnalyticsParams) {}

    override fun tealiumClickSaveAd(params: AnalyticsParams) {}

    override fun tealiumClickShareAd(params: AnalyticsParams) {}

    override fun tealiumClickBuyAutofact(params: AnalyticsParams) {}

    override fun tealiumClickAutofacTos(params: AnalyticsParams) {}

    override fun tealiumClickExampleAutofact(params: AnalyticsParams) {}
}
