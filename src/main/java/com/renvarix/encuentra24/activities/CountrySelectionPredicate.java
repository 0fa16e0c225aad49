package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.Country;

import java9.util.function.Predicate;

import functions.PredicateDefaults;

/**
 * Keeps only countries flagged to appear on the country selection screen.
 */
public final class CountrySelectionPredicate implements Predicate {
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    public final boolean test(Object obj) {
        return ((Country) obj).showInCountrySelectionScreen();
    }
}
