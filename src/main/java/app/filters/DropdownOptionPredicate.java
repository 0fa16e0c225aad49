/*
 * Predicate that adapts another predicate to PossibleValues items by testing only each item's
 * value; and, negate and or keep the interface defaults, so combined predicates call this
 * adapter's test.
 */
package app.filters;

import com.renvarix.encuentra24.ads.list.filters.DropdownOptionsActivity;
import com.renvarix.encuentra24.model.PossibleValues;

import java9.util.function.Predicate;


public final class DropdownOptionPredicate implements Predicate {
    public final Predicate delegate;

    public DropdownOptionPredicate(Predicate delegate) {
        this.delegate = delegate;
    }

    @Override
    public Predicate and(Predicate other) {
        return Predicate.super.and(other);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate other) {
        return Predicate.super.or(other);
    }

    @Override
    public final boolean test(Object data) {
        // Input must be a PossibleValues instance; a null input throws NullPointerException when
        // getValue is called.
        return this.delegate.test(((PossibleValues) data).getValue());
    }
}
