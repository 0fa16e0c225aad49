package app.welvelin;

import com.renvarix.encuentra24.model.WelveLin;

import org.json.JSONArray;

import api.ResponseCache;
import util2.Logger;

/**
 * Parses the ad/plan reply, a JSON array of plan objects, into a WelveLinList (which keeps the
 * enabled plans only).
 */
public class AdPlansPolicy extends ResponseCache {

    @Override
    public WelveLinList load(String in) {
        WelveLinList result = new WelveLinList();
        if (in != null) {
            try {
                JSONArray plans = new JSONArray(in);
                for (int i = 0; i < plans.length(); i++) {
                    result.addPlan(new WelveLin(plans.getJSONObject(i)));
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
