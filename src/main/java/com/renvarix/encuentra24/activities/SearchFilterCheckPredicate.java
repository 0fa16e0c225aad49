/*
 * Casts the raw input to SearchFilter and returns the answer of
 * Encuentra24MainActivity.isSearchFilterChecked for it.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.SearchFilter;

import java9.util.function.Predicate;

public final class SearchFilterCheckPredicate implements Predicate {
    @Override
    public boolean test(Object value) {
        return Encuentra24MainActivity.isSearchFilterChecked((SearchFilter) value);
    }

}
