/*
 * Holds one public string constant, the contact event name for a phone call.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact.tracking.firebase;

public final class ContactFirebaseEventsKt {
    public static final String FIREBASE_LEAD_PHONE_NUMBER_CALLED = "Ad_phone_number_called";
}
