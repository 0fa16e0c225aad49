/*
 * Sends only the client id as credentials, with no secret. The Authorization header carries Basic
 * with the Base64 of the id alone, a client_id header repeats the id, and the request parameters
 * carry client_id too.
 */
package app.openid.auth;

import android.util.Base64;

import com.paypal.openid.ClientAuthentication;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An implementation of {@link ClientAuthentication} that provides client id as basic authentication
 * user.
 */
public class ClientIdAuth implements ClientAuthentication {

    /**
     * Holds no state, so one shared instance serves every call, and the private constructor keeps
     * it the only one.
     */
    public static final ClientIdAuth INSTANCE = new ClientIdAuth();

    private ClientIdAuth() { }

    @Override
    public Map getRequestHeaders(String clientId) {
        String token = clientId;
        token = Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);
        Map headers = new HashMap<>();
        headers.put("Authorization", "Basic " + token);
        headers.put("client_id", clientId);
        return headers;
    }

    @Override
    public Map getRequestParameters(String clientId) {
        return Collections.singletonMap("client_id", clientId);
    }

}
