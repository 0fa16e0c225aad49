/*
 * Holds a single analytics event-name constant in a final class with no other members.
 */
package com.oblera.scm.nextgenapp.presentation.listing;

public final class ListingEventsKt {

    public static final String FIREBASE_SELECT_CATEGORY = "Listing_viewed";
}
