package com.oblera.scm.nextgenapp.presentation.products.autofact.tracking.tealium

import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams

/** The AutoFact events as Tealium receives them. */
interface TealiumEvents {
    fun clickBuyAutofact(params: AnalyticsParams)
    fun clickExampleAutofact(params: AnalyticsParams)
    fun clickAutofacTos(params: AnalyticsParams)
}
