/*
 * Dagger module that maps domain repository interfaces to their data-layer classes and the
 * favorite cache interface to its shared-preferences version. Each provider returns the injected
 * concrete object unchanged, so Dagger must be able to build that class itself. None of these
 * bindings is scoped, so each request gets whatever the concrete class's own scope gives.
 */
package com.oblera.scm.nextgenapp.di.repository

import com.oblera.scm.nextgenapp.data.repository.addetail.AdDetailDataRepository
import com.oblera.scm.nextgenapp.data.repository.config.ConfigDataRepository
import com.oblera.scm.nextgenapp.data.repository.favorites.FavoriteDataRepository
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.FavoriteCache
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.SharedPreferencesFavoriteCache
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.NotificationCenterDataRepository
import com.oblera.scm.nextgenapp.data.repository.profile.ProfileDataRepository
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository
import com.oblera.scm.nextgenapp.domain.repository.notificationcenter.NotificationCenterRepository
import com.oblera.scm.nextgenapp.domain.repository.profile.ProfileRepository
import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

    /**
     * Consumers ask for FavoriteRepository and get the FavoriteDataRepository instance passed in
     * here, with no wrapping.
     */
    @Provides
    fun provideFavoritesRepository(
        favoritesRepository: FavoriteDataRepository
    ): FavoriteRepository =
        favoritesRepository

    @Provides
    fun provideProfileRepository(
        profileDataRepository: ProfileDataRepository
    ): ProfileRepository = profileDataRepository

    @Provides
    @JvmName("provideNotificationCenterRepository\$NextgenAndroidApp_release")
    internal fun provideNotificationCenterRepository(
        notificationCenterDataRepository: NotificationCenterDataRepository
    ): NotificationCenterRepository = notificationCenterDataRepository

    @Provides
    fun provideConfigRepository(
        configDataRepository: ConfigDataRepository
    ): ConfigRepository = configDataRepository

    @Provides
    fun provideAdDetailRepository(
        adDetailDataRepository: AdDetailDataRepository
    ): AdDetailRepository = adDetailDataRepository

    /**
     * Code that depends on FavoriteCache receives the shared-preferences cache, so swapping
     * storage means changing only this binding.
     */
    @Provides
    fun provideFavoriteCache(
        sharedPreferencesFavoriteCache: SharedPreferencesFavoriteCache
    ): FavoriteCache = sharedPreferencesFavoriteCache
}
