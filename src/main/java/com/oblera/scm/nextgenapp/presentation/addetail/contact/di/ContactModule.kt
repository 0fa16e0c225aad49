/*
 * Provides a single ContactEventDispatcher to Koin, built from a list of three tracking backends
 * for Tealium, Braze and Firebase. Each backend gets its Tracker from the "analytics" scope, so
 * that scope must be available when the dispatcher is first injected.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact.di

import cl.evveria.analytics.models.Tracker
import com.oblera.scm.nextgenapp.presentation.addetail.contact.tracking.ContactEventDispatcher
import com.oblera.scm.nextgenapp.presentation.addetail.contact.tracking.braze.ContactBrazeEvents
import com.oblera.scm.nextgenapp.presentation.addetail.contact.tracking.firebase.ContactFirebaseEvents
import com.oblera.scm.nextgenapp.presentation.addetail.contact.tracking.tealium.ContactTealiumEvents
import org.koin.core.module.Module
import org.koin.dsl.module

val contactModule: Module = module {
    single {
        ContactEventDispatcher(
            listOf(
                ContactTealiumEvents(getScope("analytics").get<Tracker>()),
                ContactBrazeEvents(getScope("analytics").get<Tracker>()),
                ContactFirebaseEvents(getScope("analytics").get<Tracker>()),
            )
        )
    }
}
