/*
 * Builds an uncached GET request for the phone list, adding the parameter loginallowed=1 only when
 * isLoginAllowed is true.
 */
package app.user.phone;

import api.ApiRequest;

public class PhoneListRequest extends ApiRequest {

    public PhoneListRequest(boolean isLoginAllowed) {
        setName("USER_PHONE_LIST");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/user/phone");
        if (isLoginAllowed) {
            addParam("loginallowed", String.valueOf(1));
        }
        setCacheEnabled(false);
    }

}
