package deeplink;

import com.renvarix.encuentra24.model.DeepLink;

import api.ApiResponse;

/**
 * The screen a link stands for, as a DeepLink, or null when the server knows none.
 */
public class DeepLinkResponse extends ApiResponse {
    private DeepLink deepLink;

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(DeepLink deepLink) {
        this.deepLink = deepLink;
    }
}
