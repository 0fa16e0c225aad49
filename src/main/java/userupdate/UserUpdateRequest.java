package userupdate;

import java.util.Map;

import api.ApiRequest;

/**
 * PUT user: saves the edited profile fields; the reply is the user (UserParser).
 */
public class UserUpdateRequest extends ApiRequest {

    public UserUpdateRequest(Map fields) {
        setName("SERVICE_PUT_USER");
        setMethod("PUT");
        setUrl("https://www.classifieds.example/api.php/v1/user");
        setBody(fields);
        setCacheEnabled(false);
    }
}
