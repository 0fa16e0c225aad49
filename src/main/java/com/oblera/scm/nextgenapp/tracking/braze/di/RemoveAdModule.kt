/*
 * Registers a single RemoveAdEventDispatcher in Koin, shared by everything that injects it.
 */
package com.oblera.scm.nextgenapp.tracking.braze.di

import com.oblera.scm.nextgenapp.tracking.braze.RemoveAdEventDispatcher
import org.koin.dsl.module

val removeAdDiModule = module {
    // RemoveAd
    single { RemoveAdEventDispatcher() }
}
