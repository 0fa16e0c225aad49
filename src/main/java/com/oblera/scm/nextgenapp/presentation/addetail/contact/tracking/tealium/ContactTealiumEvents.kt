/*
 * Implements the contact tracking interface with the call and SMS click handlers as no-ops
 * returning Unit, so the ad, account tracking and held tracker go unused.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact.tracking.tealium

import cl.evveria.analytics.models.Tracker
import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.presentation.addetail.contact.tracking.ContactEvents
import com.oblera.scm.nextgenapp.tracking.AccountTracking

class ContactTealiumEvents(private val tracker: Tracker) : ContactEvents {
    override fun clickMakeCall(trackingInfo: Ad, tracking: AccountTracking?) = Unit
    override fun clickSendSMS(trackingInfo: Ad, tracking: AccountTracking?) = Unit
}
