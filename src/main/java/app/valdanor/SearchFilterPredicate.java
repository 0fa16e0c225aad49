package app.valdanor;

import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;
import com.renvarix.encuentra24.model.SearchFilter;

import java9.util.function.Predicate;

import functional.PredicateDefaults;

/**
 * Holds no state and tests whether a search filter counts as a root filter, as isRootFilter
 * decides.
 */
public final class SearchFilterPredicate implements Predicate {
    public SearchFilterPredicate() {
    }

    /**
     * Candidates must be SearchFilter instances; other types throw ClassCastException rather than
     * testing false.
     */
    @Override
    public final boolean test(Object candidate) {
        return AdDetailListActivity.isRootFilter((SearchFilter) candidate);
    }

    @Override
    public Predicate and(Predicate other) {
        return PredicateDefaults.and(this, other);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateDefaults.or(this, other);
    }
}
