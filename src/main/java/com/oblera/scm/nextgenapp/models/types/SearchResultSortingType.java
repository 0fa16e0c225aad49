/*
 * Maps the three result orderings to string ids and falls back to sorting by date.
 */
package com.oblera.scm.nextgenapp.models.types;

public enum  SearchResultSortingType {
    BY_DATE("date"),
    BY_PRICE("price"),
    BY_PROXIMITY("proximity");

    private final String mSortId;

    public static final SearchResultSortingType DEFAULT_SORTING_TYPE = BY_DATE;

    SearchResultSortingType(String sortId) {
        mSortId = sortId;
    }

    public String getId() {
        return mSortId;
    }

    /**
     * Null, unknown or differently cased ids give BY_DATE: "price" gives BY_PRICE, but "Price"
     * gives BY_DATE because equals is case sensitive.
     */
    public static SearchResultSortingType getType(final String id) {

        if (BY_DATE.getId().equals(id)) {
            return BY_DATE;
        } else if (BY_PROXIMITY.getId().equals(id)) {
            return BY_PROXIMITY;
        } else if (BY_PRICE.getId().equals(id)) {
            return BY_PRICE;
        }

        return DEFAULT_SORTING_TYPE;
    }
}
