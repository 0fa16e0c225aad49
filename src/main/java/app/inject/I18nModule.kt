/*
 * Builds the I18nStrings implementation over the application object, which LocalDataSourceModule
 * passes to the menu items provider.
 */
package app.inject

import com.renvarix.encuentra24.Encuentra24Application
import i18n.I18nStrings
import i18n.android.I18nStringsImpl

class I18nModule {

    fun provideI18nStrings(
        encuentra24Application: Encuentra24Application,
    ): I18nStrings = I18nStringsImpl(encuentra24Application = encuentra24Application)
}
