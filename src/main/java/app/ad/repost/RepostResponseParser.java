/*
 * Parses the repost response into a RepostResult. An error status copies the errors; otherwise
 * each object under fields becomes a RepostField, the cost is read, and only then is the result
 * marked ok.
 */
package app.ad.repost;

import com.renvarix.encuentra24.model.RepostField;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCache;
import util2.Logger;

public class RepostResponseParser extends ResponseCache {

    @Override
    public RepostResult load(String in) {
        RepostResult result = new RepostResult();
        if (in != null) {
            try {
                JSONObject obj = new JSONObject(in);
                // status is checked with has first, so a body without status goes down the success
                // path.
                if (obj.has("status") && obj.getString("status").equals("error")) {
                    result.setOk(false);
                    result.parseBody(obj.opt("errors"));
                } else {
                    JSONObject fields = obj.getJSONObject("fields");
                    Iterator<String> fieldNames = fields.keys();
                    while (fieldNames.hasNext()) {
                        String name = fieldNames.next();
                        JSONObject field = fields.optJSONObject(name);
                        // Entries that are not JSON objects, or whose RepostField construction
                        // throws JSONException, are logged and skipped without failing the whole
                        // response.
                        if (field == null) {
                            Logger.error(String.format("Field %s skipped: not an object", name));
                            continue;
                        }
                        try {
                            result.addField(new RepostField(field, name));
                        } catch (JSONException e) {
                            Logger.error(String.format("Field %s skipped: %s", field.toString(), e.getMessage()));
                        }
                    }

                    // A missing or non-numeric cost throws here, and the outer catch turns that
                    // into a failed result even though fields were already added.
                    double c = obj.getDouble("cost");
                    result.setCost(c);

                    result.setOk(true);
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
