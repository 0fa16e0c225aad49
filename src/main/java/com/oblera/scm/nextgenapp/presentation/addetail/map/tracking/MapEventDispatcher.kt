/*
 * Implements MapEvents around a Tracker for the ad-detail map; both click handlers receive the ad
 * and optional account tracking and have empty bodies.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.map.tracking

import cl.evveria.analytics.models.Tracker

import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.tracking.AccountTracking

class MapEventDispatcher(private val tracker: Tracker) : MapEvents {

    override fun clickSendEmailView(trackingInfo: Ad, tracking: AccountTracking?) {
    }

    override fun clickShowNumber(trackingInfo: Ad, tracking: AccountTracking?) {
    }
}
