/*
 * Declares four ad-reply tracking callbacks, each taking AnalyticsParams; only the
 * submission-error callback adds an optional error string, which defaults to null.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.tracking.pulse

import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams

interface AdReplyEventsPulse {
    fun screenAdReplyShow(params: AnalyticsParams)
    fun screenAdReplySubmissionSuccess(params: AnalyticsParams)
    fun screenAdReplySubmissionError(params: AnalyticsParams, error: String? = null)
    fun clickAdReplySentEmailConfirm(params: AnalyticsParams)
}
