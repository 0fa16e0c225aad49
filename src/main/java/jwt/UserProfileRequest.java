package jwt;

import api.ApiRequest;

/**
 * GET user/jwt: the signed-in user's JWT (the session token goes in the X-App-Token header).
 */
public class UserProfileRequest extends ApiRequest {

    public UserProfileRequest() {
        setName("SERVICE_GET_JWT");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/user/jwt");
    }
}
