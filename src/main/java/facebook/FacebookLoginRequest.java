/*
 * Builds an uncached POST that signs in with a Facebook access token, which is sent as the "at"
 * body parameter.
 */
package facebook;

import android.provider.Settings;

import com.renvarix.encuentra24.Encuentra24Application;

import api.ApiRequest;

import app.bridge.AppPreferences;

public class FacebookLoginRequest extends ApiRequest {
    public FacebookLoginRequest(String accessToken) {
        super();

        setName("SERVICE_FACEBOOK_LOGIN");

        setMethod("POST");

        setUrl("https://www.marketplace.example/api.php/v1/user/facebook");

        setCacheEnabled(false);

        String fbToken = accessToken;
        putBodyParam("at", fbToken);

        String regId = AppPreferences.getInstance().getFcmToken();
        // Device fields are sent only when AppPreferences holds an FCM token. With a token, token
        // and countryid are always added, and deviceid only when Android returns an ANDROID_ID.
        if (regId != null) {
            putBodyParam("token", regId);
            String deviceId = Settings.Secure.getString(Encuentra24Application.getAppContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (deviceId != null) {
                putBodyParam("deviceid", deviceId);
            }
            putBodyParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
        }
    }
}
