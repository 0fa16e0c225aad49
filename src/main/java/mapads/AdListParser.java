/*
 * Parses a map ad list into an AdListResponse with the ads, the tracking image URL and a total.
 * Unlike the other parsers it checks no error status: any valid JSON object is marked ok, even one
 * without records.
 */
package mapads;

import com.renvarix.encuentra24.model.AdMap;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ResponseCache;

import util2.Logger;

/**
 * Parses the map list: every record becomes an AdMap; a record that fails to parse is skipped.
 */
public class AdListParser extends ResponseCache {
    @Override
    public AdListResponse load(String data) {
        AdListResponse response = new AdListResponse();
        if (data == null) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(data);
            List ads = new ArrayList();
            JSONArray records = json.optJSONArray("records");
            if (records != null) {
                for (int i = 0; i < records.length(); i++) {
                    // Each record is tried on its own, so one bad record is logged and dropped
                    // without failing the whole list.
                    try {
                        ads.add(new AdMap(records.getJSONObject(i)));
                    } catch (Exception e) {
                        Logger.error("Map ad skipped: " + e.getMessage());
                    }
                }
            }
            response.setAds(ads);
            response.setImageUrl(json.optString("biurl", null));
            JSONObject state = json.optJSONObject("state");
            // Total prefers state.totalRecords and otherwise falls back to the parsed count; for
            // example, 4 records with one bad and no state give a total of 3.
            response.setTotal(state != null ? state.optInt("totalRecords", ads.size()) : ads.size());
            response.setOk(true);
        } catch (Exception e) {
            Logger.error("Error while parsing map ads: " + e.getMessage());
            response.setOk(false);
        }
        return response;
    }
}
