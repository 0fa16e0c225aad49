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
            setAdEventType(AdInsertEventTypes.View)
            setObjectType("Listing")
            // With no account manager or no account id, the event reports account 0 rather than
            // leaving it unset.
            setAccountId(M.getAccountManager()?.accountId?.toInt() ?: 0)
            // A search without a region sends a null region label.
            setObjectFiltersRegion(params.region?.label)
            setObjectFiltersQuery(params.textSearch)
            setObjectNumItems(params.counters.totalAds)
            setObjectCategoriesString(objectCategories)
            setObjectPublisherType(publisherType)
        }

        // Sent only after apply has set every field.
        analyticsTracker.sendEvent(firebaseEvent)
    }
}
