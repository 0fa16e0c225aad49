/*
 * Parses the user phone reply: a "status" of "error" marks the response failed and hands "errors"
 * to parseBody, while any other status builds a UserPhone from the "data" object.
 */
package app.userphone;

import com.renvarix.encuentra24.model.UserPhone;

import org.json.JSONObject;

import api.ResponseCache;

import util2.Logger;

public class UserPhoneParser extends ResponseCache {
    @Override
    public UserPhoneResponse load(String response) {
        UserPhoneResponse userPhoneResponse = new UserPhoneResponse();
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                if ("error".equals(json.optString("status"))) {
                    userPhoneResponse.setOk(false);
                    userPhoneResponse.parseBody(json.opt("errors"));
                } else {
                    // getJSONObject throws when "data" is missing or not an object, and the catch
                    // then logs the error and marks the response not ok. A null response is
                    // returned new, with ok never set.
                    userPhoneResponse.setPhone(new UserPhone(json.getJSONObject("data")));
                    userPhoneResponse.setOk(true);
                }
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append("Error while parsing UserPhoneList Option:");
                sb.append(e.getMessage());
                Logger.error(sb.toString());
                e.printStackTrace();
                userPhoneResponse.setOk(false);
            }
        }
        return userPhoneResponse;
    }
}
