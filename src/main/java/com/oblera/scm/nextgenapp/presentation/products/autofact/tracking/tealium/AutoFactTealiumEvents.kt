/*
 * Implements the TealiumEvents callbacks for the three AutoFact clicks, holding the Tracker that
 * the Koin module resolves from the "analytics" scope.
 */
package com.oblera.scm.nextgenapp.presentation.products.autofact.tracking.tealium

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams

class AutoFactTealiumEvents(
    private val tracker: Tracker,
) : TealiumEvents {

    override fun clickBuyAutofact(params: AnalyticsParams) {
    }

    override fun clickExampleAutofact(params: AnalyticsParams) {
    }

    override fun clickAutofacTos(params: AnalyticsParams) {
    }
}
