package credentials;

import api.ApiRequest;

/**
 * POST user/password: changes the password; the reply is the user (UserParser), handled as
 * SERVICE_POST_USER.
 */
public class UserCredentialsRequest extends ApiRequest {

    public UserCredentialsRequest(String oldPassword, String newPassword) {
        setName("SERVICE_POST_USER");
        setMethod("POST");
        setUrl("https://www.classifieds.example/api.php/v1/user/password");
        putBodyParam("oldpassword", oldPassword);
        putBodyParam("password", newPassword);
        setCacheEnabled(false);
    }
}
