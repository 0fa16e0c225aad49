/*
 * Orders CardBrand values ascending by their renderingOrder field, as the comparator behind a
 * sortedBy call.
 */
package com.stripe.android.model;

import comparisons.IntComparisons;

import java.util.Comparator;

public final class CardBrand$special$$inlined$sortedBy$1<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        return IntComparisons.compareValues(((CardBrand) first).renderingOrder, ((CardBrand) second).renderingOrder);
    }
}
