/*
 * Turns data sources into the repository interfaces that UseCaseModule consumes, creating one new
 * implementation per call. Most repositories wrap a single remote source. Requested ad fields,
 * sessions and content boxes each combine a remote and a local source, and safe-shopping links use
 * only a local menu source. Providers are instance methods, so the module has to be instantiated
 * before use.
 */
package app.inject

import adunits.AdUnitIdsRemoteDataSource
import ads.data.AdsRepositoryImpl
import api.listing.ContentBoxesLocalDataSource
import api.listing.ContentBoxesRemoteDataSource
import api.service.RequestedAdFieldsRepository
import api.service.RelatedAdsRepository
import api.service.UsersRepository
import api.service.AdsRepository
import api.service.UserReportsRepository
import api.service.RequestAdFieldFormsRepository
import api.service.ContactMessagesRepository
import api.service.AdUnitIdsRepository
import api.service.SessionRepository
import api.service.ContentBoxesRepository
import api.service.BlockedUsersRepository
import api.service.SafeShoppingLinksRepository
import api.service.AdsCategoryRepository
import app.adunitids.AdUnitIdsRepositoryImpl
import app.ads.source.AdSource as AdsRemoteDataSource
import app.api.UserReportsRemoteDataSource
import app.callback2.ContactMessagesRemoteDataSource
import adfieldforms.RequestAdFieldFormsRemoteDataSource
import app.net.mapper.UsersRemoteDataSource
import app.net.parser.BlockedUsersRemoteDataSource
import app.network.AdsCategoryRemoteDataSource
import app.safeshopping.SafeShoppingLinksRepositoryImpl
import blockeddata.BlockedUsersRepositoryImpl
import callbacks.RelatedAdsRemoteDataSource
import categorydata.AdsCategoryRepositoryImpl
import contactdata.ContactMessagesRepositoryImpl
import contentboxdata.ContentBoxesRepositoryImpl
import requestedfields.RequestedAdFieldsRemoteDataSource
import requestedfields.RequestedAdFieldsLocalDataSource
import fieldsdata.RequestedAdFieldsRepositoryImpl
import formsdata.RequestAdFieldFormsRepositoryImpl
import safeshopping.MenuItemsSource
import relateddata.RelatedAdsRepositoryImpl
import reportsdata.UserReportsRepositoryImpl
import session.SessionLocalDataSource
import session.SessionRemoteDataSource
import sessiondata.SessionRepositoryImpl
import usersdata.UsersRepositoryImpl

class RepositoryModule {

    /**
     * Ad categories are exposed as AdsCategoryRepository.
     */
    fun provideAdsCategoryRepository(
        adsCategoryRemoteDataSource: AdsCategoryRemoteDataSource,
    ): AdsCategoryRepository =
        AdsCategoryRepositoryImpl(adsCategoryRemoteDataSource = adsCategoryRemoteDataSource)

    /**
     * Ads are exposed as AdsRepository, which serves both the delete and fetch use cases.
     */
    fun provideAdsRepository(adsRemoteDataSource: AdsRemoteDataSource): AdsRepository =
        AdsRepositoryImpl(adsRemoteDataSource = adsRemoteDataSource)

    /**
     * Blocked users get only a remote source, built over ApiService in RemoteDataSourceModule.
     */
    fun provideBlockedUsersRepository(blockedUsersRemoteDataSource: BlockedUsersRemoteDataSource): BlockedUsersRepository =
        BlockedUsersRepositoryImpl(
            blockedUsersRemoteDataSource = blockedUsersRemoteDataSource,
        )

    /**
     * This has the same single-source shape as blocked users; ContactMessagesUseCase is its only
     * consumer in UseCaseModule.
     */
    fun provideContactMessagesRepository(contactMessagesRemoteDataSource: ContactMessagesRemoteDataSource): ContactMessagesRepository =
        ContactMessagesRepositoryImpl(contactMessagesRemoteDataSource = contactMessagesRemoteDataSource)

    /**
     * Combines remote content boxes with the cached source from LocalDataSourceModule, typed as
     * ContentBoxesLocalDataSource.
     */
    fun provideContentBoxesRepository(
        contentBoxesRemoteDataSource: ContentBoxesRemoteDataSource,
        contentBoxesLocalDataSource: ContentBoxesLocalDataSource,
    ): ContentBoxesRepository =
        ContentBoxesRepositoryImpl(
            contentBoxesRemoteDataSource = contentBoxesRemoteDataSource,
            contentBoxesLocalDataSource = contentBoxesLocalDataSource,
        )

    /**
     * The remote source behind this receives RelatedAdsMapper, which MapperModule builds with
     * Gson.
     */
    fun provideRelatedAdsRepository(relatedAdsRemoteDataSource: RelatedAdsRemoteDataSource): RelatedAdsRepository =
        RelatedAdsRepositoryImpl(relatedAdsRemoteDataSource = relatedAdsRemoteDataSource)

    /**
     * Forms come from the remote source only, which was given a FormMapper in
     * RemoteDataSourceModule.
     */
    fun provideRequestAdFieldFormsRepository(
        requestAdFieldFormsRemoteDataSource: RequestAdFieldFormsRemoteDataSource,
    ): RequestAdFieldFormsRepository =
        RequestAdFieldFormsRepositoryImpl(
            requestAdFieldFormsRemoteDataSource = requestAdFieldFormsRemoteDataSource,
        )

    /**
     * Pairs the remote AdFieldsRemoteDataSource with the local RequestedAdFieldsStore. Four use
     * cases in UseCaseModule (get, set, clear and request) depend on this one repository type.
     */
    fun provideRequestedAdFieldsRepository(
        requestedAdFieldsRemoteDataSource: RequestedAdFieldsRemoteDataSource,
        requestedAdFieldsLocalDataSource: RequestedAdFieldsLocalDataSource,
    ): RequestedAdFieldsRepository =
        RequestedAdFieldsRepositoryImpl(
            requestedAdFieldsRemoteDataSource = requestedAdFieldsRemoteDataSource,
            requestedAdFieldsLocalDataSource = requestedAdFieldsLocalDataSource,
        )

    /**
     * The only repository with no remote source: its data comes from MenuItemsProvider, which is
     * constructed over I18nStrings.
     */
    fun provideSafeShoppingLinksRepository(
        safeShoppingLinksLocalDataSource: MenuItemsSource,
    ): SafeShoppingLinksRepository = SafeShoppingLinksRepositoryImpl(safeShoppingLinksLocalDataSource = safeShoppingLinksLocalDataSource)

    /**
     * Pairs remote sign-out (Facebook and Google through LoginUtils) with local session clearing
     * and login-type checks; LogOutCurrentUserUseCase is its consumer.
     */
    fun provideSessionRepository(
        sessionRemoteDataSource: SessionRemoteDataSource,
        sessionLocalDataSource: SessionLocalDataSource,
    ): SessionRepository =
        SessionRepositoryImpl(
            sessionRemoteDataSource = sessionRemoteDataSource,
            sessionLocalDataSource = sessionLocalDataSource,
        )

    /**
     * Ad unit ids come from the remote source only, and AdUnitIdsUseCase takes the result.
     */
    fun provideAdUnitIdsRepository(adUnitIdsRemoteDataSource: AdUnitIdsRemoteDataSource): AdUnitIdsRepository =
        AdUnitIdsRepositoryImpl(adUnitIdsRemoteDataSource = adUnitIdsRemoteDataSource)

    /**
     * Its remote source is ReportFormRepositoryImpl; both UserReportsUseCase and
     * UserReportsSubmitUseCase take this repository type.
     */
    fun provideUserReportsRepository(userReportsRemoteDataSource: UserReportsRemoteDataSource): UserReportsRepository =
        UserReportsRepositoryImpl(userReportsRemoteDataSource = userReportsRemoteDataSource)

    /**
     * Wraps the remote users source; DeleteCurrentUserUseCase is its consumer in UseCaseModule.
     */
    fun provideUsersRepository(usersRemoteDataSource: UsersRemoteDataSource): UsersRepository =
        UsersRepositoryImpl(usersRemoteDataSource = usersRemoteDataSource)
}
