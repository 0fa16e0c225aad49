package session;

import api.ApiRequest;

/**
 * POST user/logout: ends the session and unsubscribes the device's push token.
 */
public class LogoutRequest extends ApiRequest {

    public LogoutRequest(String token, String deviceId) {
        setName("SERVICE_LOGOUT");
        setMethod("POST");
        setUrl("https://www.classifieds.example/api.php/v1/user/logout");
        putBodyParam("token", token);
        if (deviceId != null) {
            putBodyParam("deviceid", deviceId);
        }
        setCacheEnabled(false);
    }
}
