/*
 * Builds an uncached PUT request that carries the new email as a body parameter; setLogin adds
 * cmd=setlogin to the same body.
 */
package app.user.email;

import api.ApiRequest;

/**
 * Simple request to change email account
 */
public class EmailChangeRequest extends ApiRequest {

    public EmailChangeRequest(String email) {
        setName("USER_EMAIL_EDIT");
        setMethod("PUT");
        setUrl("https://www.classifieds.example/api.php/v1/user/email");
        putBodyParam("email", email);
        setCacheEnabled(false);
    }

    public void setLogin() {
        putBodyParam("cmd", "setlogin");
    }
}
