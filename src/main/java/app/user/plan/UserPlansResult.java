/*
 * Holds the CategoryUserPlans filled in by UserPlansParser in array order; getCategoryPlans
 * returns the live list.
 */
package app.user.plan;

import com.renvarix.encuentra24.model.CategoryUserPlans;

import java.util.ArrayList;
import java.util.List;

import api.ApiResponse;

public class UserPlansResult extends ApiResponse {
    private final List categoryPlans = new ArrayList();

    public void addCategoryPlans(CategoryUserPlans ccp) {
        categoryPlans.add(ccp);
    }

    public List getCategoryPlans() {
        return categoryPlans;
    }

}
