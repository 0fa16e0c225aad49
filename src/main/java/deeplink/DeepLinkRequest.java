package deeplink;

import api.ApiRequest;

/**
 * GET content/urlinfo: which screen a web address of the site opens (the "URL_INFO" call).
 */
public class DeepLinkRequest extends ApiRequest {

    public DeepLinkRequest(String url) {
        setName("URL_INFO");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/content/urlinfo");
        addParam("url", url);
    }
}
