/*
 * Registers a single BrazeBroadcastEventDispatcher in Koin, built with the Tracker resolved from
 * the "analytics" scope.
 */
package com.oblera.scm.nextgenapp.utils.braze.di

import com.oblera.scm.nextgenapp.utils.braze.BrazeBroadcastEventDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

val brazeBroadcastModule: Module = module {
    single {
        BrazeBroadcastEventDispatcher(
            getScope("analytics")
                .get()
        )
    }
}
