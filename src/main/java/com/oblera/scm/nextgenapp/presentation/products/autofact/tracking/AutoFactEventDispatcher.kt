/*
 * Implements AutoFactEvents by passing each AutoFact click event, with its AnalyticsParams
 * unchanged, to the matching method of an AutoFactTealiumEvents. The dispatcher holds no state of
 * its own, so each call maps one-to-one onto a single Tealium call.
 */
package com.oblera.scm.nextgenapp.presentation.products.autofact.tracking

import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams
import com.oblera.scm.nextgenapp.presentation.products.autofact.tracking.tealium.AutoFactTealiumEvents

/**
 * Adding another analytics backend means adding a constructor dependency here and calling it in
 * each method.
 */
class AutoFactEventDispatcher(
    private val tealiumEvents: AutoFactTealiumEvents,
) : AutoFactEvents {

    override fun clickBuyAutofact(params: AnalyticsParams) {
        tealiumEvents.clickBuyAutofact(params)
    }

    override fun clickExampleAutofact(params: AnalyticsParams) {
        tealiumEvents.clickExampleAutofact(params)
    }

    override fun clickAutofacTos(params: AnalyticsParams) {
        tealiumEvents.clickAutofacTos(params)
    }
}
