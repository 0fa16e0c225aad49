/*
 * Builds an uncached GET for the user's emails; loginallowed=1 is added only when the flag is
 * true.
 */
package app.user.email2;

import api.ApiRequest;

public class UserEmailRequest extends ApiRequest {

    public UserEmailRequest(boolean loginallowed) {
        super();
        setName("USER_EMAIL");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/user/email");
        if (loginallowed)
            addParam("loginallowed",String.valueOf(1));
        setCacheEnabled(false);
    }
}
