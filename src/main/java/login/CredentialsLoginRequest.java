package login;

import api.ApiRequest;

/**
 * POST user/login with e-mail (or phone) and password; the reply is the user, read by UserParser.
 */
public class CredentialsLoginRequest extends ApiRequest {

    public CredentialsLoginRequest(String email, String password) {
        setName("SERVICE_LOGIN");
        setMethod("POST");
        setUrl("https://www.classifieds.example/api.php/v1/user/login");
        putBodyParam("email", email);
        putBodyParam("password", password);
        setCacheEnabled(false);
    }
}
