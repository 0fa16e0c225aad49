/*
 * Registers one shared AutoFactEventDispatcher with Koin, built around an AutoFactTealiumEvents
 * whose Tracker comes from the scope with id "analytics".
 */
package com.oblera.scm.nextgenapp.presentation.products.autofact.di

import com.oblera.scm.nextgenapp.presentation.products.autofact.tracking.AutoFactEventDispatcher
import com.oblera.scm.nextgenapp.presentation.products.autofact.tracking.tealium.AutoFactTealiumEvents
import org.koin.dsl.module

val autoFactModule = module {
    // Koin builds this single on first request and reuses it, so the "analytics" scope must exist
    // by then or resolving it fails.
    single {
        AutoFactEventDispatcher(
            tealiumEvents = AutoFactTealiumEvents(
                tracker = getScope("analytics").get()
            ),
        )
    }
}
