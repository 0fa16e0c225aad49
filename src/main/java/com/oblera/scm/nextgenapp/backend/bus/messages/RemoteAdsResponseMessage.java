/*
 * Bundles an item count, the search parameters the items belong to, and an items string. All three
 * are fixed in the constructor and there are no setters.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer;

public class RemoteAdsResponseMessage {
    private int itemsNumber;
    private String listingItems;
    private SearchParametersContainer searchParametersContainer;

    public RemoteAdsResponseMessage(int itemsCount, SearchParametersContainer container, String items) {
        searchParametersContainer = container;
        itemsNumber = itemsCount;
        listingItems = items;
    }

    public SearchParametersContainer getSearchParametersContainer() {
        return searchParametersContainer;
    }

    public int getItemsNumber() {
        return itemsNumber;
    }

    /**
     * Returns the string passed to the constructor as items; the getter name and the field name
     * refer to the same value.
     */
    public String getListingItemsTag() {
        return listingItems;
    }
}
