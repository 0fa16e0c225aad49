package app.api.stats;

import com.renvarix.encuentra24.model.ChartStatsValue;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ResponseCache;

import util2.Logger;

/**
 * Parses the answer of the statistics POST: {"values": [[date, value], ...]} becomes the chart's
 * points; a "status" of "error" yields a failed response with the "errors" body.
 */
public class StatsPostService extends ResponseCache {
    @Override
    public ChartStatsResponse load(String data) {
        ChartStatsResponse response = new ChartStatsResponse();
        if (data == null) {
            return response;
        }
        try {
            JSONObject root = new JSONObject(data);
            if ("error".equals(root.optString("status"))) {
                response.setOk(false);
                response.parseBody(root.opt("errors"));
                return response;
            }
            JSONArray values = root.optJSONArray("values");
            if (values != null) {
                for (int i = 0; i < values.length(); i++) {
                    response.addValue(new ChartStatsValue(values.getJSONArray(i)));
                }
            }
            response.setOk(true);
        } catch (Exception e) {
            Logger.error("Error while parsing statistics: " + e.getMessage());
            response.setOk(false);
        }
        return response;
    }
}
