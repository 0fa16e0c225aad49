/*
 * Reads a JSON object whose keys each map to an array of field definitions, and groups the
 * resulting SearchField objects by key in a SearchFieldsResult.
 */
package app.search.fields;

import com.renvarix.encuentra24.model.SearchField;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCache;

public class SearchFieldsParser extends ResponseCache {

    @Override
    public SearchFieldsResult load(String dataStr) {
        SearchFieldsResult r = new SearchFieldsResult();
        if (dataStr != null) {
            try {
                JSONObject data = new JSONObject(dataStr);
                Iterator<String> itr = data.keys();
                // Key order follows the JSONObject's iteration, while fields under one key keep
                // their array order.
                while (itr.hasNext()) {
                    String key = itr.next();
                    JSONArray jsonArray = data.optJSONArray(key);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            r.addSearchField(key, new SearchField(jsonArray.getJSONObject(i)));
                        } catch (JSONException e) {
                            // A bad element is skipped without affecting the others or the ok
                            // flag.
                            e.printStackTrace();
                        }
                    }
                }
                r.setOk(true);
            } catch (JSONException e) {
                e.printStackTrace();
                // Only unparseable top-level text reaches here; a null input returns with ok left
                // untouched.
                r.setOk(false);
            }
        }
        return r;
    }
}
