/*
 * Injection component whose Factory builds an instance that supplies dependencies to an
 * AccountManager through inject.
 */
package com.oblera.scm.nextgenapp.backend.managers.legacy;

import com.oblera.scm.nextgenapp.backend.managers.AccountManager;

public interface LegacyLocalStorageComponent {

    void inject(final AccountManager accountManager);

    interface Factory {
        LegacyLocalStorageComponent create();
    }

}
