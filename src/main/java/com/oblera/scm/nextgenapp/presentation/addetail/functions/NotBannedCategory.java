package com.oblera.scm.nextgenapp.presentation.addetail.functions;

/**
 * Singleton CategoryPolicy case; use INSTANCE, since the constructor is private.
 */
public final class NotBannedCategory extends CategoryPolicy {

    public static final NotBannedCategory INSTANCE;

    private NotBannedCategory() {
        super(null);
    }

    static {
        NotBannedCategory notBannedCategory = new NotBannedCategory();
        INSTANCE = notBannedCategory;
    }
}
