package phonedelete;

import api.ApiRequest;

/**
 * DELETE user/phone: removes one of the user's phone numbers.
 */
public class DeletePhoneRequest extends ApiRequest {

    public DeletePhoneRequest(String numberId) {
        setName("USER_PHONE_DELETE");
        setMethod("DELETE");
        setUrl("https://www.classifieds.example/api.php/v1/user/phone");
        addParam("id", numberId);
        setCacheEnabled(false);
    }
}
