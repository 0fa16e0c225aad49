/*
 * Parses a top-level JSON array of categories into a UserPlansResult, one CategoryUserPlans per
 * entry, built from its group name and the UserPlan objects in its plans array.
 */
package app.user.plan;

import com.renvarix.encuentra24.model.CategoryUserPlans;
import com.renvarix.encuentra24.model.UserPlan;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ResponseCache;
import util2.Logger;

public class UserPlansParser extends ResponseCache {

    @Override
    public UserPlansResult load(String in) {
        UserPlansResult response = new UserPlansResult();
        // A null body skips parsing, and setOk is never called on the returned result.
        if (in != null) {
            try {
                JSONArray categories = new JSONArray(in);

                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.getJSONObject(i);
                    String group = category.getString("group");

                    // getJSONArray throws if plans is missing, which fails the whole parse through
                    // the catch.
                    JSONArray plansJson = category.getJSONArray("plans");
                    ArrayList<UserPlan> plans = new ArrayList<UserPlan>();
                    if (plansJson != null) {
                        for (int j = 0; j < plansJson.length(); j++) {
                            JSONObject jsonPlan = plansJson.getJSONObject(j);
                            UserPlan plan = new UserPlan(jsonPlan);
                            plans.add(plan);

                        }
                    }
                    response.addCategoryPlans(new CategoryUserPlans(group, plans));
                }


                // Ok is set only after every category has parsed; an error in any category fails
                // the response, though categories already added remain.
                response.setOk(true);
            } catch (Exception e) {
                Logger.error("Error while parsing User Plans:" + e.getMessage());
                e.printStackTrace();
                response.setOk(false);
            }
        }

        return response;
    }
}
