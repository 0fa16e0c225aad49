package com.oblera.scm.nextgenapp.presentation.products.autofact.tracking

import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams

/** Tracking events of the vehicle report (AutoFact) screen. */
interface AutoFactEvents {
    fun clickBuyAutofact(params: AnalyticsParams)
    fun clickExampleAutofact(params: AnalyticsParams)
    fun clickAutofacTos(params: AnalyticsParams)
}
