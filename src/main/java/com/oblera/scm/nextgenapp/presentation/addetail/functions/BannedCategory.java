package com.oblera.scm.nextgenapp.presentation.addetail.functions;

/**
 * Singleton CategoryPolicy case; use INSTANCE, since the constructor is private.
 */
public final class BannedCategory extends CategoryPolicy {

    public static final BannedCategory INSTANCE;

    private BannedCategory() {
        super(null);
    }

    static {
        BannedCategory bannedCategory = new BannedCategory();
        INSTANCE = bannedCategory;
    }
}
