/*
 * Predicate that is true for an empty HashMap. Inputs must be HashMap instances, so other Map
 * types throw ClassCastException even when they are empty.
 */
package com.renvarix.encuentra24.activities;

import java.util.HashMap;

import java9.util.function.Predicate;


public final class EmptyMapPredicate implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public final boolean test(Object map) {
        return ((HashMap) map).isEmpty();
    }
}
