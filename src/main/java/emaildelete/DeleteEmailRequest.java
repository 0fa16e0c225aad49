package emaildelete;

import api.ApiRequest;

/**
 * DELETE user/email: removes one of the user's e-mail addresses.
 */
public class DeleteEmailRequest extends ApiRequest {

    public DeleteEmailRequest(String email) {
        setName("USER_EMAIL_DELETE");
        setMethod("DELETE");
        setUrl("https://www.classifieds.example/api.php/v1/user/email");
        addParam("email", email);
        setCacheEnabled(false);
    }
}
