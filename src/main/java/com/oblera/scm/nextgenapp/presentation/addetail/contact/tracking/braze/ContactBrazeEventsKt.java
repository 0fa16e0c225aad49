/*
 * Holds one public event-name string and one private integer constant for contact tracking.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact.tracking.braze;

public final class ContactBrazeEventsKt {
    public static final String AD_VIEW_LEAD = "Lead";
    private static final int DEFAULT_VALUE = 0;
}
