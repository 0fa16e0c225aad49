/*
 * Java 9 backport Predicate that keeps one string and accepts a PossibleValues element when
 * SearchFieldBuilder.matchesKey returns true for that string and that element; the and, negate and
 * or overrides add nothing beyond the interface defaults.
 */
package com.renvarix.encuentra24.search;

import com.renvarix.encuentra24.model.PossibleValues;

import java9.util.function.Predicate;


public final class PossibleValuesFilter implements Predicate {
    public final String value;

    public PossibleValuesFilter(String value) {
        this.value = value;
    }

    @Override // java9.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // java9.util.function.Predicate
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java9.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java9.util.function.Predicate
    public final boolean test(Object possibleValues) {
        // The raw Object is cast without a check, so passing anything other than a PossibleValues
        // throws ClassCastException.
        return SearchFieldBuilder.matchesKey(this.value, (PossibleValues) possibleValues);
    }
}
