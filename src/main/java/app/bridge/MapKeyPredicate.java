/*
 * Predicate bound to a map and a key, both fixed at construction. Each element is cast to String
 * and passed with them to AppPreferences.mapValueMatchesStatic, whose result decides whether the
 * element is kept.
 */
package app.bridge;

import java.util.Map;

import java9.util.function.Predicate;


public final class MapKeyPredicate implements Predicate {
    public final Map map;
    public final String key;

    public MapKeyPredicate(Map map, String key) {
        this.map = map;
        this.key = key;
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
    public final boolean test(Object suggestion) {
        // The map is held by reference, so later changes to it affect later tests.
        return AppPreferences.mapValueMatchesStatic(this.map, this.key, (String) suggestion);
    }
}
