/*
 * Builds the same request as the forgot-password job, but posts it to the claim endpoint under its
 * own request name.
 */
package app.login.requests;

import com.renvarix.encuentra24.utils.LoginUtils;

import api.ApiRequest;

public class ForgotPasswordOlxJob extends ApiRequest {

    public ForgotPasswordOlxJob(String email){
        setName("SERVICE_FORGOT_PASSWD_OLX");
        setMethod("POST");
        setUrl("https://api.classifieds.example/api.php/v1/user/olxclaim");
        addParam(LoginUtils.getInstance().isFeatureLoginMobileEnabled() ? "emailormobile" : "email", email);
    }

}
