/*
 * Tests whether an ArrayList is empty, as a stateless java9 Predicate for filter or match steps.
 */
package app.ads.callbacks;

import java.util.ArrayList;

import java9.util.function.Predicate;


public final class EmptyListPredicate implements Predicate {
    @Override
    public Predicate and(final Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(final Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(final Object o) {
        // The input must be an ArrayList, not just any List: other types throw ClassCastException
        // and null throws NullPointerException.
        return ((ArrayList)o).isEmpty();
    }
}
