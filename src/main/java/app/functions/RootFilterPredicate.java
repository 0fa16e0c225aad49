/*
 * Keeps only SearchFilter values that AdDetailListActivity.isRootFilter accepts, and takes no
 * state, so one instance can be shared by any stream filter.
 */
package app.functions;

import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;
import com.renvarix.encuentra24.model.SearchFilter;

import java9.util.function.Predicate;


public final class RootFilterPredicate implements Predicate {
    public RootFilterPredicate() {
    }

    @Override
    public final boolean test(Object candidate) {
        // A non-SearchFilter candidate throws ClassCastException before the static check runs.
        return AdDetailListActivity.isRootFilter((SearchFilter) candidate);
    }

    /**
     * The and, negate and or overrides only delegate to the interface defaults and change no
     * behaviour.
     */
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
