/*
 * Gathers ad plans for an API response, dropping null or disabled ones; getPlans hands out the
 * live list, not a copy.
 */
package app.ad.plan;

import com.renvarix.encuentra24.model.AdPlan;

import java.util.ArrayList;

import api.ApiResponse;

public class AdPlanList extends ApiResponse {

    private final ArrayList plans = new ArrayList();

    public void addPlan(AdPlan adPlan) {
        if ((adPlan != null) && (adPlan.isEnabled())) {
            this.plans.add(adPlan);
        }
    }

    public ArrayList getPlans() {
        return plans;
    }
}
