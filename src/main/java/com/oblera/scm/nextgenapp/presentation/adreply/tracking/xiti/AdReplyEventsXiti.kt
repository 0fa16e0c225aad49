/*
 * Declares the Xiti ad-reply tracking callbacks, with the same four names and parameters as the
 * Pulse interface.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.tracking.xiti

import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams

interface AdReplyEventsXiti {
    fun screenAdReplyShow(params: AnalyticsParams)
    fun screenAdReplySubmissionSuccess(params: AnalyticsParams)
    fun screenAdReplySubmissionError(params: AnalyticsParams, error: String? = null)
    fun clickAdReplySentEmailConfirm(params: AnalyticsParams)
}
