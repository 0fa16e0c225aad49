/*
 * Implements the Pulse ad-reply tracking interface around a Tracker injected through the
 * constructor and held privately. Kotlin overrides cannot restate default values, so the null
 * default for error comes from the interface declaration.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.tracking.pulse

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams

/* ktlint-disable */
class AdReplyPulseEvents(private val tracker: Tracker) : AdReplyEventsPulse {

    override fun screenAdReplyShow(params: AnalyticsParams) {
    }
    override fun screenAdReplySubmissionSuccess(params: AnalyticsParams) {
    }
    override fun screenAdReplySubmissionError(params: AnalyticsParams, error: String?) {
    }

    override fun clickAdReplySentEmailConfirm(params: AnalyticsParams) {
    }
}
