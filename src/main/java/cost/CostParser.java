/*
 * Reads an ad-cost reply into a CostResult, which is returned even for a null body, with its
 * fields left at their defaults.
 */
package cost;

import org.json.JSONObject;

import api.ResponseCache;
import util2.Logger;

/**
 * {"cost": 2.5, "credits": 10, "content": "..."}, or {"status": "error", "errors": ...}.
 */
public class CostParser extends ResponseCache {

    @Override
    public CostResult load(String data) {
        CostResult result = new CostResult();
        if (data == null) {
            return result;
        }
        try {
            JSONObject json = new JSONObject(data);
            if ("error".equals(json.optString("status"))) {
                result.setOk(false);
                result.parseBody(json.opt("errors"));
            } else {
                // getDouble throws when cost is absent or not a number, so such a reply lands in
                // the catch and is marked not ok.
                result.setCost(json.getDouble("cost"));
                // A missing credits value reads as 0.
                result.setAvailableCredits(json.optDouble("credits", 0));
                result.setContent(json.optString("content"));
                result.setOk(true);
            }
        } catch (Exception e) {
            Logger.error("Error while parsing the ad cost: " + e.getMessage());
            result.setOk(false);
        }
        return result;
    }
}
