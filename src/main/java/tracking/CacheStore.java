package tracking;

import org.json.JSONObject;

import api.ApiResponse;
import api.ResponseCache;

import util2.Logger;

/**
 * Reads the reply to an ad tracking call (TrackAdRequest): ok when the body's status is "ok";
 * otherwise the errors value is kept. No body means the call failed.
 */
public class CacheStore extends ResponseCache<ApiResponse> {
    @Override
    public ApiResponse load(String data) {
        ApiResponse response = new ApiResponse();
        if (data != null) {
            try {
                JSONObject jsonBody = new JSONObject(data);
                if (jsonBody.optString("status").equals("ok")) {
                    response.setOk(true);
                } else {
                    response.setOk(false);
                    response.parseBody(jsonBody.opt("errors"));
                }
            } catch (Exception e) {
                Logger.error("Error while parsing:" + e.getMessage());
                response.setOk(false);
            }
        }
        return response;
    }
}
