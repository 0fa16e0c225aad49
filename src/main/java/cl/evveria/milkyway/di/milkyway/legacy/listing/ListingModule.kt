/*
 * Provides the ad-insert local storage for an activity scope, backing the AdInsertLocalStorage
 * interface with a SharedPreferencesAdInsert built from the given Context.
 */
package cl.evveria.milkyway.di.milkyway.legacy.listing

import android.content.Context

import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdInsertLocalStorage
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.SharedPreferencesAdInsert
import com.oblera.scm.nextgenapp.di.scopes.PerActivity

class ListingModule {

    @PerActivity
    fun provideAdInsertLocalStorage(context: Context): AdInsertLocalStorage {
        return SharedPreferencesAdInsert(context)
    }
}
