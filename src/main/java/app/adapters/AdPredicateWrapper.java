/*
 * Predicate that casts each tested object to Ad and delegates to MyAdsAdapter.matchesAd with the
 * wrapped predicate; a non-Ad argument throws ClassCastException.
 */
package app.adapters;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Predicate;

public final class AdPredicateWrapper implements Predicate {

    public final Predicate predicate;

    public AdPredicateWrapper(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object adHolder) {
        return MyAdsAdapter.matchesAd(predicate, (Ad) adHolder);
    }

}
