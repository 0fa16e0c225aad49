package deeplink;

/**
 * The URL_INFO request under the name some screens import.
 */
public class ApiRequest extends DeepLinkRequest {

    public ApiRequest(String url) {
        super(url);
    }
}
