package app.ui;

import com.renvarix.encuentra24.model.UserPlan;
import com.renvarix.encuentra24.profile.PlanCategorySelectionActivity;

import java9.util.function.Predicate;


/**
 * Predicate over UserPlan values that delegates to PlanCategorySelectionActivity.matchesPlan with
 * the wrapped predicate. and, or and negate are the interface's default methods.
 */
public final class PlanCategoryPredicate implements Predicate {
    public final Predicate predicate;

    public PlanCategoryPredicate(Predicate predicate) {
        this.predicate = predicate;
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
    public final boolean test(Object source) {
        // Input that is not a UserPlan throws ClassCastException.
        return PlanCategorySelectionActivity.matchesPlan(predicate, (UserPlan)source);
    }
}
