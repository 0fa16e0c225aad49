/*
 * Koin module that registers the map and ad-detail event dispatchers as singletons, with every
 * Tracker fetched from the analytics scope.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.di

import cl.evveria.analytics.models.Tracker
import com.oblera.scm.nextgenapp.presentation.addetail.map.tracking.MapEventDispatcher
import com.oblera.scm.nextgenapp.presentation.addetail.tracking.AdDetailEventDispatcher
import com.oblera.scm.nextgenapp.presentation.addetail.tracking.braze.AdDetailBrazeEvents
import com.oblera.scm.nextgenapp.presentation.addetail.tracking.firebase.AdDetailFirebaseEvents
import com.oblera.scm.nextgenapp.presentation.addetail.tracking.pulse.AdDetailPulseEvents
import com.oblera.scm.nextgenapp.presentation.addetail.tracking.tealium.AdDetailTealiumEvents
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Name of the Koin scope each Tracker is looked up in; the lookup runs when a singleton is first
 * created, not when the module loads.
 */
private const val ANALYTICS_SCOPE_NAME = "analytics"

val adDetailModule: Module = module {

    single<MapEventDispatcher> {
        MapEventDispatcher(
            tracker = getScope(ANALYTICS_SCOPE_NAME).get<Tracker>()
        )
    }

    single<AdDetailEventDispatcher> {
        // Each of the four channel event classes does its own Tracker lookup in the same scope, so
        // whether they share one instance depends on how that scope declares Tracker.
        AdDetailEventDispatcher(
            brazeEvents = AdDetailBrazeEvents(
                tracker = getScope(ANALYTICS_SCOPE_NAME).get<Tracker>()
            ),
            firebaseEvents = AdDetailFirebaseEvents(
                tracker = getScope(ANALYTICS_SCOPE_NAME).get<Tracker>()
            ),
            pulseEvents = AdDetailPulseEvents(
                tracker = getScope(ANALYTICS_SCOPE_NAME).get<Tracker>()
            ),
            tealiumEvents = AdDetailTealiumEvents(
                tracker = getScope(ANALYTICS_SCOPE_NAME).get<Tracker>()
            )
        )
    }
}
