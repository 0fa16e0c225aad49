/*
 * Describes a GET asking whether a user exists, sending the email and the mobile as the "email"
 * and "mobile" query parameters.
 */
package app.userregister;

import api.ApiRequest;

public class RegisterCheckRequest extends ApiRequest {
    public RegisterCheckRequest(String email, String mobile) {
        setName("SERVICE_CHECK_REGISTER");
        setMethod("GET");
        setUrl("https://www.marketplace.example/api.php/v1/user/isregistered");
        addParam("email", email);
        addParam("mobile", mobile);
    }
}
