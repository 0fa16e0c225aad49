/*
 * Builds an uncached GET for one user's public profile, sending the numeric id as the userid query
 * parameter.
 */
package publicprofile;

import api.ApiRequest;

/**
 * GET user/profile: a user's public profile (ProfileParser).
 */
public class ProfileRequest extends ApiRequest {

    public ProfileRequest(long userId) {
        setName("GET_PUBLIC_PROFILE");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/user/profile");
        addParam("userid", String.valueOf(userId));
        setCacheEnabled(false);
    }
}
