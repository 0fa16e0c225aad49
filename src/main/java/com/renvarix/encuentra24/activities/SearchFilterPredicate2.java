/*
 * Casts the raw input to SearchFilter and returns Encuentra24MainActivity.isSearchFilterIncluded
 * for it, the included check rather than the checked one.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.SearchFilter;

import java9.util.function.Predicate;

public final class SearchFilterPredicate2 implements Predicate {
    @Override
    public boolean test(Object value) {
        return Encuentra24MainActivity.isSearchFilterIncluded((SearchFilter) value);
    }

}
