package app.ui;

import com.renvarix.encuentra24.model.UserPlan;
import com.renvarix.encuentra24.profile.PlanCategorySelectionActivity;

import java9.util.function.Predicate;

import java9.util.function.Predicate;

/**
 * Predicate over UserPlan values that delegates to PlanCategorySelectionActivity.matchesPlan with
 * the wrapped predicate. and, or and negate come from PredicateDefaults.
 */
public final class PlanCategoryPredicate implements Predicate {
    public final Predicate predicate;

    public PlanCategoryPredicate(Predicate predicate) {
        this.predicate = predicate;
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

    @Override
    public final boolean test(Object source) {
        // Input that is not a UserPlan throws ClassCastException.
        return PlanCategorySelectionActivity.matchesPlan(predicate, (UserPlan)source);
    }
}
