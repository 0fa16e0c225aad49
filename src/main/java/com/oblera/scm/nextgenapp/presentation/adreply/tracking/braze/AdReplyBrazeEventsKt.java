/*
 * Holds the Braze event name used for an ad reply lead.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.tracking.braze;

public final class AdReplyBrazeEventsKt {
    public static final String AD_VIEW_LEAD = "Lead";

    private static final int DEFAULT_VALUE = 0;
}
