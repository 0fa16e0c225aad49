/*
 * Wraps the static Encuentra24MainActivity.matchesFilter check as a Predicate, so a stream of
 * SearchFilter keeps exactly the filters it accepts.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.SearchFilter;

import java9.util.function.Predicate;

public final class SearchFilterPredicate implements Predicate {
    public SearchFilterPredicate() {
        super();
    }

    public final boolean test(Object filter) {
        return Encuentra24MainActivity.matchesFilter((SearchFilter) filter);
    }
}
