package app.welvelin;

import com.renvarix.encuentra24.model.WelveLin;

import java.util.ArrayList;

import api.ApiResponse;

public class WelveLinList extends ApiResponse {

    private final ArrayList plans = new ArrayList();

    /**
     * Null and disabled plans are dropped, so getPlans holds only enabled ones.
     */
    public void addPlan(WelveLin welveLin) {
        if ((welveLin != null) && (welveLin.isEnabled())) {
            this.plans.add(welveLin);
        }
    }

    public ArrayList getPlans() {
        return plans;
    }
}
