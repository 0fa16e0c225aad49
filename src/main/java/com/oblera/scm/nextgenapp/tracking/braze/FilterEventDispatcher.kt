/*
 * Sends Braze "Search" and "Search saved" events for a search. Both carry the category, location
 * and price fields filled by FilterEvents.Braze.createBrazeEvent, and only the "Search" event adds
 * the keyword. The tracker is fetched lazily from the Koin "analytics" scope, so the lookup
 * happens at the first event.
 */
package com.oblera.scm.nextgenapp.tracking.braze

import cl.evveria.analytics.models.Tracker
import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer
import org.koin.core.KoinComponent

class FilterEventDispatcher : FilterEvents.Braze, KoinComponent {
    private val analyticsTracker: Tracker by lazy {
        getKoin().getScope("analytics").get<Tracker>()
    }

    override fun brazeSearch(searchParametersContainer: SearchParametersContainer) {
        analyticsTracker.sendEvent(createBrazeEvent(SEARCH_EVENT_NAME, searchParametersContainer).also {
            it.keyword = searchParametersContainer.textSearch
        })
    }

    override fun brazeSearchSaved(searchParametersContainer: SearchParametersContainer) {
        analyticsTracker.sendEvent(createBrazeEvent(SEARCH_SAVED_EVENT_NAME, searchParametersContainer))
    }

    companion object {
        private const val SEARCH_EVENT_NAME = "Search"
        private const val SEARCH_SAVED_EVENT_NAME = "Search saved"
    }
}
