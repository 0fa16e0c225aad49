package phoneactions;

import api.ApiRequest;

/**
 * PUT user/phone: one action on a phone number (send a confirmation code, confirm it with the code,
 * make it the login phone, make it the default phone); the reply is the phone (UserPhoneParser).
 */
public class PhoneRequest extends ApiRequest {

    public PhoneRequest(String numberId) {
        setName("USER_PHONE_EDIT");
        setMethod("PUT");
        setUrl("https://www.classifieds.example/api.php/v1/user/phone");
        putBodyParam("id", numberId);
        setCacheEnabled(false);
    }

    public void requestConfirmation() {
        putBodyParam("cmd", "sendcode");
    }

    public void submitCode(String code) {
        putBodyParam("cmd", "confirm");
        putBodyParam("code", code);
    }

    public void setLogin() {
        putBodyParam("cmd", "setlogin");
    }

    public void setDefault() {
        putBodyParam("cmd", "setdefault");
    }
}
