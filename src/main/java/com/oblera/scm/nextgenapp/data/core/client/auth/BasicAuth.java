package com.oblera.scm.nextgenapp.data.core.client.auth;

import android.util.Base64;

import com.oblera.scm.nextgenapp.data.core.client.ClientConstants;

public class BasicAuth implements Authorization {

    private String email;
    private String password;

    public BasicAuth(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Both email and password must be non-null and non-empty.
     */
    private boolean isAuthorized() {
        return email != null && !email.isEmpty() && password != null && !password.isEmpty();
    }

    @Override
    public String getAuthorization() {
        // The value is the "Basic" constant, a space and the Base64 of email:password, with no line
        // wrapping. Otherwise null.
        if (isAuthorized()) {
            return ClientConstants.Header.KEY_AUTH_BASIC + " " + Base64.encodeToString((email + ":" + password).getBytes(),
                    Base64.NO_WRAP);
        }

        return null;
    }
}
