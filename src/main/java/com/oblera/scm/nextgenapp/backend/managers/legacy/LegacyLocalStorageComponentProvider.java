package com.oblera.scm.nextgenapp.backend.managers.legacy;

/**
 * Lets callers obtain a LegacyLocalStorageComponent without knowing how it is built.
 */
public interface LegacyLocalStorageComponentProvider {

    /**
     * Provides an implementation of {@link LegacyLocalStorageComponent}.
     */
    LegacyLocalStorageComponent provideLegacyLocalStorageComponent();

}
