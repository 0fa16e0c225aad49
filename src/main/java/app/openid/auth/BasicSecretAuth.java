/*
 * Authenticates with HTTP Basic credentials. The client id and the stored secret are joined with a
 * colon and Base64-encoded without line breaks into an Authorization header, and no request
 * parameters are added.
 */
package app.openid.auth;

import android.util.Base64;

import com.paypal.openid.ClientAuthentication;

import java.util.Collections;
import java.util.Map;

public class BasicSecretAuth implements ClientAuthentication {

    private String mClientSecret;

    /**
     * Constructs a new Basic secret auth with the given client secret.
     */
    public BasicSecretAuth(String clientSecret) {
        // A null secret fails here with NullPointerException.
        mClientSecret = (String) Preconditions.requireNonNull(clientSecret, "mClientSecret cannot be null");
    }

    @Override
    public final Map getRequestHeaders(String clientId) {
        String token = clientId + ":" + mClientSecret;
        token = Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);
        return Collections.singletonMap("Authorization", "Basic " + token);
    }

    @Override
    public final Map getRequestParameters(String clientId) {
        return null;
    }

}
