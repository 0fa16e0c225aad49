/*
 * Parses a claim response that may be a bare address or a JSON object. Success is set only when
 * the body is a valid email, or a valid phone when mobile login is enabled.
 */
package app.login.requests;

import org.json.JSONObject;

import api.ApiResponse;
import api.ResponseCache;
import app.bridge.AppPreferences;
import util2.StringUtils;

public class OlxClaimResponseParser extends ResponseCache {
    @Override
    public ApiResponse load(String body) {
        ApiResponse response = new ApiResponse();

        if (body != null) {
            try {

                // A lone quote character matches both checks and makes substring throw, so it ends
                // up not ok.
                if (body.startsWith("\"") && body.endsWith("\"")) {
                    // Remove starting and ending quotes
                    body = body.substring(1, body.length() - 1);
                }

                if (StringUtils.isValidEmail(body)) {
                    response.setOk(true);
                } else if (AppPreferences.getInstance3().isMobileLoginEnabled() && StringUtils.isValidPhone(body.replace(" ", ""))) {
                    response.setOk(true);
                } else {
                    // probably it is a json object
                    JSONObject jsonObject = new JSONObject(body);

                    // JSON without an error status leaves ok at ApiResponse's default; text that
                    // is not JSON throws and is marked not ok.
                    if ("error".equals(jsonObject.optString("status"))) {
                        response.setOk(false);
                        response.parseBody(jsonObject.opt("errors"));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                response.setOk(false);
            }
        }
        return response;
    }
}
