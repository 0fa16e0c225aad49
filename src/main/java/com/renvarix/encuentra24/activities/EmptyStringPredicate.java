package com.renvarix.encuentra24.activities;

import java9.util.function.Predicate;

import functions.PredicateDefaults;

/**
 * Only zero-length strings pass; whitespace does not count as empty, and null throws.
 */
public final class EmptyStringPredicate implements Predicate {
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
        return ((String) obj).isEmpty();
    }
}
