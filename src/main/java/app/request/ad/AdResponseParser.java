/*
 * Turns raw ad-service response text into an ApiResponse. A body of exactly two quote characters
 * counts as success; otherwise the text is parsed as JSON, and a status of error marks failure and
 * hands the errors value to parseBody. Null input returns a fresh ApiResponse, and any exception
 * marks failure.
 */
package app.request.ad;

import org.json.JSONObject;

import api.ApiResponse;
import api.ResponseCache;

public class AdResponseParser extends ResponseCache {

    @Override
    public ApiResponse load(final String data) {

        final ApiResponse response = new ApiResponse();

        if (data != null) {

            try {

                if ("\"\"".equals(data)) {

                    response.setOk(true);

                } else {

                    final JSONObject jsonObject = new JSONObject(data);

                    final String result = jsonObject.optString("status");

                    // Any other status leaves the ok flag at its initial value.
                    if ("error".equals(result)) {

                        response.setOk(false);

                        final Object body = jsonObject.opt("errors");

                        response.parseBody(body);
                    }
                }
            } catch (final Exception e) {

                e.printStackTrace();

                response.setOk(false);
            }
        }
        return response;
    }
}
