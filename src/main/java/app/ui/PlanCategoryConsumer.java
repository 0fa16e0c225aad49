/*
 * Consumer that passes its held UserPlan and each received PlanSelectionFragment to
 * PlanCategorySelectionActivity.setPlanOnFragment; andThen uses the interface default.
 */
package app.ui;

import com.renvarix.encuentra24.model.UserPlan;
import com.renvarix.encuentra24.profile.PlanCategorySelectionActivity;
import com.renvarix.encuentra24.profile.PlanSelectionFragment;

import java9.util.function.Consumer;


public final class PlanCategoryConsumer implements Consumer {
    public final UserPlan plan;

    public PlanCategoryConsumer(UserPlan plan) {
        this.plan = plan;
    }

    @Override
    public final void accept(Object target) {
        // The cast throws ClassCastException when the target is not a PlanSelectionFragment.
        PlanCategorySelectionActivity.setPlanOnFragment(plan, (PlanSelectionFragment)target);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
