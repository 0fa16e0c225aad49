/*
 * Declares the Braze call for a successful ad reply submission, carrying analytics parameters.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.tracking.braze;

import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams;

public interface AdReplyEventsBraze {
    void screenAdReplySubmissionSuccess(AnalyticsParams params);
}
