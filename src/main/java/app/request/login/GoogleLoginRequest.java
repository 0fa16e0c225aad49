/*
 * Describes an uncached GET that exchanges a Google sign-in code with the backend. The instance
 * initialiser fixes name, method and URL before the constructor adds parameters.
 */
package app.request.login;

import android.provider.Settings;

import com.renvarix.encuentra24.Encuentra24Application;

import api.ApiRequest;

import app.bridge.AppPreferences;

public class GoogleLoginRequest extends ApiRequest {

    {
        setName("SERVICE_GOOGLE_LOGIN");

        setMethod("GET");

        setUrl("https://www.classifieds.example/api.php/v1/user/google");

        setCacheEnabled(false);
    }

    public GoogleLoginRequest(final String code) {

        addParam("code", code);

        final String token = AppPreferences.getInstance().getFcmToken();

        // Without a stored push token only the code is sent; deviceid and countryid are skipped
        // too.
        if (token != null) {

            addParam("token", token);

            final String androidId = Settings.Secure.getString(Encuentra24Application.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);

            // ANDROID_ID can be null, in which case deviceid is left out.
            if (androidId != null) {

                addParam("deviceid", androidId);
            }

            addParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
        }
    }
}
