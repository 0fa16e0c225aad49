/*
 * Implements the PulseEvents callbacks for the ad detail screen: a screen view, FAQ display and
 * success, and taps on show number, WhatsApp, a frequent question, reply, Autofact, save and
 * unsave. Each callback receives an AnalyticsParams bundle, and the Tracker is supplied once
 * through the constructor.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.tracking.pulse

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams

class AdDetailPulseEvents(private val tracker: Tracker) : PulseEvents {
    override fun screenAdView(params: AnalyticsParams) {
    }

    override fun clickShowNumber(params: AnalyticsParams) {
    }

    override fun clickWhatsapp(params: AnalyticsParams) {
    }

    override fun screenFaqDisplay(params: AnalyticsParams) {
    }

    override fun clickFrequentQuestions(question: String, params: AnalyticsParams) {
    }

    override fun screenFaqSuccess(params: AnalyticsParams) {
    }

    override fun clickAdReply(params: AnalyticsParams) {
    }

    override fun clickAutofact(params: AnalyticsParams) {
    }

    override fun clickSavedAd(params: AnalyticsParams) {
    }

    override fun clickUnsaveAd(params: AnalyticsParams) {
    }
}
