/*
 * Turns the current search parameters into one "Listing_viewed" view event and hands it to the
 * injected tracker, so each call builds and sends exactly one event.
 */
package com.oblera.scm.nextgenapp.presentation.listing.tracking

import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.trackers.firebase.FirebaseConstants.AdInsertEventTypes
import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer
import com.oblera.scm.nextgenapp.presentation.listing.ListingEvents

class ListingEventDispatcher(
    private val analyticsTracker: Tracker
) : ListingEvents.Firebase {

    override fun firebaseSelectCategory(
        params: SearchParametersContainer,
        publisherType: String?,
        objectCategories: String
    ) {
        val firebaseEvent = createFirebaseEvent("Listing_viewed").apply {
            adEventType = AdInsertEventTypes.View
            objectType = "Listing"
            // With no account manager or no account id, 0 is sent as the account.
            accountId = M.getAccountManager()?.accountId?.toInt() ?: 0
            // Stays null when the search has no region selected.
            objectFiltersRegion = params.region?.label
            objectFiltersQuery = params.textSearch
            objectNumItems = params.counters.totalAds
            objectCategoriesString = objectCategories
            objectPublisherType = publisherType
        }

        // Sent only after the apply block has set every field.
        analyticsTracker.sendEvent(firebaseEvent)
    }
}
