/*
 * Builds a forgot-password POST; the address goes as emailormobile when mobile login is enabled,
 * otherwise as email.
 */
package app.login.requests;

import com.renvarix.encuentra24.utils.LoginUtils;

import api.ApiRequest;

public class ForgotPasswordJob extends ApiRequest {

    public ForgotPasswordJob(String email){
        setName("SERVICE_FORGOT_PASSWD");
        setMethod("POST");
        setUrl("https://api.classifieds.example/api.php/v1/user/forgot");
        addParam(LoginUtils.getInstance().isFeatureLoginMobileEnabled() ? "emailormobile" : "email", email);
    }

}
