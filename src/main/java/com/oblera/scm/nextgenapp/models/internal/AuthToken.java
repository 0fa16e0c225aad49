package com.oblera.scm.nextgenapp.models.internal;

/**
 * Credentials of a sign-in, as the value of an Authorization header.
 */
public abstract class AuthToken {

    /**
     * The provider that issued a one-time token, and the scheme its header value takes.
     */
    public enum Type {
        FACEBOOK("Facebook");

        private final String scheme;

        Type(String scheme) {
            this.scheme = scheme;
        }

        public String getScheme() {
            return scheme;
        }
    }

    public abstract String generateToken();
}
