/*
 * Turns a JSON object reply into a PossibleValuesResponse. A status of "error" marks the response
 * failed and passes the errors node to parseBody. Otherwise each top-level key and its string
 * value become one PossibleValues entry. Null data skips both parsing and setOk.
 */
package app.fieldvalues;

import com.renvarix.encuentra24.model.PossibleValues;

import java.util.Iterator;

import org.json.JSONObject;

import api.ResponseCache;
import util2.Logger;

public class FieldSetParser extends ResponseCache<PossibleValuesResponse> {

	@Override
	public PossibleValuesResponse load(String data) {
		PossibleValuesResponse response = new PossibleValuesResponse();
		if (data != null) {
			try {
				JSONObject root = new JSONObject(data);

				if(root.has("status") && root.getString("status").equals("error")) {

					response.setOk(false);
					response.parseBody(root.opt("errors"));
				} else {


					Iterator<?> keys = root.keys();
					while (keys.hasNext()) {
						String key = (String) keys.next();
						String value = root.optString(key);
						// Only pairs whose key and value are both empty are skipped.
						if (!key.equals("") || !value.equals(""))
							response.addValue(new PossibleValues(key, value));
					}
					response.setOk(true);
				}
			} catch (Exception e) {
				// An empty JSON array fails JSONObject parsing, yet it counts as an ok, empty
				// result.
				if (data.equals("[]")) {
					response.setOk(true);
				} else {
					Logger.error("Error while parsing Ad Fieldset down:"
							+ e.getMessage());
					e.printStackTrace();
					response.setOk(false);
				}
			}

		}

		return response;
	}
}
