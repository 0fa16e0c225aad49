/*
 * Sends client credentials in the request body instead of headers: getRequestParameters returns
 * client_id and the stored secret as client_secret, and getRequestHeaders returns null. A null
 * secret is rejected in the constructor.
 */
package app.openid.auth;

import com.paypal.openid.ClientAuthentication;

import java.util.HashMap;
import java.util.Map;

public class SecretPostAuth implements ClientAuthentication {

    private String mClientSecret;

    public SecretPostAuth(String clientSecret) {
        mClientSecret = (String) Preconditions.requireNonNull(clientSecret, "clientSecret cannot be null");
    }

    @Override
    public final Map getRequestHeaders(String clientId) {
        return null;
    }

    @Override
    public final Map getRequestParameters(String clientId) {
        Map body = new HashMap<>();
        body.put("client_id", clientId);
        body.put("client_secret", mClientSecret);
        return body;
    }

}
