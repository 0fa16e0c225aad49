/*
 * Builds the on-device data sources, each as a new object per call. They are cached content boxes
 * over the service cache, requested ad fields stored through an encoder and LocalStorage, menu
 * items built over I18nStrings, and a session source over the LoginUtils instance.
 */
package app.inject

import account.menu.MenuItemsProvider
import api.listing.ContentBoxesLocalDataSource
import app.callback.E24ServiceCache
import app.callback.LocalStorage
import app.requestedfields.RequestedAdFieldsStore
import com.renvarix.encuentra24.data.model.requestedAdFields.encoders.RequestedAdFieldsEncoder
import com.renvarix.encuentra24.utils.LoginUtils
import contentboxes.CachedContentBoxRepository
import requestedfields.RequestedAdFieldsLocalDataSource
import i18n.I18nStrings
import safeshopping.MenuItemsSource
import session.SessionLocalDataSource

object LocalDataSourceModule {

    fun provideContentBoxesLocalDataSource(e24ServiceCache: E24ServiceCache): ContentBoxesLocalDataSource =
        CachedContentBoxRepository(e24ServiceCache = e24ServiceCache)

    fun provideRequestedAdFieldsLocalDataSource(
        requestedAdFieldsEncoder: RequestedAdFieldsEncoder,
        localStorage: LocalStorage,
    ): RequestedAdFieldsLocalDataSource =
        RequestedAdFieldsStore(
            requestedAdFieldsEncoder = requestedAdFieldsEncoder,
            localStorage = localStorage,
        )

    fun provideSafeShoppingLinksLocalDataSource(i18nStrings: I18nStrings): MenuItemsSource =
        MenuItemsProvider(i18nStrings = i18nStrings)

    fun provideSessionLocalDataSource(): SessionLocalDataSource =
        SessionLocalDataSourceImpl(
            loginUtils = LoginUtils.getInstance(),
        )

    /**
     * Kept private so callers reach login state only through SessionLocalDataSource; it holds no
     * state beyond the LoginUtils it forwards to.
     */
    private class SessionLocalDataSourceImpl(
        private val loginUtils: LoginUtils,
    ) : SessionLocalDataSource {

        override suspend fun clearSession() {
            loginUtils.removeUserData()
        }

        // No suspension or dispatcher switch happens here, so the flag is read on the calling
        // coroutine's thread.
        override suspend fun isFacebookLogin(): Boolean =
            loginUtils.isFacebookLogin

        override suspend fun isGoogleLogin(): Boolean =
            loginUtils.isGoogleLogin
    }
}
