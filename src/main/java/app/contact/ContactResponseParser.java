/*
 * Turns a raw JSON response body into a ProfileResponse whose ok flag reports whether the status
 * field was "ok"; any other status hands the errors value to parseBody.
 */
package app.contact;

import publicprofile.ProfileResponse;

import org.json.JSONObject;

import api.ResponseCache;

import util2.Logger;

public class ContactResponseParser extends ResponseCache<ProfileResponse> {
    @Override
    public ProfileResponse load(String data) {
        ProfileResponse response = new ProfileResponse();
        // A null body returns a fresh ProfileResponse without calling setOk, so ok keeps whatever
        // value the response class starts with.
        if (data != null) {
            try {
                JSONObject jsonBody = new JSONObject(data);
                if (jsonBody.optString("status").equals("ok")) {
                    response.setOk(true);
                } else {
                    response.setOk(false);
                    response.parseBody(jsonBody.opt("errors"));
                }
            } catch (Exception e) {
                Logger.error("Error while parsing:" +
                        e.getMessage());
                e.printStackTrace();
                response.setOk(false);
            }
        }
        return response;
    }
}
