/*
 * Reads the chart reply into a ChartResponse, one ChartValue per entry in values; an error status
 * copies the errors and marks the response failed.
 */
package chart;

import com.renvarix.encuentra24.model.ChartValue;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ResponseCache;
import util2.Logger;

/**
 * {"values": [{"date": ..., "nrml": ..., "feat": ...}, ...]}, or {"status": "error", "errors": ...}.
 */
public class ChartParser extends ResponseCache {

    @Override
    public ChartResponse load(String data) {
        ChartResponse response = new ChartResponse();
        // Null input returns an empty response with no ok state set here.
        if (data == null) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(data);
            if ("error".equals(json.optString("status"))) {
                response.setOk(false);
                response.parseBody(json.opt("errors"));
            } else {
                // Unlike optJSONArray, getJSONArray throws when values is missing, so such a reply
                // is logged and marked failed rather than returned empty.
                JSONArray values = json.getJSONArray("values");
                for (int i = 0; i < values.length(); i++) {
                    response.getValues().add(new ChartValue(values.getJSONObject(i)));
                }
                response.setOk(true);
            }
        } catch (Exception e) {
            Logger.error("Error while parsing the ad chart: " + e.getMessage());
            response.setOk(false);
        }
        return response;
    }
}
