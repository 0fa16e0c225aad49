package deeplink;

import com.renvarix.encuentra24.model.DeepLink;

import api.ApiResponse;

/**
 * The screen a link opens; null when the reply named none.
 */
public class DeepLinkResponse extends ApiResponse {

    private DeepLink deepLink;

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public DeepLink getResult() {
        return deepLink;
    }

    public void setDeepLink(DeepLink deepLink) {
        this.deepLink = deepLink;
    }
}
