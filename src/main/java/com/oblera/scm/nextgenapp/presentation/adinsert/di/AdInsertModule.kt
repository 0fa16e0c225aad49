/*
 * Registers the two ad-insert event dispatchers as Koin singletons.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.di

import cl.evveria.analytics.models.Tracker
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.analytics.PostInsertEventDispatcher
import com.oblera.scm.nextgenapp.presentation.adinsert.tracking.AdInsertEventDispatcher
import org.koin.dsl.module

val adInsertModule = module {
    single { AdInsertEventDispatcher() }
    single {
        // The Tracker is resolved from the Koin scope with id "analytics", so that scope must
        // exist when this single is first created.
        PostInsertEventDispatcher(getScope("analytics").get<Tracker>())
    }
}
