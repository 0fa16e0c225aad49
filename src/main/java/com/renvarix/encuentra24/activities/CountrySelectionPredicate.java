/*
 * Predicate that keeps a Country only when its showInCountrySelectionScreen returns true. Its and,
 * or and negate methods use the interface defaults.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.Country;

import java9.util.function.Predicate;


public final class CountrySelectionPredicate implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public final boolean test(Object country) {
        return ((Country) country).showInCountrySelectionScreen();
    }
}
