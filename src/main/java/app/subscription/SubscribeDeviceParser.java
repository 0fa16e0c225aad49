/*
 * Parses the subscribe device reply. "status" is read as a string, and "userid" is read only when
 * that string is exactly "true". A parse failure sets ok to false, and a null body returns the
 * response unchanged.
 */
package app.subscription;

import org.json.JSONObject;

import api.ResponseCache;

public class SubscribeDeviceParser
        extends ResponseCache
{
    public SubscribeDeviceParser() {
    }

    @Override
    public SubscribeDeviceResponse load(String body) {
        SubscribeDeviceResponse response = new SubscribeDeviceResponse();
        if (body != null) {
            JSONObject json;
            try
            {
                json = new JSONObject(body);
                // optString gives an empty string for a missing "status", so the equals check
                // below cannot meet null.
                response.setStatus(json.optString("status"));
                if (response.getStatus().equals("true")) {
                    response.setUserId(json.optString("userid"));
                }
                response.setOk(true);
                return response;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                response.setOk(false);
            }
        }
        return response;
    }
}
