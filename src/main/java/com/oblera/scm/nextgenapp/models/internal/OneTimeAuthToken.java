package com.oblera.scm.nextgenapp.models.internal;

/**
 * A token a sign-in provider issued for one sign-in, sent under the provider's scheme.
 */
public class OneTimeAuthToken extends AuthToken {
    private final String token;
    private final Type type;

    public OneTimeAuthToken(String token, Type type) {
        this.token = token;
        this.type = type;
    }

    @Override
    public String generateToken() {
        return type.getScheme() + " " + token;
    }
}
