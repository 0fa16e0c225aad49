/*
 * Declares the call and SMS click callbacks; tracking defaults to null, so callers may pass only
 * the ad.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact.tracking

import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.tracking.AccountTracking

interface ContactEvents {
    fun clickMakeCall(trackingInfo: Ad, tracking: AccountTracking? = null)
    fun clickSendSMS(trackingInfo: Ad, tracking: AccountTracking? = null)
}
