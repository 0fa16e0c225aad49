/*
 * Sends Braze analytics for the ad detail screen. Each method builds a base event from
 * AnalyticsParams through the interface's createBrazeEvent and passes it to the injected tracker.
 * An ad view goes out under its own event name. The four contact actions all share the name "Lead"
 * and differ only in the lead type set afterwards.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.tracking.braze

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.braze.BrazeConstants
import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams

class AdDetailBrazeEvents(
    private val tracker: Tracker,
) : BrazeEvents {
    override fun brazeEventAdView(params: AnalyticsParams) {
        return tracker.sendEvent(
            createBrazeEvent(
                eventName = "View Ad Detail",
                params = params
            )
        )
    }

    /**
     * The lead type is set in apply after createBrazeEvent has filled the shared fields, so it is
     * the only field that tells the four Lead events apart.
     */
    override fun brazeClickLeadShowNumber(params: AnalyticsParams) {
        return tracker.sendEvent(
            createBrazeEvent(
                eventName = "Lead",
                params = params
            ).apply {
                typeLead = BrazeConstants.LeadType.ShowPhone
            }
        )
    }

    override fun brazeClickLeadShowChat(params: AnalyticsParams) {
        return tracker.sendEvent(
            createBrazeEvent(
                eventName = "Lead",
                params = params
            ).apply {
                typeLead = BrazeConstants.LeadType.ShowChat
            }
        )
    }

    override fun brazeClickLeadMessage(params: AnalyticsParams) {
        return tracker.sendEvent(
            createBrazeEvent(
                eventName = "Lead",
                params = params
            ).apply {
                typeLead = BrazeConstants.LeadType.Message
            }
        )
    }

    override fun brazeClickWhatsapp(params: AnalyticsParams) {
        return tracker.sendEvent(
            createBrazeEvent(
                eventName = "Lead",
                params = params
            ).apply {
                typeLead = BrazeConstants.LeadType.Whatsapp
            }
        )
    }
}
