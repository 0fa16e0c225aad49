/*
 * Holds the repost fields and cost filled in by RepostResponseParser; cost stays 0.0 unless
 * setCost is called.
 */
package app.ad.repost;

import com.renvarix.encuentra24.model.RepostField;

import java.util.ArrayList;

import api.ApiResponse;

public class RepostResult extends ApiResponse {
    private final ArrayList fields = new ArrayList();
    private double cost = 0.0;

    public void addField(RepostField field) {
        // Null fields are dropped, so getFields, which returns this live list, holds only non-null
        // entries.
        if (field != null) {
            fields.add(field);
        }
    }

    public ArrayList getFields() {
        return fields;
    }


    public double getCost() {
        return cost;
    }

    public void setCost(double c) {
        cost = c;
    }

}
