/*
 * Keeps only fieldset names for which the captured Ad reports hasFieldset, so a pipeline can drop
 * absent fieldsets before mapping them with the getters.
 */
package app.functions;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Predicate;


public final class FieldsetPresencePredicate implements Predicate {
    public final Ad ad;

    public FieldsetPresencePredicate(Ad ad) {
        this.ad = ad;
    }

    @Override
    public final boolean test(Object name) {
        // A null ad field makes every test throw NullPointerException; a non-String name throws
        // ClassCastException.
        return ad.hasFieldset((String) name);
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
}
