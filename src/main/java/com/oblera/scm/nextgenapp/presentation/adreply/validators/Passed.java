package com.oblera.scm.nextgenapp.presentation.adreply.validators;

public final class Passed extends AdReplyValidatorStatus {

    /**
     * The single shared instance, created once when the class loads.
     */
    public static final Passed INSTANCE;

    private Passed() {
        super(null);
    }

    static {
        Passed instance = new Passed();
        INSTANCE = instance;
    }
}
