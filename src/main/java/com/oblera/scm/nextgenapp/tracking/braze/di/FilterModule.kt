/*
 * Provides one FilterEventDispatcher per Koin container, created lazily on first request.
 */
package com.oblera.scm.nextgenapp.tracking.braze.di

import com.oblera.scm.nextgenapp.tracking.braze.FilterEventDispatcher
import org.koin.dsl.module

val filterDiModule = module {
    // Filter
    single { FilterEventDispatcher() }
}
