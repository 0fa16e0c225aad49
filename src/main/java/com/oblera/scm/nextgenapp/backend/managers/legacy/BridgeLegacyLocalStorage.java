package com.oblera.scm.nextgenapp.backend.managers.legacy;

import cl.evveria.user.account.model.AccountModel;

/**
 * Legacy bridge that converts the old {@link AccountModel} objects loaded from the
 * custom local storage into their legacy authorized account representation.
 *
 * @see cl.evveria.user.account.model.AccountModel
 */
public final class BridgeLegacyLocalStorage {

    public BridgeLegacyLocalStorage() {
    }

    /**
     * Verifies if a loaded object is an {@link AccountModel} and, if so, maps it to
     * its legacy authorized account representation.
     *
     * @param loadedModel The model loaded from the custom local storage.
     * @param <T> Generic parameter that can store all kinds of objects.
     */
    public final <T> T verifyLegacyAccountModels(final T loadedModel) {
        // Only AccountModel instances are replaced. Every other loaded object is returned
        // unchanged, so all loads can pass through here.
        if (loadedModel instanceof AccountModel) {
            // Unchecked cast: the caller's T must accept the legacy account type, otherwise the
            // ClassCastException appears where the result is used.
            return (T) LegacyAccountMappersKt.toLegacyAuthorizedAccount((AccountModel) loadedModel);
        }

        return loadedModel;
    }

}
