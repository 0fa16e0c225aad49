package fieldrequests;

import api.ApiRequest;

/**
 * GET user/fields: the profile fields the user can edit (UserFieldsParser).
 */
public class UserFieldsRequest extends ApiRequest {

    public UserFieldsRequest() {
        setName("USER_FIELDS");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/user/fields");
        setCacheEnabled(false);
    }
}
