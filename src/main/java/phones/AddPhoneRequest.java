package phones;

import api.ApiRequest;

/**
 * POST user/phone: adds a phone number to the user; the reply is the new phone (UserPhoneParser).
 */
public class AddPhoneRequest extends ApiRequest {

    public AddPhoneRequest(String phoneNumber) {
        setName("USER_PHONE_ADD");
        setMethod("POST");
        setUrl("https://www.classifieds.example/api.php/v1/user/phone");
        putBodyParam("phone", phoneNumber);
        setCacheEnabled(false);
    }
}
