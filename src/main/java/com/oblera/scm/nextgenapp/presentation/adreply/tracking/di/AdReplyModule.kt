/*
 * Registers with Koin one shared AdReplyEventDispatcher that wraps one ad-reply event sender per
 * analytics backend. Each sender gets a Tracker resolved from the "analytics" scope, so that scope
 * must already exist when the dispatcher is built.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.tracking.di

import com.oblera.scm.nextgenapp.presentation.adreply.tracking.AdReplyEventDispatcher
import com.oblera.scm.nextgenapp.presentation.adreply.tracking.braze.AdReplyBrazeEvents
import com.oblera.scm.nextgenapp.presentation.adreply.tracking.firebase.AdReplyFirebaseEvents
import com.oblera.scm.nextgenapp.presentation.adreply.tracking.pulse.AdReplyPulseEvents
import com.oblera.scm.nextgenapp.presentation.adreply.tracking.tealium.AdReplyTealiumEvents
import com.oblera.scm.nextgenapp.presentation.adreply.tracking.xiti.AdReplyXitiEvents

import org.koin.dsl.module

val adReplyDiModule = module {
    single {
        // The arguments are positional, so their order must match the dispatcher's constructor
        // parameters.
        AdReplyEventDispatcher(
            AdReplyXitiEvents(getScope("analytics").get()),
            AdReplyTealiumEvents(getScope("analytics").get()),
            AdReplyFirebaseEvents(getScope("analytics").get()),
            AdReplyPulseEvents(getScope("analytics").get()),
            AdReplyBrazeEvents(getScope("analytics").get())
        )
    }
}
