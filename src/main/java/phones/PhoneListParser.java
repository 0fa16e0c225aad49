/*
 * Parses the user phone list reply into a PhoneListResponse: an error status hands the errors to
 * parseBody, otherwise each phone becomes a UserPhone in the response's list and maxcount is
 * stored.
 */
package phones;

import com.renvarix.encuentra24.model.UserPhone;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ResponseCache;
import util2.Logger;

/**
 * {"status": "ok", "data": {"phones": [phone, ...], "maxcount": 3}}, or {"status": "error", "errors": ...}.
 */
public class PhoneListParser extends ResponseCache {

    @Override
    public PhoneListResponse load(String data) {
        PhoneListResponse response = new PhoneListResponse();
        // Null input returns the empty response without calling setOk.
        if (data == null) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(data);
            // Any other status, including none at all, is treated as success.
            if ("error".equals(json.optString("status"))) {
                response.setOk(false);
                response.parseBody(json.opt("errors"));
            } else {
                JSONObject body = json.getJSONObject("data");
                JSONArray phones = body.getJSONArray("phones");
                for (int i = 0; i < phones.length(); i++) {
                    response.getPhones().add(new UserPhone(phones.getJSONObject(i)));
                }
                // Read after the phones, so a missing maxcount throws with the list already filled
                // and the catch marks the response not ok.
                response.setMaxCount(body.getInt("maxcount"));
                response.setOk(true);
            }
        } catch (Exception e) {
            Logger.error("Error while parsing user phones: " + e.getMessage());
            response.setOk(false);
        }
        return response;
    }
}
