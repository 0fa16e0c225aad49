/*
 * Joins the username and password with a colon, Base64-encodes the UTF-8 bytes and prefixes the
 * basic scheme to make an Authorization value.
 */
package com.oblera.scm.nextgenapp.models.internal;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Email and password, sent with HTTP basic authentication.
 */
public class BasicAuthToken extends AuthToken {
    private final String username;
    private final String password;

    public BasicAuthToken(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public String generateToken() {
        byte[] credentials = (username + ":" + password).getBytes(StandardCharsets.UTF_8);
        // NO_WRAP keeps the encoded text on one line, since a line break inside a header value
        // would split the header.
        return "Basic " + Base64.encodeToString(credentials, Base64.NO_WRAP);
    }
}
