/*
 * Parses the public profile reply into a ProfileResponse, building a UserPublicProfile from the
 * whole JSON and its profile object, or handing errors to parseBody on an error status.
 */
package publicprofile;

import com.renvarix.encuentra24.model.UserPublicProfile;

import org.json.JSONObject;

import api.ResponseCache;
import util2.Logger;

/**
 * {"profile": {"id", "title", "verified", ...}, "businessimages": [...]}, or {"status": "error",
 * "errors": ...}.
 */
public class ProfileParser extends ResponseCache {

    @Override
    public ProfileResponse load(String data) {
        ProfileResponse response = new ProfileResponse();
        if (data == null) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(data);
            if ("error".equals(json.optString("status"))) {
                response.setOk(false);
                response.parseBody(json.opt("errors"));
            } else {
                // The model gets the whole reply alongside the profile object; a missing profile
                // throws, leaving the profile null and the response not ok.
                response.setProfile(new UserPublicProfile(json, json.getJSONObject("profile")));
                response.setOk(true);
            }
        } catch (Exception e) {
            Logger.error("Error while parsing the public profile: " + e.getMessage());
            response.setOk(false);
        }
        return response;
    }
}
