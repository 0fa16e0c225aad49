/*
 * Builds the use case objects over the repositories RepositoryModule provides, each from one
 * repository interface and as a new object per call. Several repository types feed more than one
 * use case. RequestedAdFieldsRepository backs four, AdsRepository backs hide and unhide, and
 * UserReportsRepository backs the plain and submit report use cases.
 */
package app.inject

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
import usecases.AdUnitIdsUseCase
import usecases.AdsCategoryUseCase
import usecases.HideAdUseCase
import usecases.UnHideAdUseCase
import usecases.BlockedUsersUseCase
import usecases.ContactMessagesUseCase
import usecases.ContentBoxesUseCase
import usecases.RelatedAdsUseCase
import usecases.RequestAdFieldFormsUseCase
import usecases.GetRequestedAdFieldsUseCase
import usecases.RequestAdFieldUseCase
import usecases.ClearRequestedAdFieldsUseCase
import usecases.SetRequestedAdFieldsUseCase
import usecases.SafeShoppingLinksUseCase
import usecases.LogOutCurrentUserUseCase
import usecases.UserReportsSubmitUseCase
import usecases.UserReportsUseCase
import usecases.DeleteCurrentUserUseCase

/**
 * Repository types are the interfaces bound in RepositoryModule: RequestedAdFieldsRepository is requested ad fields
 * and ContentBoxesRepository content boxes.
 */
object UseCaseModule {

    /**
     * Takes BlockedUsersRepository, whose data comes only from the remote source over ApiService.
     */
    fun provideBlockedUsersUseCase(
        blockedUsersRepository: BlockedUsersRepository,
    ): BlockedUsersUseCase =
        BlockedUsersUseCase(
            blockedUsersRepository = blockedUsersRepository,
        )

    /**
     * Four requested-ad-fields use cases are built over a RequestedAdFieldsRepository. Check each return type,
     * because the provider names do not match the classes they build.
     */
    fun provideClearRequestedAdFieldsUseCase(
        requestedAdFieldsRepository: RequestedAdFieldsRepository,
    ): ClearRequestedAdFieldsUseCase =
        ClearRequestedAdFieldsUseCase(
            requestedAdFieldsRepository = requestedAdFieldsRepository,
        )

    /**
     * Deleting the current user goes through UsersRepository, whose only source is remote.
     */
    fun provideDeleteCurrentUserUseCase(
        usersRepository: UsersRepository,
    ): DeleteCurrentUserUseCase =
        DeleteCurrentUserUseCase(
            usersRepository = usersRepository,
        )

    /**
     * Content boxes come through a repository that holds both a remote and a cached local source.
     */
    fun provideContentBoxesUseCase(
        contentBoxesRepository: ContentBoxesRepository,
    ): ContentBoxesUseCase =
        ContentBoxesUseCase(
            contentBoxesRepository = contentBoxesRepository,
        )

    /**
     * Related ads reach this use case through a remote-only repository.
     */
    fun provideRelatedAdsUseCase(
        relatedAdsRepository: RelatedAdsRepository,
    ): RelatedAdsUseCase =
        RelatedAdsUseCase(
            relatedAdsRepository = relatedAdsRepository,
        )

    /**
     * Categories travel from AdsCategoryFetcher through AdsCategoryRepositoryImpl to this use
     * case.
     */
    fun provideAdsCategoryUseCase(
        adsCategoryRepository: AdsCategoryRepository,
    ): AdsCategoryUseCase =
        AdsCategoryUseCase(
            adsCategoryRepository = adsCategoryRepository,
        )

    /**
     * Its repository sits on ReportFormRepositoryImpl, which holds a FormMapper.
     */
    fun provideUserReportsUseCase(
        userReportsRepository: UserReportsRepository,
    ): UserReportsUseCase =
        UserReportsUseCase(
            userReportsRepository = userReportsRepository,
        )

    /**
     * Forms reach this use case from the remote source with its FormMapper, and no local cache is
     * involved.
     */
    fun provideRequestAdFieldFormsUseCase(
        requestAdFieldFormsRepository: RequestAdFieldFormsRepository,
    ): RequestAdFieldFormsUseCase =
        RequestAdFieldFormsUseCase(
            requestAdFieldFormsRepository = requestAdFieldFormsRepository,
        )

    /**
     * One of the four use cases over RequestedAdFieldsRepository, which holds both a remote source
     * and a local store.
     */
    fun provideGetRequestedAdFieldsUseCase(
        requestedAdFieldsRepository: RequestedAdFieldsRepository,
    ): GetRequestedAdFieldsUseCase =
        GetRequestedAdFieldsUseCase(
            requestedAdFieldsRepository = requestedAdFieldsRepository,
        )

    /**
     * The only use case here whose provided dependency chain contains no ApiService, since links
     * come from the local MenuItemsSource.
     */
    fun provideSafeShoppingLinksUseCase(
        safeShoppingLinksRepository: SafeShoppingLinksRepository,
    ): SafeShoppingLinksUseCase =
        SafeShoppingLinksUseCase(
            safeShoppingLinksRepository = safeShoppingLinksRepository,
        )

    /**
     * Ad unit ids pass from AdUnitIdsRemoteDataSourceImpl through AdUnitIdsRepositoryImpl to here.
     */
    fun provideAdUnitIdsUseCase(
        adUnitIdsRepository: AdUnitIdsRepository,
    ): AdUnitIdsUseCase =
        AdUnitIdsUseCase(
            adUnitIdsRepository = adUnitIdsRepository,
        )

    /**
     * The delete and fetch use cases both take AdsRepository.
     */
    fun provideHideAdUseCase(
        adsRepository: AdsRepository,
    ): HideAdUseCase =
        HideAdUseCase(
            adsRepository = adsRepository,
        )

    /**
     * Logging out depends on SessionRepository, which combines LoginUtils-based remote sign-out
     * with local session clearing.
     */
    fun provideLogOutCurrentUserUseCase(
        sessionRepository: SessionRepository,
    ): LogOutCurrentUserUseCase =
        LogOutCurrentUserUseCase(
            sessionRepository = sessionRepository,
        )

    /**
     * Contact messages reach here through a remote-only repository over ApiService.
     */
    fun provideContactMessagesUseCase(
        contactMessagesRepository: ContactMessagesRepository,
    ): ContactMessagesUseCase =
        ContactMessagesUseCase(
            contactMessagesRepository = contactMessagesRepository,
        )

    /**
     * The submit use case and provideUserReportsUseCase both work over UserReportsRepository.
     */
    fun provideSubmitUserReportUseCase(
        userReportsRepository: UserReportsRepository,
    ): UserReportsSubmitUseCase =
        UserReportsSubmitUseCase(
            userReportsRepository = userReportsRepository,
        )

    /**
     * Another requested-ad-fields use case, on the same repository type as the get, set and clear
     * use cases.
     */
    fun provideRequestAdFieldUseCase(
        requestedAdFieldsRepository: RequestedAdFieldsRepository,
    ): RequestAdFieldUseCase =
        RequestAdFieldUseCase(
            requestedAdFieldsRepository = requestedAdFieldsRepository,
        )

    /**
     * Uses the same repository type as the other requested-ad-fields use cases; the local store
     * behind it uses an encoder and LocalStorage.
     */
    fun provideSetRequestedAdFieldsUseCase(
        requestedAdFieldsRepository: RequestedAdFieldsRepository,
    ): SetRequestedAdFieldsUseCase =
        SetRequestedAdFieldsUseCase(
            requestedAdFieldsRepository = requestedAdFieldsRepository,
        )

    /**
     * Counterpart of provideHideAdUseCase, taking the same AdsRepository type, whose remote source
     * is AdVisibilityRepositoryImpl.
     */
    fun provideUnHideAdUseCase(
        adsRepository: AdsRepository,
    ): UnHideAdUseCase =
        UnHideAdUseCase(
            adsRepository = adsRepository,
        )
}
