package deeplink;

/**
 * The URL_INFO call: asks the server which screen a web link of the site stands for.
 */
public class ApiRequest extends api.ApiRequest {
    public ApiRequest(String url) {
        setName("URL_INFO");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/content/urlinfo");
        addParam("url", url);
    }
}
