/*
 * Tests a string by applying the wrapped predicate to its length, as AdInfo does to check for
 * non-empty text.
 */
package app.parse;

import java9.util.function.Predicate;

public final class LengthPredicate implements Predicate {
    public final Predicate predicate;

    public LengthPredicate(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object object) {
        return AdInfo.testLength(predicate, (String)object);
    }
}
