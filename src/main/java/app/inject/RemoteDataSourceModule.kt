/*
 * Builds the network-facing data sources, each as a new object per call. All but the session
 * source wrap the ApiService, and some also take a mapper from MapperModule. The session source
 * instead drives third-party sign-out through LoginUtils and the application object.
 * RepositoryModule's providers take these interface types and wrap each source in a repository.
 */
package app.inject

import adunits.AdUnitIdsRemoteDataSource
import adunitsremote.AdUnitIdsRemoteDataSourceImpl
import api.listing.ContentBoxesRemoteDataSource
import app.ads.AdVisibilityRepositoryImpl
import app.ads.source.AdSource as AdsRemoteDataSource
import app.api.UserReportsRemoteDataSource
import app.api2.ApiService
import app.callback2.ContactMessagesRemoteDataSource
import adfieldforms.RequestAdFieldFormsRemoteDataSource
import app.formdata.RequestAdFieldFormsRemoteDataSourceImpl
import app.net.mapper.UsersRemoteDataSource
import app.net.parser.BlockedUsersRemoteDataSource
import app.network.AdsCategoryRemoteDataSource
import app.reportform.ReportFormRepositoryImpl
import app.requestedfields.AdFieldsRemoteDataSource
import blockedremote.BlockedUsersRemoteDataSourceImpl
import callbacks.RelatedAdsRemoteDataSource
import categoryremote.AdsCategoryFetcher
import com.renvarix.encuentra24.Encuentra24Application
import com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryDataMapper
import com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryTypeDataMapper
import com.renvarix.encuentra24.data.model.forms.mappers.FormMapper
import com.renvarix.encuentra24.data.model.relatedAds.mappers.RelatedAdsMapper
import com.renvarix.encuentra24.utils.LoginUtils
import contactremote.ContactMessagesRemoteDataSourceImpl
import contentboxes.RemoteContentBoxRepository
import requestedfields.RequestedAdFieldsRemoteDataSource
import relatedremote.RelatedAdsRemoteDataSourceImpl
import session.SessionRemoteDataSource
import usersremote.UsersRemoteDataSourceImpl

object RemoteDataSourceModule {

    /**
     * This is the only provider needing two mappers: AdsCategoryTypeDataMapper and
     * AdsCategoryDataMapper, both from MapperModule, with the latter built on Gson.
     */
    fun provideAdsCategoryRemoteDataSource(
        adsCategoryTypeDataMapper: AdsCategoryTypeDataMapper,
        adsCategoryDataMapper: AdsCategoryDataMapper,
        e24Service: ApiService,
    ): AdsCategoryRemoteDataSource =
        AdsCategoryFetcher(
            adsCategoryTypeDataMapper = adsCategoryTypeDataMapper,
            adsCategoryDataMapper = adsCategoryDataMapper,
            e24Service = e24Service,
        )

    /**
     * AdsRemoteDataSource is an import alias of AdSource. The object behind it is
     * AdVisibilityRepositoryImpl, which the hide and unhide use cases reach through AdsRepository.
     */
    fun provideAdsRemoteDataSource(e24Service: ApiService): AdsRemoteDataSource = AdVisibilityRepositoryImpl(e24Service = e24Service)

    fun provideBlockedUsersRemoteDataSource(e24Service: ApiService): BlockedUsersRemoteDataSource =
        BlockedUsersRemoteDataSourceImpl(e24Service = e24Service)

    fun provideContactMessagesRemoteDataSource(e24Service: ApiService): ContactMessagesRemoteDataSource =
        ContactMessagesRemoteDataSourceImpl(e24Service = e24Service)

    fun provideContentBoxesRemoteDataSource(e24Service: ApiService): ContentBoxesRemoteDataSource =
        RemoteContentBoxRepository(e24Service = e24Service)

    fun provideRelatedAdsRemoteDataSource(
        relatedAdsMapper: RelatedAdsMapper,
        e24Service: ApiService,
    ): RelatedAdsRemoteDataSource =
        RelatedAdsRemoteDataSourceImpl(
            relatedAdsMapper = relatedAdsMapper,
            e24Service = e24Service,
        )

    /**
     * Takes the same FormMapper type as provideUserReportsRemoteDataSource, under a different
     * parameter name.
     */
    fun provideRequestAdFieldFormsRemoteDataSource(
        requestAdFieldFormMapper: FormMapper,
        e24Service: ApiService,
    ): RequestAdFieldFormsRemoteDataSource =
        RequestAdFieldFormsRemoteDataSourceImpl(
            requestAdFieldFormMapper = requestAdFieldFormMapper,
            e24Service = e24Service,
        )

    /**
     * This is the remote half of the requested ad fields pair; RepositoryModule joins it with the
     * local store from LocalDataSourceModule.
     */
    fun provideRequestedAdFieldsRemoteDataSource(
        e24Service: ApiService,
    ): RequestedAdFieldsRemoteDataSource = AdFieldsRemoteDataSource(e24Service = e24Service)

    /**
     * The only provider here without ApiService; it needs the application object because Google
     * logout is called with it.
     */
    fun provideSessionRemoteDataSource(
        encuentra24Application: Encuentra24Application,
    ): SessionRemoteDataSource = SessionRemoteDataSourceImpl(
        loginUtils = LoginUtils.getInstance(),
        application = encuentra24Application,
    )

    /**
     * The ad unit id source calls the API service only and is wrapped by AdUnitIdsRepositoryImpl.
     */
    fun provideAdUnitIdsRemoteDataSource(e24Service: ApiService): AdUnitIdsRemoteDataSource =
        AdUnitIdsRemoteDataSourceImpl(e24Service = e24Service)

    /**
     * Returns ReportFormRepositoryImpl typed as the user reports remote source, and passes its
     * FormMapper argument as formMapper.
     */
    fun provideUserReportsRemoteDataSource(
        reportFormDataMapper: FormMapper,
        e24Service: ApiService,
    ): UserReportsRemoteDataSource = ReportFormRepositoryImpl(
        formMapper = reportFormDataMapper,
        e24Service = e24Service,
    )

    fun provideUsersRemoteDataSource(e24Service: ApiService): UsersRemoteDataSource =
        UsersRemoteDataSourceImpl(e24Service = e24Service)

    /**
     * Private, so only the SessionRemoteDataSource interface escapes. It stores no session state
     * of its own and forwards each call to LoginUtils.
     */
    private class SessionRemoteDataSourceImpl(
        private val loginUtils: LoginUtils,
        private val application: Encuentra24Application,
    ) : SessionRemoteDataSource {

        // No dispatcher switch occurs, so facebookLogout runs on the caller's coroutine thread.
        override suspend fun logoutFacebook() {
            loginUtils.facebookLogout()
        }

        override suspend fun logoutGoogle() {
            loginUtils.logoutGoogle(application)
        }
    }
}
