/*
 * Hands each selected UserPlan to PlanCategorySelectionActivity.pushPlanFromActivity for the
 * activity held at construction, as a java9 Consumer; a non-UserPlan input throws
 * ClassCastException.
 */
package app.ui;

import com.renvarix.encuentra24.model.UserPlan;
import com.renvarix.encuentra24.profile.PlanCategorySelectionActivity;

import java9.util.function.Consumer;


public final class PlanSelectionConsumer implements Consumer {
    public final PlanCategorySelectionActivity activity;

    public PlanSelectionConsumer(PlanCategorySelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object selectedPlan) {
        PlanCategorySelectionActivity.pushPlanFromActivity(activity, (UserPlan) selectedPlan);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
