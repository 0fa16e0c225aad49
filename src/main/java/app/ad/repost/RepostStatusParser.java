/*
 * Reads a repost status response into a RepostStatus. A cost field wins and means ok; otherwise a
 * non-error status is ok and "inactive" clears the active flag, and anything else copies the
 * errors.
 */
package app.ad.repost;

import org.json.JSONObject;

import api.ResponseCache;
import util2.Logger;

public class RepostStatusParser extends ResponseCache {
    @Override
    public RepostStatus load(String in) {
        RepostStatus result = new RepostStatus();

        if (in != null) {
            try {
                JSONObject obj = new JSONObject(in);

                // Active defaults to true for every parsed body; only a status of "inactive"
                // without a cost turns it off.
                result.setActive(true);
                if (obj.has("cost")) {
                    double cost = obj.getDouble("cost");
                    result.setCost(cost);
                    result.setOk(true);
                } else {
                    // A missing status is handled like an error status, so a body such as {}
                    // yields a failed result.
                    if (obj.has("status") && !obj.getString("status").equals("error")) {
                        if (obj.getString("status").equals("inactive")) {
                            result.setActive(false);
                        }


                        result.setOk(true);
                    } else {
                        result.setOk(false);
                        result.parseBody(obj.opt("errors"));
                    }
                }

            } catch (Exception e) {
                Logger.error("Error while parsing Ad Fieldset down:" + e.getMessage());
                e.printStackTrace();
                result.setOk(false);
            }
        }
        return result;
    }
}
