package content;

import api.ApiRequest;

import app.bridge.AppPreferences;

/**
 * GET content/boxes for one content box (HTML shown in a WebView), by its key.
 */
public class ContentRequest extends ApiRequest {

    public ContentRequest(String key) {
        setName("CONTENT_BOX");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/content/boxes");
        addParam("key", key);
        if (AppPreferences.getInstance().getCountryId() != null) {
            addParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
        }
    }
}
