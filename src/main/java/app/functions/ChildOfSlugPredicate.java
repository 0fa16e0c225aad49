/*
 * Tests SearchFilter candidates against one fixed string through
 * AdDetailListActivity.isChildOfSlug, so the check can be handed to java9 stream filters or
 * combined with and, or and negate.
 */
package app.functions;

import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;
import com.renvarix.encuentra24.model.SearchFilter;

import java9.util.function.Predicate;


public final class ChildOfSlugPredicate implements Predicate {
    /**
     * Fixed at construction and passed as the first argument on every test call, so one instance
     * always checks against the same value.
     */
    public final String text;

    public ChildOfSlugPredicate(String text) {
        this.text = text;
    }

    @Override
    public final boolean test(Object filter) {
        return AdDetailListActivity.isChildOfSlug(text, (SearchFilter) filter);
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
