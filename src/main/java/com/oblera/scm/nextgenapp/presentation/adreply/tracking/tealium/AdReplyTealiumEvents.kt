/*
 * Implements the Tealium ad-reply interface with a Tracker injected through the constructor and
 * kept private. The overrides repeat @JvmSuppressWildcards on tracking so their JVM signatures
 * match the interface methods. The null defaults for tracking and error come from the interface.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.tracking.tealium

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams
import com.oblera.scm.nextgenapp.tracking.AccountTracking

/* ktlint-disable */
class AdReplyTealiumEvents(private val tracker: Tracker) : AdReplyEventsTealium {

    override fun screenAdReplyShow(
        params: AnalyticsParams,
        tracking: @JvmSuppressWildcards AccountTracking?
    ) {
    }
    override fun screenAdReplySubmissionSuccess(
        params: AnalyticsParams,
        tracking: @JvmSuppressWildcards AccountTracking?
    ) {
    }
    /**
     * The parameter order params, tracking, error must match the interface for this override to
     * apply.
     */
    override fun screenAdReplySubmissionError(
        params: AnalyticsParams,
        tracking: @JvmSuppressWildcards AccountTracking?,
        error: String?
    ) {
    }

    override fun clickAdReplySentEmailConfirm(
        params: AnalyticsParams,
        tracking: @JvmSuppressWildcards AccountTracking?
    ) {
    }
}
