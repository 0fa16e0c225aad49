/*
 * Builds a password-reset POST carrying id, ts and tk with the new password, reusing the
 * forgot-password request name.
 */
package app.login.requests;

import api.ApiRequest;

public class ResetPasswordJob extends ApiRequest {

    public ResetPasswordJob(String id, String ts, String tk, String pass) {
        setName("SERVICE_FORGOT_PASSWD");
        setMethod("POST");
        setUrl("https://api.classifieds.example/api.php/v1/user/resetpassword");
        addParam("id", id);
        addParam("ts", ts);
        addParam("tk", tk);
        addParam("newpassword", pass);
    }

}
