/*
 * Builds a non-cached POST request that sends a contact message, with the sender's name, email,
 * message and the stored country id as body parameters.
 */
package app.contact;

import api.ApiRequest;

import app.bridge.AppPreferences;

public class ContactRequest extends ApiRequest {
    public ContactRequest(String name, String email, String id, String phone, String message,
                          boolean testing) {
        super();
        this.setName("SERVICE_POST_CONTACT");
        this.setMethod("POST");
        this.setUrl("https://www.marketplace.example/api.php/v1/user/contact");
        this.setCacheEnabled(false);
        this.putBodyParam("countryid", AppPreferences.getInstance().getCountryId());
        this.putBodyParam("fromname", name);
        this.putBodyParam("fromemail", email);
        // id and phone must be non-null; an empty string just leaves that parameter out of the
        // body.
        if (!id.isEmpty()) {
            this.putBodyParam("fromuserid", id);
        }
        if (!phone.isEmpty()) {
            this.putBodyParam("phone", phone);
        }
        this.putBodyParam("message", message);
        // israting is sent as 1 only when testing is true, and is left out otherwise.
        if (testing) {
            this.putBodyParam("israting", 1);
        }
    }
}
