/*
 * Result of the user phone call, carrying the UserPhone built by UserPhoneParser; phone is null
 * until set.
 */
package app.userphone;

import com.renvarix.encuentra24.model.UserPhone;

import api.ApiResponse;

public class UserPhoneResponse extends ApiResponse {
    private UserPhone phone;

    public void setPhone(UserPhone userPhone) {
        this.phone = userPhone;
    }

    public UserPhone getPhone() {
        return phone;
    }
}
