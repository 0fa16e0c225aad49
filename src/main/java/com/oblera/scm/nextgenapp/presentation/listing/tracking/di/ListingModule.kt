/*
 * Registers one shared ListingEventDispatcher in Koin, built with the tracker taken from the
 * "analytics" scope.
 */
package com.oblera.scm.nextgenapp.presentation.listing.tracking.di

import com.oblera.scm.nextgenapp.presentation.listing.tracking.ListingEventDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

val listingDiModule: Module = module {
    single<ListingEventDispatcher> {
        ListingEventDispatcher(
            analyticsTracker = getScope("analytics").get()
        )
    }
}
