package app.inject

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
import usecases.AdUnitIdsUseCase
import usecases.AdsCategoryUseCase
import usecases.AdsDeleteUseCase
import usecases.AdsFetchUseCase
import usecases.BlockedUsersUseCase
import usecases.ContactMessagesUseCase
import usecases.ContentBoxesUseCase
import usecases.RelatedAdsUseCase
import usecases.RequestAdFieldFormsUseCase
import usecases.GetRequestedAdFieldsUseCase
import usecases.RequestAdFieldUseCase
import usecases.ClearRequestedAdFieldsUseCase
import usecases.SetRequestedAdFieldsUseCase
import usecases.RalveVexLinksUseCase
import usecases.SessionUseCase
import usecases.UserReportsSubmitUseCase
import usecases.UserReportsUseCase
import usecases.UsersUseCase

/**
 * Repository types are the interfaces bound in RepositoryModule: SearchApi is blocked users and
 * AccountApi is requested ad fields. ConversationApi is ads, ConfigApi users, ReportApi content
 * boxes and CategoryApi related ads. UserApi is ad categories, FilterApi user reports and ImageApi
 * request-ad-field forms. SessionApi is safe-shopping links, MessageApi ad unit ids, PushApi
 * session and ListingIdsApi contact messages.
 */
object UseCaseModule {

    fun provideBlockedUsersUseCase(
        blockedUsersRepository: SearchApi,
    ): BlockedUsersUseCase =
        BlockedUsersUseCase(
            blockedUsersRepository = blockedUsersRepository,
        )

    /**
     * Four requested-ad-fields use cases are built over an AccountApi. Check each return type,
     * because the provider names do not match the classes they build.
     */
    fun provideClearRequestedAdFieldsUseCase(
        requestedAdFieldsRepository: AccountApi,
    ): ClearRequestedAdFieldsUseCase =
        ClearRequestedAdFieldsUseCase(
            requestedAdFieldsRepository = requestedAdFieldsRepository,
        )

    fun provideUsersUseCase(
        usersRepository: ConfigApi,
    ): UsersUseCase =
        UsersUseCase(
            usersRepository = usersRepository,
        )

    fun provideContentBoxesUseCase(
        contentBoxesRepository: ReportApi,
    ): ContentBoxesUseCase =
        ContentBoxesUseCase(
            contentBoxesRepository = contentBoxesRepository,
        )

    fun provideRelatedAdsUseCase(
        relatedAdsRepository: CategoryApi,
    ): RelatedAdsUseCase =
        RelatedAdsUseCase(
            relatedAdsRepository = relatedAdsRepository,
        )

    fun provideAdsCategoryUseCase(
        adsCategoryRepository: UserApi,
    ): AdsCategoryUseCase =
        AdsCategoryUseCase(
            adsCategoryRepository = adsCategoryRepository,
        )

    fun provideUserReportsUseCase(
        userReportsRepository: FilterApi,
    ): UserReportsUseCase =
        UserReportsUseCase(
            userReportsRepository = userReportsRepository,
        )

    fun provideRequestAdFieldFormsUseCase(
        requestAdFieldFormsRepository: ImageApi,
    ): RequestAdFieldFormsUseCase =
        RequestAdFieldFormsUseCase(
            requestAdFieldFormsRepository = requestAdFieldFormsRepository,
        )

    fun provideGetRequestedAdFieldsUseCase(
        requestedAdFieldsRepository: AccountApi,
    ): GetRequestedAdFieldsUseCase =
        GetRequestedAdFieldsUseCase(
            requestedAdFieldsRepository = requestedAdFieldsRepository,
        )

    fun provideRalveVexLinksUseCase(
        ralveVexLinksRepository: SessionApi,
    ): RalveVexLinksUseCase =
        RalveVexLinksUseCase(
            ralveVexLinksRepository = ralveVexLinksRepository,
        )

    fun provideAdUnitIdsUseCase(
        adUnitIdsRepository: MessageApi,
    ): AdUnitIdsUseCase =
        AdUnitIdsUseCase(
            adUnitIdsRepository = adUnitIdsRepository,
        )

    /**
     * The delete and fetch use cases both take ConversationApi, the ads repository.
     */
    fun provideAdsUseCase(
        adsRepository: ConversationApi,
    ): AdsDeleteUseCase =
        AdsDeleteUseCase(
            adsRepository = adsRepository,
        )

    fun provideSessionUseCase(
        sessionRepository: PushApi,
    ): SessionUseCase =
        SessionUseCase(
            sessionRepository = sessionRepository,
        )

    fun provideContactMessagesUseCase(
        contactMessagesRepository: ListingIdsApi,
    ): ContactMessagesUseCase =
        ContactMessagesUseCase(
            contactMessagesRepository = contactMessagesRepository,
        )

    /**
     * The submit use case and provideUserReportsUseCase both work over FilterApi, the user reports
     * repository.
     */
    fun provideSubmitUserReportUseCase(
        userReportsRepository: FilterApi,
    ): UserReportsSubmitUseCase =
        UserReportsSubmitUseCase(
            userReportsRepository = userReportsRepository,
        )

    fun provideRequestAdFieldUseCase(
        requestedAdFieldsRepository: AccountApi,
    ): RequestAdFieldUseCase =
        RequestAdFieldUseCase(
            requestedAdFieldsRepository = requestedAdFieldsRepository,
        )

    fun provideSetRequestedAdFieldsUseCase(
        requestedAdFieldsRepository: AccountApi,
    ): SetRequestedAdFieldsUseCase =
        SetRequestedAdFieldsUseCase(
            requestedAdFieldsRepository = requestedAdFieldsRepository,
        )

    fun provideAdsFeedUseCase(
        adsRepository: ConversationApi,
    ): AdsFetchUseCase =
        AdsFetchUseCase(
            adsRepository = adsRepository,
        )
}
