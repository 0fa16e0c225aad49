package com.oblera.scm.nextgenapp.backend.bus.messages;

import com.oblera.scm.nextgenapp.models.internal.AuthToken;

/**
 * Result of a social sign-in: the account's email and token, both null on failure.
 */
public class SocialSessionMessage implements Message {
    private final String mail;
    private final AuthToken token;

    public SocialSessionMessage(String mail, AuthToken token) {
        this.mail = mail;
        this.token = token;
    }

    public String getMail() {
        return mail;
    }

    public AuthToken getToken() {
        return token;
    }
}
