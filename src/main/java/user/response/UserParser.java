/*
 * Parses a JSON body into a UserResponse. A status of "error" becomes a failed response built from
 * the errors field; any other body becomes a User.
 */
package user.response;

import com.renvarix.encuentra24.model.User;

import org.json.JSONObject;

import api.ResponseCache;

/**
 * Parses a response body into a user.
 */
public class UserParser extends ResponseCache {

    @Override
    public UserResponse load(String body) {
        UserResponse userResponse = new UserResponse();
        // With a null body the response is returned without ok or user being set here.
        if (body != null) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                // optString returns an empty string when status is missing, so bodies without
                // status take the success branch.
                if ("error".equals(jsonObject.optString("status"))) {
                    userResponse.setOk(false);
                    userResponse.parseBody(jsonObject.opt("errors"));
                } else {
                    //create the user
                    userResponse.setUser(new User(jsonObject));
                    userResponse.setOk(true);
                }
            } catch (Exception e) {
                // Malformed JSON or a failing User constructor marks the response not ok instead
                // of throwing.
                e.printStackTrace();
                userResponse.setOk(false);
            }
        }
        return userResponse;
    }

}
