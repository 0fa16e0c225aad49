/*
 * Predicate that is true only for a String of length zero. Whitespace-only text counts as
 * non-empty, and a null input throws NullPointerException.
 */
package com.renvarix.encuentra24.activities;

import java9.util.function.Predicate;


public final class EmptyStringPredicate implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public final boolean test(Object text) {
        return ((String) text).isEmpty();
    }
}
