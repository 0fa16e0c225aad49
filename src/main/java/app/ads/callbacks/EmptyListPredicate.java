package app.ads.callbacks;

import java.util.ArrayList;

import java9.util.function.Predicate;

import functions.PredicateDefaults;

public final class EmptyListPredicate implements Predicate {
    @Override
    public Predicate and(final Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(final Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    @Override
    public final boolean test(final Object o) {
        // Input must be an ArrayList. Other types throw ClassCastException, and null throws
        // NullPointerException.
        return ((ArrayList)o).isEmpty();
    }
}
