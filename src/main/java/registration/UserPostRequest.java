/*
 * Builds an uncached POST that creates a user account. Country id and tac are set up front, and
 * device fields are added when an FCM token is stored. The setters add the user's details before
 * sending.
 */
package registration;

import android.provider.Settings;

import com.renvarix.encuentra24.Encuentra24Application;

import api.ApiRequest;

import app.bridge.AppPreferences;

public class UserPostRequest extends ApiRequest {
    public UserPostRequest() {
        super();

        setName("SERVICE_POST_USER");

        setMethod("POST");

        setUrl("https://www.marketplace.example/api.php/v1/user");

        setCacheEnabled(false);

        putBodyParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
        putBodyParam("tac", Boolean.TRUE);

        String regId = AppPreferences.getInstance().getFcmToken();
        // With a token, token and countryid are always added, and deviceid only when Android
        // returns an ANDROID_ID.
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

    /**
     * The same value fills both the field and its repeat, so the pair always matches.
     */
    public void setEmail(String email) {
        putBodyParam("email", email);
        putBodyParam("email_repeat", email);
    }

    public void setFirstName(String name) {
        putBodyParam("uf_fname", name);
    }

    public void setPassword(String password) {
        putBodyParam("pwd", password);
        putBodyParam("pwd_repeat", password);
    }

    public void setPhone(String phone) {
        putBodyParam("uf_phone", phone);
    }

    /**
     * Joins the area code and number with one space; for example, 507 and 61234567 become uf_phone
     * "507 61234567".
     */
    public void setAreaAndPhone(String phoneAreaCode, String phone) {
        setPhone(phoneAreaCode + " " + phone);
    }
}
