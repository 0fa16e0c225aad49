/*
 * Forwards each contact click to every dispatcher in the list, in list order; delegates get only
 * the ad, so their tracking parameter takes its default null.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact.tracking

import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.tracking.AccountTracking

class ContactEventDispatcher(
    private val eventDispatchers: List<ContactEvents>,
) : ContactEvents {

    override fun clickMakeCall(trackingInfo: Ad, tracking: AccountTracking?) {
        eventDispatchers.forEach { it.clickMakeCall(trackingInfo) }
    }

    override fun clickSendSMS(trackingInfo: Ad, tracking: AccountTracking?) {
        eventDispatchers.forEach { it.clickSendSMS(trackingInfo) }
    }
}
