/*
 * Turns an inspection JSON reply into an InspectionResult holding one InspectValuateField per
 * entry of the fields object, plus the partner string. An explicit "error" status yields a failed
 * result that carries the errors value. Any other reply is parsed as success.
 */
package inspection;

import com.renvarix.encuentra24.model.InspectValuateField;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCache;

import util2.Logger;

/**
 * Parses the inspection fields from the "fields" object and the partner
 * from the root of the json response.
 */
public class InspectionResponseParser
        extends ResponseCache {

    @Override
    public InspectionResult load(String raw_data) {
        InspectionResult r = new InspectionResult();
        if (raw_data != null) {
            try {
                JSONObject json = new JSONObject(raw_data);
                // Unlike ActionResponseParser, a missing status is treated as success here.
                if (json.has("status") && json.getString("status").equals("error")) {
                    r.setOk(false);
                    r.parseBody(json.opt("errors"));
                } else {
                    // A missing fields object or partner string throws and is caught below, which
                    // sets ok=false. Fields added before that point stay in the result.
                    JSONObject fields = json.getJSONObject("fields");
                    for (Iterator<String> iter = fields.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        JSONObject jsonfield = fields.optJSONObject(key);
                        // A field whose constructor throws JSONException is logged and skipped, so
                        // one bad entry does not fail the others.
                        try {
                            InspectValuateField field = new InspectValuateField(jsonfield, key);
                            r.addField(field);
                        } catch (JSONException e) {
                            Logger.c(String.format("Field %s skipped: %s",
                                                   jsonfield.toString(),
                                                   e.getMessage()));
                        }
                    }
                    r.setPartner(json.getString("partner"));
                    r.setOk(true);
                }
            } catch (Exception e) {
                Logger.c("Error while parsing Ad Fieldset down:" + e.getMessage());
                e.printStackTrace();
                r.setOk(false);
            }
        }
        return r;
    }
}
