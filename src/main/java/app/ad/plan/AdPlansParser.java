package app.ad.plan;

import com.renvarix.encuentra24.model.AdPlan;

import org.json.JSONArray;

import api.ResponseCache;
import util2.Logger;

/**
 * Parses the ad/plan reply, a JSON array of plan objects, into an AdPlanList (which keeps the
 * enabled plans only).
 */
public class AdPlansParser extends ResponseCache {

    @Override
    public AdPlanList load(String in) {
        AdPlanList result = new AdPlanList();
        if (in != null) {
            try {
                JSONArray plans = new JSONArray(in);
                for (int i = 0; i < plans.length(); i++) {
                    result.addPlan(new AdPlan(plans.getJSONObject(i)));
                }
                result.setOk(true);
            } catch (Exception e) {
                Logger.error("Error while parsing Ad Plans:" + e.getMessage());
                result.setOk(false);
            }
        }
        return result;
    }
}
