package com.oblera.scm.nextgenapp.presentation.adreply.validators;

public final class Failed extends AdReplyValidatorStatus {

    /**
     * The single shared instance, created once when the class loads.
     */
    public static final Failed INSTANCE;

    private Failed() {
        super(null);
    }

    static {
        Failed instance = new Failed();
        INSTANCE = instance;
    }
}
