/*
 * Holds two public event-name strings, one for calling and one for texting from contact.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact.tracking.tealium;

public final class ContactTealiumEventsKt {
    public static final String AD_VIEW_CALL_MOBILE = "ad_view_call_mobile";
    public static final String AD_VIEW_SMS_MOBILE = "ad_view_sms_mobile";
}
