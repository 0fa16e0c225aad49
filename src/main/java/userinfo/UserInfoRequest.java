package userinfo;

import api.ApiRequest;

/**
 * GET user: the signed-in user (session from the X-App-Token header), read by UserParser.
 */
public class UserInfoRequest extends ApiRequest {

    public UserInfoRequest() {
        setName("USER_INFO");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/user");
        setCacheEnabled(false);
    }
}
