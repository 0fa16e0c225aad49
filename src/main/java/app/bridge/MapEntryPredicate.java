/*
 * Predicate that wraps another predicate and casts each element to Map.Entry. It passes both to
 * AppPreferences.testEntryKey, which decides which part of the entry the inner predicate sees.
 */
package app.bridge;

import java.util.Map;

import java9.util.function.Predicate;


public final class MapEntryPredicate implements Predicate {
    public final Predicate predicate;

    public MapEntryPredicate(Predicate predicate) {
        this.predicate = predicate;
    }

    /**
     * and, negate and or only delegate to the interface defaults, so combined predicates still run
     * test below.
     */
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
    public final boolean test(Object entry) {
        return AppPreferences.testEntryKey(this.predicate, (Map.Entry) entry);
    }
}
