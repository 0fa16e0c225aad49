/*
 * Builds a LocalStorageManager from a Context and exposes that instance as LegacyLocalStorage.
 */
package cl.evveria.milkyway.di.milkyway.legacy.storage

import android.content.Context

import cl.evveria.legacy.storage.LegacyLocalStorage

import com.oblera.scm.nextgenapp.backend.managers.LocalStorageManager

class LegacyLocalStorageModule {

    fun provideLocalStorageManager(context: Context) = LocalStorageManager(context)

    /**
     * No wrapper is created; the manager itself is returned, typed as the interface.
     */
    fun provideLegacyLocalStorage(localStorageManager: LocalStorageManager): LegacyLocalStorage = localStorageManager
}
