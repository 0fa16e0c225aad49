/*
 * Turns an ad contact response body into an AdContactResult that starts as not ok. A result key
 * takes precedence over a status key. A null body, unparsable JSON or any thrown exception leaves
 * the result not ok.
 */
package app.chat.requests;

import org.json.JSONObject;

import api.ResponseCache;
import util2.Logger;

public class AdContactResponseParser extends ResponseCache {

    @Override
    public AdContactResult load(String body) {
        AdContactResult result = new AdContactResult();
        result.setOk(false);
        if (body != null) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                if (jsonObject.has("result")) {
                    // For example, {"result":"ok"} gives ok, while {"result":"fail"} stays not ok
                    // even if a status key is also present.
                    if (jsonObject.optString("result").equals("ok")) {
                        result.setOk(true);
                    }
                } else if (jsonObject.has("status")) {
                    String status = jsonObject.optString("status");
                    if (status.equals("ok")) {
                        result.setOk(true);
                    } else if (status.equals("true")) {
                        result.setOk(true);
                    } else if ("error".equals(jsonObject.optString("status"))) {
                        result.setOk(false);
                        // message2 receives the status text itself, so it holds "error" here, and
                        // the errors value is handed to parseBody.
                        result.setMessage2(status);
                        result.parseBody(jsonObject.opt("errors"));
                    }
                } else if ("error".equals(jsonObject.optString("status"))) {
                    result.setOk(false);
                    result.parseBody(jsonObject.opt("errors"));
                }
            } catch (Exception e) {
                Logger.error("Error while parsing ad contact:" + e.getMessage());
                e.printStackTrace();
                result.setOk(false);
            }
        }


        return result;
    }
}
