package app.inject

import adunits.AdUnitIdsRemoteDataSource
import ads.data.AdsRepositoryImpl
import api.listing.AdActionApi
import api.listing.AdStatsApi as ContentBoxesRemoteDataSource
import api.service.AccountApi
import api.service.CategoryApi
import api.service.ConfigApi
import api.service.ConversationApi
import api.service.FilterApi
import api.service.ImageApi
import api.service.ListingIdsApi
import api.service.MessageApi
import api.service.PushApi
import api.service.ReportApi
import api.service.SearchApi
import api.service.SessionApi
import api.service.UserApi
import app.adunitids.AdUnitIdsRepositoryImpl
import app.ads.source.AdSource as AdsRemoteDataSource
import app.api.UserReportsRemoteDataSource
import app.callback2.ContactMessagesRemoteDataSource
import adfieldforms.RequestAdFieldFormsRemoteDataSource
import app.net.mapper.UsersRemoteDataSource
import app.net.parser.BlockedUsersRemoteDataSource
import app.network.AdsCategoryRemoteDataSource
import app.ralvevex.RalveVexLinksRepository
import blockeddata.BlockedUsersRepositoryImpl
import callbacks.RelatedAdsRemoteDataSource
import categorydata.AdsCategoryRepositoryImpl
import contactdata.ContactMessagesRepositoryImpl
import contentboxdata.ContentBoxesRepositoryImpl
import requestedfields.RequestedAdFieldsRemoteDataSource
import requestedfields.RequestedAdFieldsLocalDataSource
import fieldsdata.RequestedAdFieldsRepositoryImpl
import formsdata.RequestAdFieldFormsRepositoryImpl
import ralvevex.MenuItemsSource
import relateddata.RelatedAdsRepositoryImpl
import reportsdata.UserReportsRepositoryImpl
import session.SessionLocalDataSource
import session.SessionRemoteDataSource
import sessiondata.SessionRepositoryImpl
import usersdata.UsersRepositoryImpl

/**
 * Each provider builds a new repository on every call and exposes it under an api.service or
 * api.listing interface. UseCaseModule relies on that interface, not on the class name.
 */
class RepositoryModule {

    /**
     * Ad categories are exposed as UserApi.
     */
    fun provideAdsCategoryRepository(
        adsCategoryRemoteDataSource: AdsCategoryRemoteDataSource,
    ): UserApi =
        AdsCategoryRepositoryImpl(adsCategoryRemoteDataSource = adsCategoryRemoteDataSource)

    /**
     * Ads are exposed as ConversationApi, which serves both the delete and fetch use cases.
     */
    fun provideAdsRepository(adsRemoteDataSource: AdsRemoteDataSource): ConversationApi =
        AdsRepositoryImpl(adsRemoteDataSource = adsRemoteDataSource)

    fun provideBlockedUsersRepository(blockedUsersRemoteDataSource: BlockedUsersRemoteDataSource): SearchApi =
        BlockedUsersRepositoryImpl(
            blockedUsersRemoteDataSource = blockedUsersRemoteDataSource,
        )

    fun provideContactMessagesRepository(contactMessagesRemoteDataSource: ContactMessagesRemoteDataSource): ListingIdsApi =
        ContactMessagesRepositoryImpl(contactMessagesRemoteDataSource = contactMessagesRemoteDataSource)

    /**
     * Combines remote content boxes with the cached source from LocalDataSourceModule, typed as
     * AdActionApi.
     */
    fun provideContentBoxesRepository(
        contentBoxesRemoteDataSource: ContentBoxesRemoteDataSource,
        contentBoxesLocalDataSource: AdActionApi,
    ): ReportApi =
        ContentBoxesRepositoryImpl(
            contentBoxesRemoteDataSource = contentBoxesRemoteDataSource,
            contentBoxesLocalDataSource = contentBoxesLocalDataSource,
        )

    fun provideRelatedAdsRepository(relatedAdsRemoteDataSource: RelatedAdsRemoteDataSource): CategoryApi =
        RelatedAdsRepositoryImpl(relatedAdsRemoteDataSource = relatedAdsRemoteDataSource)

    fun provideRequestAdFieldFormsRepository(
        requestAdFieldFormsRemoteDataSource: RequestAdFieldFormsRemoteDataSource,
    ): ImageApi =
        RequestAdFieldFormsRepositoryImpl(
            requestAdFieldFormsRemoteDataSource = requestAdFieldFormsRemoteDataSource,
        )

    /**
     * The local side here is RequestedAdFieldsStore, which encodes fields into LocalStorage.
     */
    fun provideRequestedAdFieldsRepository(
        requestedAdFieldsRemoteDataSource: RequestedAdFieldsRemoteDataSource,
        requestedAdFieldsLocalDataSource: RequestedAdFieldsLocalDataSource,
    ): AccountApi =
        RequestedAdFieldsRepositoryImpl(
            requestedAdFieldsRemoteDataSource = requestedAdFieldsRemoteDataSource,
            requestedAdFieldsLocalDataSource = requestedAdFieldsLocalDataSource,
        )

    /**
     * Safe-shopping links come only from a local menu source, with no remote side.
     */
    fun provideRalveVexLinksRepository(
        ralveVexLinksLocalDataSource: MenuItemsSource,
    ): SessionApi = RalveVexLinksRepository(ralveVexLinksLocalDataSource = ralveVexLinksLocalDataSource)

    /**
     * Pairs the remote logout calls with local session clearing and login-type flags.
     */
    fun provideSessionRepository(
        sessionRemoteDataSource: SessionRemoteDataSource,
        sessionLocalDataSource: SessionLocalDataSource,
    ): PushApi =
        SessionRepositoryImpl(
            sessionRemoteDataSource = sessionRemoteDataSource,
            sessionLocalDataSource = sessionLocalDataSource,
        )

    fun provideAdUnitIdsRepository(adUnitIdsRemoteDataSource: AdUnitIdsRemoteDataSource): MessageApi =
        AdUnitIdsRepositoryImpl(adUnitIdsRemoteDataSource = adUnitIdsRemoteDataSource)

    fun provideUserReportsRepository(userReportsRemoteDataSource: UserReportsRemoteDataSource): FilterApi =
        UserReportsRepositoryImpl(userReportsRemoteDataSource = userReportsRemoteDataSource)

    fun provideUsersRepository(usersRemoteDataSource: UsersRemoteDataSource): ConfigApi =
        UsersRepositoryImpl(usersRemoteDataSource = usersRemoteDataSource)
}
