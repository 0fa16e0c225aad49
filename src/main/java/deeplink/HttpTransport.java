/*
 * Parses the content/urlinfo reply into a DeepLinkResponse; a null body gives null, an error
 * status keeps its errors, and invalid JSON marks the response not ok.
 */
package deeplink;

import com.renvarix.encuentra24.model.DeepLink;

import org.json.JSONObject;

import api.ResponseCache;

/**
 * Parses the content/urlinfo reply: {"view": "AD_DETAIL", ...the view's parameters}, or
 * {"status": "error", "errors": ...}.
 */
public class HttpTransport extends ResponseCache {

    @Override
    public DeepLinkResponse load(String body) {
        if (body == null) {
            return null;
        }
        DeepLinkResponse response = new DeepLinkResponse();
        try {
            JSONObject json = new JSONObject(body);
            if ("error".equals(json.optString("status"))) {
                response.setOk(false);
                response.parseBody(json.opt("errors"));
            } else {
                // A successful reply without a view is still ok but leaves the deep link null;
                // DeepLink reads its fields from the whole reply object.
                if (json.has("view")) {
                    response.setDeepLink(new DeepLink(json));
                }
                response.setOk(true);
            }
        } catch (Exception e) {
            response.setOk(false);
        }
        return response;
    }
}
