/*
 * Implements the Xiti ad-reply interface over a Tracker injected through the constructor and held
 * privately. The overrides carry no default values, so the null default for the optional error
 * comes from the interface.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.tracking.xiti

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams

/* ktlint-disable */
class AdReplyXitiEvents(private val tracker: Tracker) : AdReplyEventsXiti {

    override fun screenAdReplyShow(params: AnalyticsParams) {
    }

    override fun screenAdReplySubmissionSuccess(params: AnalyticsParams) {
    }

    override fun screenAdReplySubmissionError(
        params: AnalyticsParams,
        error: String?
    ) {
    }

    override fun clickAdReplySentEmailConfirm(params: AnalyticsParams) {
    }
}
