package deeplink;

import com.renvarix.encuentra24.model.DeepLink;

import org.json.JSONObject;

import api.ResponseCache;

import util2.Logger;

/**
 * Parses the URL_INFO answer; its "deeplink" object becomes the DeepLink that routes the link.
 */
public class HttpTransport extends ResponseCache {
    @Override
    public DeepLinkResponse load(String data) {
        DeepLinkResponse response = new DeepLinkResponse();
        if (data == null) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(data);
            JSONObject link = json.optJSONObject("deeplink");
            if (link != null) {
                response.setDeepLink(new DeepLink(link));
                response.setOk(true);
            } else {
                response.setOk(false);
                response.parseBody(json.opt("errors"));
            }
        } catch (Exception e) {
            Logger.error("Error while parsing url info: " + e.getMessage());
            response.setOk(false);
        }
        return response;
    }
}
