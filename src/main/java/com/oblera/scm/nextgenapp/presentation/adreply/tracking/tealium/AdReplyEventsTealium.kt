/*
 * Declares the Tealium version of the four ad-reply tracking callbacks. Each takes AnalyticsParams
 * plus an optional AccountTracking that defaults to null.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.tracking.tealium

import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams
import com.oblera.scm.nextgenapp.tracking.AccountTracking

interface AdReplyEventsTealium {
    fun screenAdReplyShow(params: AnalyticsParams, tracking: @JvmSuppressWildcards AccountTracking? = null)
    fun screenAdReplySubmissionSuccess(
        params: AnalyticsParams,
        tracking: @JvmSuppressWildcards AccountTracking? = null
    )
    /**
     * error follows tracking, so a Kotlin caller that passes only an error must name the argument.
     */
    fun screenAdReplySubmissionError(
        params: AnalyticsParams,
        tracking: @JvmSuppressWildcards AccountTracking? = null,
        error: String? = null
    )
    fun clickAdReplySentEmailConfirm(
        params: AnalyticsParams,
        tracking: @JvmSuppressWildcards AccountTracking? = null
    )
}
