package app.api.stats;

import api.ResponseCache;

import com.renvarix.encuentra24.model.StatField;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import util2.Logger;

public class StatFieldsetParser extends ResponseCache {

    /**
     * Null content returns an empty response without calling setOk.
     */
    @Override
    public StatFieldsResponse load(final String content) {
        final StatFieldsResponse res = new StatFieldsResponse();

        if (content != null) {
            try {
                final JSONObject json = new JSONObject(content);

                // An error status marks the result failed and passes the errors value on as the
                // body.
                if (json.has("status") && json.getString("status").equals("error")) {
                    res.setOk(false);
                    res.parseBody(json.opt("errors"));

                } else {

                    // A missing fields object throws and is caught below, marking the whole result
                    // failed.
                    final JSONObject fields = json.getJSONObject("fields");
                    final Iterator<String> it = fields.keys();

                    while (it.hasNext()) {
                        final String key = it.next();
                        final JSONObject current_field = fields.optJSONObject(key);
                        // A field that fails to parse is logged and skipped; the remaining fields
                        // still load.
                        try {
                            final StatField field = new StatField(current_field, key);
                            res.addField(field);
                        } catch (final JSONException e) {
                            Logger.log(String.format("Field %s skipped: %s", current_field.toString(), e.getMessage()));
                        }
                    }

                    res.setOk(true);
                }

            } catch (final Exception e) {
                Logger.log("Error while parsing Ad Fieldset down:" + e.getMessage());
                e.printStackTrace();
                res.setOk(false);
            }
        }

        return res;
    }

}
