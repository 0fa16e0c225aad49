/*
 * Parses a forgot-password response. A non-null body counts as success unless it carries status
 * "error" or fails to parse; for example {} is ok. A null body returns the response untouched.
 */
package app.login.requests;

import org.json.JSONObject;

import api.ApiResponse;
import api.ResponseCache;

public class ForgotPasswordResponseParser extends ResponseCache {
    @Override
    public ApiResponse load(String body) {
        ApiResponse response = new ApiResponse();

        if (body != null) {
            try {
                response.setOk(true);
                JSONObject jsonObject = new JSONObject(body);

                if ("error".equals(jsonObject.optString("status"))) {
                    response.setOk(false);
                    // The errors value is passed on to parseBody, whatever its type.
                    response.parseBody(jsonObject.opt("errors"));
                }

            } catch (Exception e) {
                e.printStackTrace();
                response.setOk(false);
            }
        }
        return response;
    }
}
