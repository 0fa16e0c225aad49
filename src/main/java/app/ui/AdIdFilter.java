/*
 * Gives a java9 Predicate so a stream or list of ads can be narrowed to those tied to one id; and,
 * negate and or keep the library defaults.
 */
package app.ui;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Predicate;


/**
 * Matches ads against one id fixed at construction, using
 * AdLookupCallback.matchesAdId.
 */
public final class AdIdFilter implements Predicate {
    public final long adId;

    public AdIdFilter(long adId) {
        this.adId = adId;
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
    public final boolean test(Object ad) {
        // A non-Ad element throws ClassCastException before matchesAdId runs; a null element is
        // passed on as null.
        return AdLookupCallback.matchesAdId(adId, (Ad) ad);
    }
}
