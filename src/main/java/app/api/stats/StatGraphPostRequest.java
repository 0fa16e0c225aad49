/*
 * Builds a POST to the stat graph endpoint whose body holds the country id and graph type, then
 * one entry per selected stat field, then an optional region slug. Each StatFieldView contributes
 * under its field's own name, either as a plain value or as a JSON object holding from and to.
 */
package app.api.stats;

import api.ApiRequest;

import com.renvarix.encuentra24.model.Data;
import com.renvarix.encuentra24.model.Region;

import app.bridge.AppPreferences;

import form.StatFieldView;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StatGraphPostRequest extends ApiRequest {

    public StatGraphPostRequest(final String type, final List fields, final Region selectedRegion) {
        setName("STAT_GRAPH_POST");
        setMethod("POST");
        setUrl("https://www.classifieds.example/api.php/v1/stat/graph");

        putBodyParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
        putBodyParam("type", type);


        // Every element of fields must be a StatFieldView or the cast fails, and fields whose type
        // is neither 0 nor 1 add nothing to the body.
        for (final Iterator i = fields.iterator(); i.hasNext(); ) {
            final StatFieldView field = (StatFieldView) i.next();
            // type 0 sends a single value, type 1 a from/to range
            if (field.getField().getType() == 0) {
                putBodyParam(field.getField().getField(), field.getField().getValue());
            } else if (field.getField().getType() == 1) {
                final Data rangeSelected = field.getField().getSliderValue();
                // A range field with no slider value selected is left out of the body entirely.
                if(rangeSelected != null) {
                    final JSONObject newJson = new JSONObject();
                    try {
                        newJson.put("from", rangeSelected.getFrom());
                        newJson.put("to", rangeSelected.getTo());
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                    // The range goes in as a nested object, so a slider set from 10 to 50 sends an
                    // object with from 10 and to 50 under the field's name.
                    putBodyParam(field.getField().getField(), newJson);
                }
            }
        }

        // Region is optional; when none is given, no region key is sent at all.
        if (selectedRegion != null) {
            putBodyParam("region", selectedRegion.getSlug());
        }
    }
}
