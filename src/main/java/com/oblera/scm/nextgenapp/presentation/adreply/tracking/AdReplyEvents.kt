/*
 * Declares the ad-reply analytics events. Every event defaults tracking to null; the dispatcher
 * forwards it only to Tealium, and only for the success, error and confirm events. A submission
 * success also requires the reply text and lead type.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.tracking

import cl.evveria.analytics.trackers.firebase.FirebaseConstants.LeadType
import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams
import com.oblera.scm.nextgenapp.tracking.AccountTracking

interface AdReplyEvents {
    fun screenAdReplyShow(params: AnalyticsParams, tracking: AccountTracking? = null)

    fun screenAdReplySubmissionSuccess(params: AnalyticsParams, tracking: AccountTracking? = null, messageAdReply: String, leadType: LeadType)

    fun screenAdReplySubmissionError(params: AnalyticsParams, tracking: AccountTracking? = null, error: String? = null)

    fun clickAdReplySentEmailConfirm(params: AnalyticsParams, tracking: AccountTracking? = null)
}
