package com.renvarix.encuentra24.activities;

import java.util.HashMap;

import java9.util.function.Predicate;

import functions.PredicateDefaults;

/**
 * True for an empty HashMap; other map types throw ClassCastException and null throws
 * NullPointerException.
 */
public final class EmptyMapPredicate implements Predicate {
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
        return ((HashMap) obj).isEmpty();
    }
}
