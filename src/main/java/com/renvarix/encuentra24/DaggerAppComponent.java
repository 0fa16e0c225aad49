/*
 * Builds the application's dependency graph and the chain of child components that Android screens
 * use. A Builder fills in default modules and creates one application component, which lazily
 * builds and caches the shared API service plus the data sources, repositories and use cases
 * layered on it. The components must be created in a fixed order: the application component hands
 * out a retained-scope builder, the retained component hands out activity builders, and each
 * activity hands out fragment builders and a view-model factory. View models are built on demand
 * from maps keyed by class name, and each pulls its use cases from the application component's
 * cached providers. Every child component keeps references to its parents, so it reaches those
 * shared instances directly.
 */
package com.renvarix.encuentra24;

import app.ads.list.AdsListFragment;
import adunits.AdUnitIdsRemoteDataSource;
import adview.AdDetailFragment;
import app.ads.source.AdSource;
import app.ads2.AdVisibilityEntry;
import app.ads2.BlockUserEntry;
import app.ads2.ContactInfoEntry;
import app.ads2.PublishAdsCategoriesEntry;
import app.ads2.ReplicateMessageToRelatedAdsEntry;
import app.ads2.RelatedAdsEntry;
import app.ads2.ReportUserEntry;
import app.ads2.RequestedAdFieldsEntry;
import app.ads2.ShowcaseBannerEntry;
import app.ads2.UserSessionEntry;
import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import app.api2.ApiService;
import app.net.parser.BlockedUsersRemoteDataSource;
import app.network.AdsCategoryRemoteDataSource;
import app.ads.callbacks.CategorySelectFragment;
import com.zenmeren.commons.PreferencesManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.ads.add.AdAddCategoryActivity;
import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;
import com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryDataMapper;
import com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryTypeDataMapper;
import com.renvarix.encuentra24.data.model.forms.mappers.FormMapper;
import com.renvarix.encuentra24.data.model.relatedAds.mappers.RelatedAdsMapper;
import com.renvarix.encuentra24.data.model.requestedAdFields.encoders.RequestedAdFieldsEncoder;
import com.renvarix.encuentra24.notifications.NotificationsSubsActivity;
import com.renvarix.encuentra24.profile.PublicProfileActivity;
import com.renvarix.encuentra24.profile.ReportUserActivity;
import com.renvarix.encuentra24.profile.UserMoreOptionsFragment;
import app.bridge.AbstractComponent;
import app.bridge.AppComponentBase;
import app.bridge.FragmentComponentBase;
import app.bridge.LoginEntryBase;
import app.bridge.ManagerComponentBase;
import app.callback2.ContactMessagesRemoteDataSource;
import api.listing.ContentBoxesLocalDataSource;
import api.listing.ContentBoxesRemoteDataSource;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import app.di.builders.ActivityComponentBuilder;
import app.di.builders.ActivityRetainedComponentBuilder;
import app.di.builders.FragmentComponentBuilder;
import app.di.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.contracts.FilterContract;
import app.inject.ApplicationModule;
import app.inject.GsonModule;
import app.inject.I18nModule;
import app.inject.MapperModule;
import app.inject.NetworkModule;
import app.inject.RepositoryModule;
import app.inject.SessionRepositoryProvider;
import app.inject.SafeShoppingLinksRepositoryProvider;
import app.inject.AdUnitIdsRepositoryProvider;
import app.inject.AdsCategoryDataMapperProvider;
import app.inject.AdsCategoryRemoteDataSourceProvider;
import app.inject.AdsCategoryTypeMapperProvider;
import app.inject.LogOutCurrentUserUseCaseProvider;
import app.inject.DeleteCurrentUserUseCaseProvider;
import app.inject.BlockedUsersRemoteDataSourceProvider;
import app.inject.SafeShoppingLinksLocalDataSourceProvider;
import app.inject.ApplicationProvider;
import app.inject.ApiServiceProvider;
import app.inject.GsonConverterFactoryProvider;
import app.inject.AdsCategoryRepositoryProvider;
import app.inject.AdUnitIdsUseCaseProvider;
import app.inject.PreferencesManagerProvider;
import app.inject.AdSourceProvider;
import app.inject.AdsRepositoryProvider;
import app.inject.HideAdUseCaseProvider;
import app.inject.UserReportsRepositoryProvider;
import app.inject.AdsCategoryUseCaseProvider;
import app.inject.RelatedAdsUseCaseProvider;
import app.inject.UsersRemoteDataSourceProvider;
import app.inject.UsersRepositoryProvider;
import app.inject.RequestedAdFieldsViewModelProvider;
import app.inject.FormMapperProvider;
import app.inject.RequestAdFieldFormsRemoteDataSourceProvider;
import app.inject.UserReportsRemoteDataSourceProvider;
import app.inject.UserReportsUseCaseProvider;
import app.inject.GsonProvider;
import app.inject.BlockedUsersRepositoryProvider;
import app.inject.ContactMessagesRemoteDataSourceProvider;
import app.inject.RequestAdFieldFormsUseCaseProvider;
import app.inject.BlockedUsersUseCaseProvider;
import app.inject.ClearRequestedAdFieldsUseCaseProvider;
import app.inject.ContentBoxesLocalDataSourceProvider;
import app.inject.SessionLocalDataSourceProvider;
import app.inject.ContentBoxesRemoteDataSourceProvider;
import app.inject.ContentBoxesRepositoryProvider;
import app.inject.UserReportsSubmitUseCaseProvider;
import app.inject.LocalStorageProvider;
import app.inject.RequestedAdFieldsRepositoryProvider;
import app.inject.UnHideAdUseCaseProvider;
import app.inject.AdUnitIdsRemoteDataSourceProvider;
import app.inject.RelatedAdsMapperProvider;
import app.inject.RelatedAdsRemoteDataSourceProvider;
import app.inject.RelatedAdsRepositoryProvider;
import app.inject.RequestAdFieldUseCaseProvider;
import app.inject.RequestedAdFieldsLocalDataSourceProvider;
import app.inject.CoroutineScopeProvider;
import app.inject.CoroutineDispatcherProvider;
import app.inject.ContentBoxesUseCaseProvider;
import app.inject.RequestAdFieldFormsRepositoryProvider;
import app.inject.SetRequestedAdFieldsUseCaseProvider;
import app.inject.GetRequestedAdFieldsUseCaseProvider;
import app.inject.I18nStringsProvider;
import app.inject.E24ServiceCacheProvider;
import app.inject.SafeShoppingLinksUseCaseProvider;
import app.inject.RequestedAdFieldsEncoderProvider;
import app.inject.SessionRemoteDataSourceProvider;
import app.inject.UseCaseFactoryProvider;
import app.inject.ContactMessagesRepositoryProvider;
import app.inject.ContactMessagesUseCaseProvider;
import app.inject.RequestedAdFieldsRemoteDataSourceProvider;
import app.inject.UseCaseFactoryModule;
import app.dialogs.AccountDeletionDialogFragment;
import factory.UseCaseFactory;
import adfieldforms.RequestAdFieldFormsRemoteDataSource;
import kotlinx.coroutines.CoroutineScope;
import i18n.I18nStrings;
import java.util.Map;
import java.util.Set;
import callbacks.RelatedAdsRemoteDataSource;
import retrofit2.converter.gson.GsonConverterFactory;
import app.api.UserReportsRemoteDataSource;
import api.service.AdUnitIdsRepository;
import api.service.AdsCategoryRepository;
import api.service.AdsRepository;
import api.service.BlockedUsersRepository;
import api.service.ContactMessagesRepository;
import api.service.ContentBoxesRepository;
import api.service.RequestAdFieldFormsRepository;
import api.service.RelatedAdsRepository;
import api.service.RequestedAdFieldsRepository;
import api.service.SafeShoppingLinksRepository;
import api.service.SessionRepository;
import api.service.UserReportsRepository;
import api.service.UsersRepository;
import requestedfields.RequestedAdFieldsLocalDataSource;
import requestedfields.RequestedAdFieldsRemoteDataSource;
import safeshopping.MenuItemsSource;
import app.callback.E24ServiceCache;
import app.callback.LocalStorage;
import session.SessionLocalDataSource;
import session.SessionRemoteDataSource;
import app.notifications.SubscriptionsBinder;
import app.ui.LaunchFragment;
import usecases.AdUnitIdsUseCase;
import usecases.AdsCategoryUseCase;
import usecases.HideAdUseCase;
import usecases.UnHideAdUseCase;
import usecases.BlockedUsersUseCase;
import usecases.ContactMessagesUseCase;
import usecases.ContentBoxesUseCase;
import usecases.RelatedAdsUseCase;
import usecases.RequestAdFieldFormsUseCase;
import usecases.GetRequestedAdFieldsUseCase;
import usecases.RequestAdFieldUseCase;
import usecases.ClearRequestedAdFieldsUseCase;
import usecases.SetRequestedAdFieldsUseCase;
import usecases.SafeShoppingLinksUseCase;
import usecases.LogOutCurrentUserUseCase;
import usecases.UserReportsSubmitUseCase;
import usecases.UserReportsUseCase;
import usecases.DeleteCurrentUserUseCase;
import app.net.mapper.UsersRemoteDataSource;

/**
 * Callers never create this class; they call builder() and then build() to get the root component,
 * typed as LoginEntryBase.
 */
@SuppressWarnings("all")
public abstract class DaggerAppComponent {
  /**
   * Each call returns a new, independent Builder. Two builders produce two separate graphs, and
   * none of their cached objects (such as the Gson or ApiService instances) are shared between
   * them.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the seven modules that the application component reads when it builds objects. No
   * Builder method assigns these fields, so each one stays null until build() replaces it with a
   * default instance.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private UseCaseFactoryModule useCaseFactoryModule;

    private GsonModule gsonModule;

    private I18nModule i18nModule;

    private MapperModule mapperModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    /**
     * The constructor is private so that builder() is the only way to get a Builder.
     */
    private Builder() {
    }

    // The module is not used by the component; it is only checked for null.
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Fills each null module with a new default instance and then creates the component. If
     * build() is called twice on the same Builder, the second call finds the modules already set
     * and reuses those module objects. It still creates a new AppComponentImpl with its own
     * providers, so the two components never share cached instances such as ApiService.
     */
    public LoginEntryBase build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (useCaseFactoryModule == null) {
        this.useCaseFactoryModule = new UseCaseFactoryModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (i18nModule == null) {
        this.i18nModule = new I18nModule();
      }
      if (mapperModule == null) {
        this.mapperModule = new MapperModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The arguments follow the constructor's parameter order: application, use-case factory,
      // Gson, i18n, mapper, network, repository. Each parameter has a distinct module type, so
      // swapping two of them would not compile.
      return new AppComponentImpl(applicationModule, useCaseFactoryModule, gsonModule, i18nModule, mapperModule, networkModule, repositoryModule);
    }
  }

  /**
   * The application-wide component. Each binding is a field holding a DoubleCheck-wrapped
   * provider, so within one component every object is built at most once, on its first get(), and
   * then reused by every screen and view model.
   */
  private static final class AppComponentImpl extends LoginEntryBase {
    private final UseCaseFactoryModule useCaseFactoryModule;

    private final RepositoryModule repositoryModule;

    private final NetworkModule networkModule;

    private final GsonModule gsonModule;

    private final ApplicationModule applicationModule;

    private final MapperModule mapperModule;

    private final I18nModule i18nModule;

    /**
     * This self-reference is handed to every SwitchingProvider, so each provider case can read the
     * modules and the sibling provider fields of this exact component.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Holds the UseCaseFactory (id 0). useCaseFacade() returns it, and the ShowcaseBanner,
     * PublishAdsCategories and ContactInfo view models also receive it, all as one instance.
     */
    private Provider<UseCaseFactory> provideUseCaseFacadeProvider;

    private Provider<Gson> provideGsonProvider;

    /**
     * Despite its name, this field caches the GsonConverterFactory (id 6) that ApiService (id 5)
     * is built with.
     */
    private Provider<GsonConverterFactory> provideCategoryRemoteSourceProvider;

    /**
     * Holds the single ApiService (id 5). Eleven remote sources take it: ids 4, 17, 25, 30, 34,
     * 38, 41, 46, 49, 53 and 62. They all share one instance, and so one converter factory and one
     * Gson.
     */
    private Provider<ApiService> provideApiServiceProvider;

    private Provider<RequestedAdFieldsRemoteDataSource> provideRequestedAdFieldsRemoteDataSourceProvider;

    private Provider<RequestedAdFieldsEncoder> provideRequestedAdFieldsEncoderProvider;

    private Provider<PreferencesManager> providePreferencesManagerProvider;

    private Provider<LocalStorage> provideLocalStorageProvider;

    private Provider<RequestedAdFieldsLocalDataSource> provideRequestedAdFieldsLocalDataSourceProvider;

    /**
     * Holds the RequestedAdFieldsRepository (id 3). Four use cases share this one instance: clear
     * (2), get (12), set (13) and RequestAdFieldUseCase (27).
     */
    private Provider<RequestedAdFieldsRepository> provideRequestedAdFieldsRepositoryProvider;

    private Provider<ClearRequestedAdFieldsUseCase> provideClearRequestedAdFieldsUseCaseProvider;

    private Provider<GetRequestedAdFieldsUseCase> provideGetRequestedAdFieldsUseCaseProvider;

    private Provider<SetRequestedAdFieldsUseCase> provideSetRequestedAdFieldsUseCaseProvider;

    /**
     * Holds the CoroutineScope (id 14). It is passed only into the FilterContract (id 1) built by
     * case 1.
     */
    private Provider<CoroutineScope> provideFormConfigProvider;

    /**
     * Holds the FilterContract (id 1). getRequestedAdFieldsViewModelDelegate() returns this
     * instance, and RequestedAdFieldsViewModel is constructed with it, so both see the same
     * object.
     */
    private Provider<FilterContract> provideRequestedAdFieldsViewModelDelegateProvider;

    private Provider<UsersRemoteDataSource> provideUsersRemoteDataSourceProvider;

    private Provider<UsersRepository> provideUsersRepositoryProvider;

    private Provider<DeleteCurrentUserUseCase> provideDeleteCurrentUserUseCaseProvider;

    /**
     * Holds the application object (id 21). SessionRemoteDataSource (22) and I18nStrings (59) read
     * it.
     */
    private Provider<Encuentra24Application> provideApplicationProvider;

    private Provider<SessionLocalDataSource> provideSessionLocalDataSourceProvider;

    private Provider<SessionRemoteDataSource> provideSessionRemoteDataSourceProvider;

    private Provider<SessionRepository> provideSessionRepositoryProvider;

    private Provider<LogOutCurrentUserUseCase> provideLogOutCurrentUserUseCaseProvider;

    private Provider<FormMapper> provideFormMapperProvider;

    private Provider<RequestAdFieldFormsRemoteDataSource> provideFormsRemoteDataSourceProvider;

    private Provider<RequestAdFieldFormsRepository> provideFormsRepositoryProvider;

    private Provider<RequestAdFieldFormsUseCase> provideRequestAdFieldFormsUseCaseProvider;

    private Provider<RequestAdFieldUseCase> provideRequestAdFieldUseCaseProvider;

    private Provider<AdSource> provideAdSourceProvider;

    /**
     * Holds the AdsRepository (id 29). The hide (31) and unhide (28) use cases share it, so both
     * act on one repository instance.
     */
    private Provider<AdsRepository> provideAdsRepositoryProvider;

    private Provider<UnHideAdUseCase> provideUnHideAdUseCaseProvider;

    private Provider<HideAdUseCase> provideHideAdUseCaseProvider;

    private Provider<RelatedAdsMapper> provideRelatedAdsMapperProvider;

    private Provider<RelatedAdsRemoteDataSource> provideRelatedAdsRemoteDataSourceProvider;

    private Provider<RelatedAdsRepository> provideRelatedAdsRepositoryProvider;

    private Provider<RelatedAdsUseCase> provideRelatedAdsUseCaseProvider;

    private Provider<AdUnitIdsRemoteDataSource> provideAdUnitIdsRemoteDataSourceProvider;

    private Provider<AdUnitIdsRepository> provideAdUnitIdsRepositoryProvider;

    private Provider<AdUnitIdsUseCase> provideAdUnitIdsUseCaseProvider;

    private Provider<AdsCategoryTypeDataMapper> provideAdsCategoryTypeDataMapperProvider;

    private Provider<AdsCategoryDataMapper> provideAdsCategoryDataMapperProvider;

    private Provider<AdsCategoryRemoteDataSource> provideAdsCategoryRemoteDataSourceProvider;

    private Provider<AdsCategoryRepository> provideAdsCategoryRepositoryProvider;

    private Provider<AdsCategoryUseCase> provideAdsCategoryUseCaseProvider;

    private Provider<ContactMessagesRemoteDataSource> provideContactMessagesRemoteDataSourceProvider;

    private Provider<ContactMessagesRepository> provideContactMessagesRepositoryProvider;

    private Provider<ContactMessagesUseCase> provideContactMessagesUseCaseProvider;

    private Provider<UserReportsRemoteDataSource> provideUserReportsRemoteDataSourceProvider;

    /**
     * Holds the UserReportsRepository (id 48). UserReportsUseCase (47) and
     * UserReportsSubmitUseCase (50) share it.
     */
    private Provider<UserReportsRepository> provideUserReportsRepositoryProvider;

    private Provider<UserReportsUseCase> provideUserReportsUseCaseProvider;

    private Provider<UserReportsSubmitUseCase> provideUserReportsSubmitUseCaseProvider;

    private Provider<ContentBoxesRemoteDataSource> provideContentBoxesRemoteDataSourceProvider;

    private Provider<E24ServiceCache> provideE24ServiceCacheProvider;

    private Provider<ContentBoxesLocalDataSource> provideContentBoxesLocalDataSourceProvider;

    private Provider<ContentBoxesRepository> provideContentBoxesRepositoryProvider;

    private Provider<ContentBoxesUseCase> provideContentBoxesUseCaseProvider;

    private Provider<I18nStrings> provideI18nStringsProvider;

    private Provider<MenuItemsSource> provideMenuItemsSourceProvider;

    private Provider<SafeShoppingLinksRepository> provideSafeShoppingLinksRepositoryProvider;

    private Provider<SafeShoppingLinksUseCase> provideSafeShoppingLinksUseCaseProvider;

    private Provider<BlockedUsersRemoteDataSource> provideBlockedUsersRemoteDataSourceProvider;

    private Provider<BlockedUsersRepository> provideBlockedUsersRepositoryProvider;

    private Provider<BlockedUsersUseCase> provideBlockedUsersUseCaseProvider;

    /**
     * The modules are stored in final fields because provider cases read them later, inside get().
     * Construction only wraps providers, and no dependency object is built until the first get()
     * call.
     */
    private AppComponentImpl(ApplicationModule applicationModuleParam,
        UseCaseFactoryModule useCaseFactoryModuleParam, GsonModule gsonModuleParam,
        I18nModule i18nModuleParam, MapperModule mapperModuleParam, NetworkModule networkModuleParam,
        RepositoryModule repositoryModuleParam) {

      this.useCaseFactoryModule = useCaseFactoryModuleParam;
      this.repositoryModule = repositoryModuleParam;
      this.networkModule = networkModuleParam;
      this.gsonModule = gsonModuleParam;
      this.applicationModule = applicationModuleParam;
      this.mapperModule = mapperModuleParam;
      this.i18nModule = i18nModuleParam;
      initialize(applicationModuleParam, useCaseFactoryModuleParam, gsonModuleParam, i18nModuleParam, mapperModuleParam, networkModuleParam, repositoryModuleParam);

    }

    /**
     * This assigns every provider field, each pairing a SwitchingProvider with its id. The
     * assignment order does not need to follow the dependency order, because a case reads sibling
     * fields only when its get() runs. For example, field 4 is assigned before field 8, yet case 3
     * reads both at get() time. The one rule is that get() must not be called before this method
     * returns; the constructor guarantees that.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam,
        final UseCaseFactoryModule useCaseFactoryModuleParam, final GsonModule gsonModuleParam,
        final I18nModule i18nModuleParam, final MapperModule mapperModuleParam, final NetworkModule networkModuleParam,
        final RepositoryModule repositoryModuleParam) {

      // DoubleCheck makes the first get() build the object and store it. Later calls, from any
      // thread, return the stored instance and never run case 0 again.
      this.provideUseCaseFacadeProvider = DoubleCheck.provider(new SwitchingProvider<UseCaseFactory>(appComponentImpl, 0));
      // One Gson instance (7) is shared by GsonConverterFactory (6), RelatedAdsMapper (35) and
      // AdsCategoryDataMapper (43).
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(appComponentImpl, 7));
      this.provideCategoryRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(appComponentImpl, 6));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(appComponentImpl, 5));
      this.provideRequestedAdFieldsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RequestedAdFieldsRemoteDataSource>(appComponentImpl, 4));
      this.provideRequestedAdFieldsEncoderProvider = DoubleCheck.provider(new SwitchingProvider<RequestedAdFieldsEncoder>(appComponentImpl, 9));
      this.providePreferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesManager>(appComponentImpl, 11));
      this.provideLocalStorageProvider = DoubleCheck.provider(new SwitchingProvider<LocalStorage>(appComponentImpl, 10));
      this.provideRequestedAdFieldsLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RequestedAdFieldsLocalDataSource>(appComponentImpl, 8));
      this.provideRequestedAdFieldsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RequestedAdFieldsRepository>(appComponentImpl, 3));
      this.provideClearRequestedAdFieldsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ClearRequestedAdFieldsUseCase>(appComponentImpl, 2));
      this.provideGetRequestedAdFieldsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetRequestedAdFieldsUseCase>(appComponentImpl, 12));
      this.provideSetRequestedAdFieldsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SetRequestedAdFieldsUseCase>(appComponentImpl, 13));
      this.provideFormConfigProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(appComponentImpl, 14));
      this.provideRequestedAdFieldsViewModelDelegateProvider = DoubleCheck.provider(new SwitchingProvider<FilterContract>(appComponentImpl, 1));
      this.provideUsersRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<UsersRemoteDataSource>(appComponentImpl, 17));
      this.provideUsersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UsersRepository>(appComponentImpl, 16));
      this.provideDeleteCurrentUserUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<DeleteCurrentUserUseCase>(appComponentImpl, 15));
      this.provideApplicationProvider = DoubleCheck.provider(new SwitchingProvider<Encuentra24Application>(appComponentImpl, 21));
      this.provideSessionLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SessionLocalDataSource>(appComponentImpl, 20));
      this.provideSessionRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SessionRemoteDataSource>(appComponentImpl, 22));
      this.provideSessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SessionRepository>(appComponentImpl, 19));
      this.provideLogOutCurrentUserUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<LogOutCurrentUserUseCase>(appComponentImpl, 18));
      // One FormMapper (26) is shared by RequestAdFieldFormsRemoteDataSource (25) and
      // UserReportsRemoteDataSource (49).
      this.provideFormMapperProvider = DoubleCheck.provider(new SwitchingProvider<FormMapper>(appComponentImpl, 26));
      this.provideFormsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RequestAdFieldFormsRemoteDataSource>(appComponentImpl, 25));
      this.provideFormsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RequestAdFieldFormsRepository>(appComponentImpl, 24));
      this.provideRequestAdFieldFormsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RequestAdFieldFormsUseCase>(appComponentImpl, 23));
      this.provideRequestAdFieldUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RequestAdFieldUseCase>(appComponentImpl, 27));
      this.provideAdSourceProvider = DoubleCheck.provider(new SwitchingProvider<AdSource>(appComponentImpl, 30));
      this.provideAdsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AdsRepository>(appComponentImpl, 29));
      this.provideUnHideAdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<UnHideAdUseCase>(appComponentImpl, 28));
      this.provideHideAdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<HideAdUseCase>(appComponentImpl, 31));
      this.provideRelatedAdsMapperProvider = DoubleCheck.provider(new SwitchingProvider<RelatedAdsMapper>(appComponentImpl, 35));
      this.provideRelatedAdsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RelatedAdsRemoteDataSource>(appComponentImpl, 34));
      this.provideRelatedAdsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RelatedAdsRepository>(appComponentImpl, 33));
      this.provideRelatedAdsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RelatedAdsUseCase>(appComponentImpl, 32));
      this.provideAdUnitIdsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AdUnitIdsRemoteDataSource>(appComponentImpl, 38));
      this.provideAdUnitIdsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AdUnitIdsRepository>(appComponentImpl, 37));
      this.provideAdUnitIdsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<AdUnitIdsUseCase>(appComponentImpl, 36));
      this.provideAdsCategoryTypeDataMapperProvider = DoubleCheck.provider(new SwitchingProvider<AdsCategoryTypeDataMapper>(appComponentImpl, 42));
      this.provideAdsCategoryDataMapperProvider = DoubleCheck.provider(new SwitchingProvider<AdsCategoryDataMapper>(appComponentImpl, 43));
      this.provideAdsCategoryRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AdsCategoryRemoteDataSource>(appComponentImpl, 41));
      this.provideAdsCategoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AdsCategoryRepository>(appComponentImpl, 40));
      this.provideAdsCategoryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<AdsCategoryUseCase>(appComponentImpl, 39));
      this.provideContactMessagesRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ContactMessagesRemoteDataSource>(appComponentImpl, 46));
      this.provideContactMessagesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ContactMessagesRepository>(appComponentImpl, 45));
      this.provideContactMessagesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ContactMessagesUseCase>(appComponentImpl, 44));
      this.provideUserReportsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<UserReportsRemoteDataSource>(appComponentImpl, 49));
      this.provideUserReportsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserReportsRepository>(appComponentImpl, 48));
      this.provideUserReportsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<UserReportsUseCase>(appComponentImpl, 47));
      this.provideUserReportsSubmitUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<UserReportsSubmitUseCase>(appComponentImpl, 50));
      this.provideContentBoxesRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ContentBoxesRemoteDataSource>(appComponentImpl, 53));
      this.provideE24ServiceCacheProvider = DoubleCheck.provider(new SwitchingProvider<E24ServiceCache>(appComponentImpl, 55));
      this.provideContentBoxesLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ContentBoxesLocalDataSource>(appComponentImpl, 54));
      this.provideContentBoxesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ContentBoxesRepository>(appComponentImpl, 52));
      this.provideContentBoxesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ContentBoxesUseCase>(appComponentImpl, 51));
      this.provideI18nStringsProvider = DoubleCheck.provider(new SwitchingProvider<I18nStrings>(appComponentImpl, 59));
      this.provideMenuItemsSourceProvider = DoubleCheck.provider(new SwitchingProvider<MenuItemsSource>(appComponentImpl, 58));
      this.provideSafeShoppingLinksRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SafeShoppingLinksRepository>(appComponentImpl, 57));
      this.provideSafeShoppingLinksUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SafeShoppingLinksUseCase>(appComponentImpl, 56));
      this.provideBlockedUsersRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<BlockedUsersRemoteDataSource>(appComponentImpl, 62));
      this.provideBlockedUsersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BlockedUsersRepository>(appComponentImpl, 61));
      this.provideBlockedUsersUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<BlockedUsersUseCase>(appComponentImpl, 60));
    }

    /**
     * Returns an empty Guava ImmutableSet, so no class is listed. Any attempt by a caller to add
     * to the set throws UnsupportedOperationException.
     */
    @Override
    public Set excludedClasses() {
      return ImmutableSet.of();
    }

    @Override
    public void initialize(Encuentra24Application encuentra24Application) {
    }

    /**
     * Returns the cached UseCaseFactory (id 0). It is the same instance that view models 4, 5 and
     * 8 receive.
     */
    @Override
    public UseCaseFactory useCaseFacade() {
      return provideUseCaseFacadeProvider.get();
    }

    /**
     * Returns a new builder on each call. Every retained component built from it gets its own
     * lifecycle provider but reaches this component's shared singletons through the stored
     * reference.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new RetainedBuilder(appComponentImpl);
    }

    /**
     * Returns the cached FilterContract (id 1). On the first call this can build the whole
     * requested-ad-fields graph, including ApiService, Gson and storage, as the case 1 comment
     * traces.
     */
    @Override
    public FilterContract getRequestedAdFieldsViewModelDelegate() {
      return provideRequestedAdFieldsViewModelDelegateProvider.get();
    }

    /**
     * One provider class serves all application bindings, and the id chooses which factory method
     * runs. Cases fetch their dependencies through the other DoubleCheck fields, so a single get()
     * can build a chain. For example, the first ApiService request (5) builds GsonConverterFactory
     * (6), which first builds Gson (7). Later requests for any of the three return the cached
     * objects.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      /**
       * Chooses the case in get(). initialize() assigns only ids 0 to 62; any other value reaches
       * the default branch and throws AssertionError on get().
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Provider arguments are evaluated from left to right, so dependencies are built in the
        // order they are listed. A provider that is already cached simply returns its stored
        // instance instead of building again.
        switch (id) {
          // A leaf binding that needs only its module, so it never triggers any other provider.
          case 0: // facade.UseCaseFacade
          return (T) UseCaseFactoryProvider.provideUseCaseFactory(appComponentImpl.useCaseFactoryModule);

          case 1: // app.contracts.FilterContract
          // The first request builds the load (2), clear (12) and wrapper (13) use cases and the
          // form config (14). The three use cases all pull repository 3, which needs the remote
          // source (4) and the local source (8). Those sources in turn pull ApiService (5) and
          // then the encoder (9), LocalStorage (10) and PreferencesManager (11).
          return (T) RequestedAdFieldsViewModelProvider.provideRequestedAdFieldsViewModel(appComponentImpl.provideClearRequestedAdFieldsUseCaseProvider.get(), appComponentImpl.provideGetRequestedAdFieldsUseCaseProvider.get(), appComponentImpl.provideSetRequestedAdFieldsUseCaseProvider.get(), appComponentImpl.provideFormConfigProvider.get());

          // The clear use case takes the shared repository (id 3). If this is the first object in
          // that chain to be requested, this call also builds the repository and both of its
          // sources.
          case 2: // usecases.ClearRequestedAdFieldsUseCase
          return (T) ClearRequestedAdFieldsUseCaseProvider.provideClearRequestedAdFieldsUseCase(appComponentImpl.provideRequestedAdFieldsRepositoryProvider.get());

          // The remote source (4) is evaluated before the local source (8). So the first call
          // builds ApiService, the converter factory and Gson before it builds the encoder,
          // LocalStorage and PreferencesManager.
          case 3: // fields.RequestedAdFieldsRepository
          return (T) RequestedAdFieldsRepositoryProvider.provideRequestedAdFieldsRepository(appComponentImpl.repositoryModule, appComponentImpl.provideRequestedAdFieldsRemoteDataSourceProvider.get(), appComponentImpl.provideRequestedAdFieldsLocalDataSourceProvider.get());

          case 4: // fields.RequestedAdFieldsRemoteDataSource
          // The requested-fields remote source depends only on ApiService (5), so building it
          // pulls the network chain 5 → 6 → 7.
          return (T) RequestedAdFieldsRemoteDataSourceProvider.provideRequestedAdFieldsRemoteDataSource(appComponentImpl.provideApiServiceProvider.get());

          case 5: // app.api2.ApiService
          // ApiService needs the network module and the converter factory (6). Requesting it first
          // therefore builds Gson (7) and then the factory.
          return (T) ApiServiceProvider.provideApiService(appComponentImpl.networkModule, appComponentImpl.provideCategoryRemoteSourceProvider.get());

          case 6: // remote.CategoryRemoteSource
          // The network module turns the shared Gson (7) into the converter factory that
          // ApiService uses.
          return (T) GsonConverterFactoryProvider.provideGsonConverterFactory(appComponentImpl.networkModule, appComponentImpl.provideGsonProvider.get());

          case 7: // com.google.gson.Gson
          // A leaf that needs only the Gson module. The Gson it produces is cached and shared by
          // ids 6, 35 and 43.
          return (T) GsonProvider.provideGson(appComponentImpl.gsonModule);

          case 8: // requestedfields.RequestedAdFieldsLocalDataSource
          // The encoder (9) is built before LocalStorage (10), and LocalStorage in turn builds
          // PreferencesManager (11) first.
          return (T) RequestedAdFieldsLocalDataSourceProvider.provideRequestedAdFieldsLocalDataSource(appComponentImpl.provideRequestedAdFieldsEncoderProvider.get(), appComponentImpl.provideLocalStorageProvider.get());

          case 9: // com.renvarix.encuentra24.data.model.requestedAdFields.encoders.RequestedAdFieldsEncoder
          // Takes no arguments and no module. DoubleCheck still limits this component to one
          // encoder.
          return (T) RequestedAdFieldsEncoderProvider.provideRequestedAdFieldsEncoder();

          case 10: // app.callback.LocalStorage
          // LocalStorage wraps the cached PreferencesManager (11), so every LocalStorage consumer
          // shares one preferences instance.
          return (T) LocalStorageProvider.provideLocalStorage(appComponentImpl.providePreferencesManagerProvider.get());

          case 11: // com.zenmeren.commons.PreferencesManager
          // A leaf with no module. It is cached like every other application binding.
          return (T) PreferencesManagerProvider.providePreferencesManager();

          case 12: // usecases.GetRequestedAdFieldsUseCase
          // The get use case receives the same repository instance (id 3) as the clear and set use
          // cases.
          return (T) GetRequestedAdFieldsUseCaseProvider.provideGetRequestedAdFieldsUseCase(appComponentImpl.provideRequestedAdFieldsRepositoryProvider.get());

          case 13: // usecases.SetRequestedAdFieldsUseCase
          // The set use case shares repository 3 as well, so writes made through it and reads made
          // through the get use case go to one repository object.
          return (T) SetRequestedAdFieldsUseCaseProvider.provideSetRequestedAdFieldsUseCase(appComponentImpl.provideRequestedAdFieldsRepositoryProvider.get());

          case 14: // forms.FormConfig
          // The form config source has no provider field, so a new source is created each time
          // this case runs. That happens once per component, because the CoroutineScope field is
          // wrapped in DoubleCheck.
          return (T) CoroutineScopeProvider.provideCoroutineScope(CoroutineDispatcherProvider.provideCoroutineDispatcher());

          case 15: // usecases.DeleteCurrentUserUseCase
          // Building the delete use case pulls UsersRepository (16), then UsersRemoteDataSource
          // (17), then ApiService (5).
          return (T) DeleteCurrentUserUseCaseProvider.provideDeleteCurrentUserUseCase(appComponentImpl.provideUsersRepositoryProvider.get());

          case 16: // repositories.UsersRepository
          // The users repository has one source, the remote one (17), plus the repository module.
          return (T) UsersRepositoryProvider.provideUsersRepository(appComponentImpl.repositoryModule, appComponentImpl.provideUsersRemoteDataSourceProvider.get());

          case 17: // app.net.mapper.UsersRemoteDataSource
          return (T) UsersRemoteDataSourceProvider.provideUsersRemoteDataSource(appComponentImpl.provideApiServiceProvider.get());

          case 18: // usecases.LogOutCurrentUserUseCase
          // Building the logout use case pulls the session repository (19) and both of its
          // sources.
          return (T) LogOutCurrentUserUseCaseProvider.provideLogOutCurrentUserUseCase(appComponentImpl.provideSessionRepositoryProvider.get());

          case 19: // repositories.SessionRepository
          // The remote source (22) is evaluated first, so the application object (21) is built
          // before SessionLocalDataSource (20).
          return (T) SessionRepositoryProvider.provideSessionRepository(appComponentImpl.repositoryModule, appComponentImpl.provideSessionRemoteDataSourceProvider.get(), appComponentImpl.provideSessionLocalDataSourceProvider.get());

          case 20: // session.SessionLocalDataSource
          // A leaf with no arguments.
          return (T) SessionLocalDataSourceProvider.provideSessionLocalDataSource();

          case 21: // com.renvarix.encuentra24.Encuentra24Application
          // The application object comes from applicationModule. Once cached, it is shared by the
          // session remote source (22) and I18nStrings (59).
          return (T) ApplicationProvider.provideApplication(appComponentImpl.applicationModule);

          case 22: // session.SessionRemoteDataSource
          // This is the only remote source here built from the application object rather than from
          // ApiService.
          return (T) SessionRemoteDataSourceProvider.provideSessionRemoteDataSource(appComponentImpl.provideApplicationProvider.get());

          case 23: // usecases.RequestAdFieldFormsUseCase
          // The chain is use case 23 → repository 24 → remote source 25 → FormMapper 26 and
          // ApiService 5.
          return (T) RequestAdFieldFormsUseCaseProvider.provideRequestAdFieldFormsUseCase(appComponentImpl.provideFormsRepositoryProvider.get());

          case 24: // repositories.FormsRepository
          return (T) RequestAdFieldFormsRepositoryProvider.provideRequestAdFieldFormsRepository(appComponentImpl.repositoryModule, appComponentImpl.provideFormsRemoteDataSourceProvider.get());

          case 25: // formdata.FormsRemoteDataSource
          // The FormMapper (26) is built before ApiService (5). That mapper is also the one
          // UserReportsRemoteDataSource (49) receives.
          return (T) RequestAdFieldFormsRemoteDataSourceProvider.provideRequestAdFieldFormsRemoteDataSource(appComponentImpl.provideFormMapperProvider.get(), appComponentImpl.provideApiServiceProvider.get());

          case 26: // com.renvarix.encuentra24.data.model.forms.mappers.FormMapper
          // A leaf that needs only the mapper module.
          return (T) FormMapperProvider.provideFormMapper(appComponentImpl.mapperModule);

          case 27: // usecases.RequestAdFieldUseCase
          // This use case takes the requested-ad-fields repository (3), not the forms repository
          // (24), so it shares state with use cases 2, 12 and 13.
          return (T) RequestAdFieldUseCaseProvider.provideRequestAdFieldUseCase(appComponentImpl.provideRequestedAdFieldsRepositoryProvider.get());

          case 28: // usecases.UnHideAdUseCase
          // The unhide use case pulls AdsRepository (29), then AdSource (30), then ApiService.
          return (T) UnHideAdUseCaseProvider.provideUnHideAdUseCase(appComponentImpl.provideAdsRepositoryProvider.get());

          case 29: // repositories.AdsRepository
          // The ads repository has a single source, AdSource (30).
          return (T) AdsRepositoryProvider.provideAdsRepository(appComponentImpl.repositoryModule, appComponentImpl.provideAdSourceProvider.get());

          case 30: // app.ads.source.AdSource
          // AdSource is built from the shared ApiService.
          return (T) AdSourceProvider.provideAdSource(appComponentImpl.provideApiServiceProvider.get());

          case 31: // usecases.HideAdUseCase
          // The hide use case gets the same AdsRepository instance as the unhide use case.
          return (T) HideAdUseCaseProvider.provideHideAdUseCase(appComponentImpl.provideAdsRepositoryProvider.get());

          case 32: // usecases.RelatedAdsUseCase
          // The chain is use case 32 → repository 33 → remote source 34 → mapper 35 and
          // ApiService.
          return (T) RelatedAdsUseCaseProvider.provideRelatedAdsUseCase(appComponentImpl.provideRelatedAdsRepositoryProvider.get());

          case 33: // repositories.RelatedAdsRepository
          return (T) RelatedAdsRepositoryProvider.provideRelatedAdsRepository(appComponentImpl.repositoryModule, appComponentImpl.provideRelatedAdsRemoteDataSourceProvider.get());

          case 34: // callbacks.RelatedAdsRemoteDataSource
          // The mapper (35) is built before ApiService. Because the mapper needs Gson, Gson may
          // already exist by the time ApiService is built, and then it is reused rather than
          // rebuilt.
          return (T) RelatedAdsRemoteDataSourceProvider.provideRelatedAdsRemoteDataSource(appComponentImpl.provideRelatedAdsMapperProvider.get(), appComponentImpl.provideApiServiceProvider.get());

          case 35: // com.renvarix.encuentra24.data.model.relatedAds.mappers.RelatedAdsMapper
          // The related-ads mapper receives the shared Gson (7) together with the mapper module.
          return (T) RelatedAdsMapperProvider.provideRelatedAdsMapper(appComponentImpl.mapperModule, appComponentImpl.provideGsonProvider.get());

          case 36: // usecases.AdUnitIdsUseCase
          // The chain is use case 36 → repository 37 → remote source 38 → ApiService.
          return (T) AdUnitIdsUseCaseProvider.provideAdUnitIdsUseCase(appComponentImpl.provideAdUnitIdsRepositoryProvider.get());

          case 37: // api.service.AdUnitIdsRepository
          // The ad-unit repository has only its remote source plus the repository module.
          return (T) AdUnitIdsRepositoryProvider.provideAdUnitIdsRepository(appComponentImpl.repositoryModule, appComponentImpl.provideAdUnitIdsRemoteDataSourceProvider.get());

          case 38: // adunits.AdUnitIdsRemoteDataSource
          // The ad-unit remote source depends only on ApiService.
          return (T) AdUnitIdsRemoteDataSourceProvider.provideAdUnitIdsRemoteDataSource(appComponentImpl.provideApiServiceProvider.get());

          case 39: // usecases.AdsCategoryUseCase
          // The chain is use case 39 → repository 40 → remote source 41.
          return (T) AdsCategoryUseCaseProvider.provideAdsCategoryUseCase(appComponentImpl.provideAdsCategoryRepositoryProvider.get());

          case 40: // repositories.AdsCategoryRepository
          // The category repository wraps the single remote source (41).
          return (T) AdsCategoryRepositoryProvider.provideAdsCategoryRepository(appComponentImpl.repositoryModule, appComponentImpl.provideAdsCategoryRemoteDataSourceProvider.get());

          case 41: // app.network.AdsCategoryRemoteDataSource
          // Its three dependencies are built in this order: the type mapper (42), the data mapper
          // (43, which pulls Gson), then ApiService.
          return (T) AdsCategoryRemoteDataSourceProvider.provideAdsCategoryRemoteDataSource(appComponentImpl.provideAdsCategoryTypeDataMapperProvider.get(), appComponentImpl.provideAdsCategoryDataMapperProvider.get(), appComponentImpl.provideApiServiceProvider.get());

          case 42: // com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryTypeDataMapper
          // A leaf that needs only the mapper module.
          return (T) AdsCategoryTypeMapperProvider.provideAdsCategoryTypeMapper(appComponentImpl.mapperModule);

          case 43: // com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryDataMapper
          // The data mapper shares the same Gson instance as the converter factory and the
          // related-ads mapper.
          return (T) AdsCategoryDataMapperProvider.provideAdsCategoryDataMapper(appComponentImpl.mapperModule, appComponentImpl.provideGsonProvider.get());

          case 44: // usecases.ContactMessagesUseCase
          // The chain is use case 44 → repository 45 → remote source 46 → ApiService.
          return (T) ContactMessagesUseCaseProvider.provideContactMessagesUseCase(appComponentImpl.provideContactMessagesRepositoryProvider.get());

          case 45: // repositories.ContactMessagesRepository
          // The contact-messages repository wraps only its remote source.
          return (T) ContactMessagesRepositoryProvider.provideContactMessagesRepository(appComponentImpl.repositoryModule, appComponentImpl.provideContactMessagesRemoteDataSourceProvider.get());

          case 46: // app.callback2.ContactMessagesRemoteDataSource
          // The contact-messages remote source depends only on ApiService.
          return (T) ContactMessagesRemoteDataSourceProvider.provideContactMessagesRemoteDataSource(appComponentImpl.provideApiServiceProvider.get());

          case 47: // usecases.UserReportsUseCase
          // UserReportsUseCase and UserReportsSubmitUseCase (50) share repository 48, whichever of
          // the two is requested first.
          return (T) UserReportsUseCaseProvider.provideUserReportsUseCase(appComponentImpl.provideUserReportsRepositoryProvider.get());

          case 48: // repositories.UserReportsRepository
          // The user-reports repository wraps remote source 49.
          return (T) UserReportsRepositoryProvider.provideUserReportsRepository(appComponentImpl.repositoryModule, appComponentImpl.provideUserReportsRemoteDataSourceProvider.get());

          case 49: // app.api.UserReportsRemoteDataSource
          // The FormMapper is evaluated before ApiService, and it is the same mapper instance that
          // case 25 uses.
          return (T) UserReportsRemoteDataSourceProvider.provideUserReportsRemoteDataSource(appComponentImpl.provideFormMapperProvider.get(), appComponentImpl.provideApiServiceProvider.get());

          case 50: // usecases.UserReportsSubmitUseCase
          // The submit use case reuses the cached repository 48 and does not build a second one.
          return (T) UserReportsSubmitUseCaseProvider.provideUserReportsSubmitUseCase(appComponentImpl.provideUserReportsRepositoryProvider.get());

          case 51: // usecases.ContentBoxesUseCase
          // The chain is use case 51 → repository 52 → remote source 53 and local source 54.
          return (T) ContentBoxesUseCaseProvider.provideContentBoxesUseCase(appComponentImpl.provideContentBoxesRepositoryProvider.get());

          case 52: // repositories.ContentBoxesRepository
          // The remote source (53) is built before the local source (54), which pulls
          // E24ServiceCache (55).
          return (T) ContentBoxesRepositoryProvider.provideContentBoxesRepository(appComponentImpl.repositoryModule, appComponentImpl.provideContentBoxesRemoteDataSourceProvider.get(), appComponentImpl.provideContentBoxesLocalDataSourceProvider.get());

          case 53: // api.listing.ContentBoxesRemoteDataSource
          // The content-boxes remote source depends only on ApiService.
          return (T) ContentBoxesRemoteDataSourceProvider.provideContentBoxesRemoteDataSource(appComponentImpl.provideApiServiceProvider.get());

          case 54: // contentboxes.ContentBoxesLocalDataSource
          // The local source wraps the cached E24ServiceCache, so any later consumer of id 55 sees
          // the same cache object.
          return (T) ContentBoxesLocalDataSourceProvider.provideContentBoxesLocalDataSource(appComponentImpl.provideE24ServiceCacheProvider.get());

          case 55: // app.callback.E24ServiceCache
          // A leaf with no arguments.
          return (T) E24ServiceCacheProvider.provideE24ServiceCache();

          case 56: // usecases.SafeShoppingLinksUseCase
          // The chain is use case 56 → repository 57 → menu items source 58 → I18nStrings 59 →
          // application 21.
          return (T) SafeShoppingLinksUseCaseProvider.provideSafeShoppingLinksUseCase(appComponentImpl.provideSafeShoppingLinksRepositoryProvider.get());

          case 57: // repositories.SafeShoppingLinksRepository
          // The safe-shopping repository takes only the MenuItemsSource (58) and the repository
          // module, with no API dependency.
          return (T) SafeShoppingLinksRepositoryProvider.provideSafeShoppingLinksRepository(appComponentImpl.repositoryModule, appComponentImpl.provideMenuItemsSourceProvider.get());

          case 58: // safeshopping.MenuItemsSource
          // The MenuItemsSource is produced by SafeShoppingLinksLocalDataSourceProvider from the
          // cached I18nStrings.
          return (T) SafeShoppingLinksLocalDataSourceProvider.provideSafeShoppingLinksLocalDataSource(appComponentImpl.provideI18nStringsProvider.get());

          case 59: // i18n.I18nStrings
          // I18nStrings needs the i18n module and the cached application object. It is the second
          // consumer of id 21, after the session remote source.
          return (T) I18nStringsProvider.provideI18nStrings(appComponentImpl.i18nModule, appComponentImpl.provideApplicationProvider.get());

          case 60: // usecases.BlockedUsersUseCase
          // The chain is use case 60 → repository 61 → remote source 62 → ApiService.
          return (T) BlockedUsersUseCaseProvider.provideBlockedUsersUseCase(appComponentImpl.provideBlockedUsersRepositoryProvider.get());

          case 61: // repositories.BlockedUsersRepository
          // The blocked-users repository wraps only its remote source.
          return (T) BlockedUsersRepositoryProvider.provideBlockedUsersRepository(appComponentImpl.repositoryModule, appComponentImpl.provideBlockedUsersRemoteDataSourceProvider.get());

          case 62: // app.net.parser.BlockedUsersRemoteDataSource
          // The blocked-users remote source depends only on ApiService.
          return (T) BlockedUsersRemoteDataSourceProvider.provideBlockedUsersRemoteDataSource(appComponentImpl.provideApiServiceProvider.get());

          // No id assigned in initialize() reaches this branch. An unexpected id fails
          // immediately, with the id as the error message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * A component for the retained scope. It holds its parent application component and one cached
   * lifecycle, and it creates activity builders that carry both components down the chain.
   */
  private static final class RetainedComponentImpl extends ManagerComponentBase {
    private final AppComponentImpl appComponentImpl;

    private final RetainedComponentImpl retainedComponentImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private RetainedComponentImpl(AppComponentImpl appComponentImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the lifecycle, so every call to retainedComponent() on this component
      // returns one object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, retainedComponentImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(appComponentImpl, retainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle retainedComponent() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Serves the retained component's single binding, so id 0 is the only valid value and anything
     * else throws.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final RetainedComponentImpl retainedComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, RetainedComponentImpl retainedComponentImpl,
          int id) {
        this.appComponentImpl = appComponentImpl;
        this.retainedComponentImpl = retainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * A component for view models. Unlike the application component, its providers are not wrapped
   * in DoubleCheck, so each get() constructs a new view model. Only the use cases and other
   * application dependencies passed into it are cached and shared.
   */
  private static final class ViewModelCImpl extends AbstractComponent {
    private final AppComponentImpl appComponentImpl;

    private final RetainedComponentImpl retainedComponentImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<app.ads2.UserSessionViewModel> userSessionViewModelProvider;

    private Provider<app.ads2.RequestedAdFieldsViewModel> requestedAdFieldsViewModelProvider;

    private Provider<app.ads2.AdVisibilityViewModel> adVisibilityViewModelProvider;

    private Provider<app.ads2.RelatedAdsViewModel> relatedAdsViewModelProvider;

    private Provider<app.ads2.ShowcaseBannerViewModel> showcaseBannerViewModelProvider;

    private Provider<app.ads2.PublishAdsCategoriesViewModel> publishAdsCategoriesViewModelProvider;

    private Provider<app.ads2.ReplicateMessageToRelatedAdsViewModel> replicateMessageToRelatedAdsViewModelProvider;

    private Provider<app.ads2.ReportUserViewModel> reportUserViewModelProvider;

    private Provider<app.ads2.ContactInfoViewModel> contactInfoViewModelProvider;

    private Provider<app.ads2.BlockUserViewModel> blockUserViewModelProvider;

    private ViewModelCImpl(AppComponentImpl appComponentImpl,
        RetainedComponentImpl retainedComponentImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.retainedComponentImpl = retainedComponentImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.userSessionViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 0);
      this.requestedAdFieldsViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 1);
      this.adVisibilityViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 2);
      this.relatedAdsViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 3);
      this.showcaseBannerViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 4);
      this.publishAdsCategoriesViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 5);
      this.replicateMessageToRelatedAdsViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 6);
      this.reportUserViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 7);
      this.contactInfoViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 8);
      this.blockUserViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 9);
    }

    @Override
    public Map viewModelProviders() {
      return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(10).put(ViewModelKeys.USER_SESSION, userSessionViewModelProvider).put(ViewModelKeys.REQUESTED_AD_FIELDS, requestedAdFieldsViewModelProvider).put(ViewModelKeys.AD_VISIBILITY, adVisibilityViewModelProvider).put(ViewModelKeys.RELATED_ADS, relatedAdsViewModelProvider).put(ViewModelKeys.SHOWCASE_BANNER, showcaseBannerViewModelProvider).put(ViewModelKeys.PUBLISH_ADS_CATEGORIES, publishAdsCategoriesViewModelProvider).put(ViewModelKeys.REPLICATE_MESSAGE_TO_RELATED_ADS, replicateMessageToRelatedAdsViewModelProvider).put(ViewModelKeys.REPORT_USER, reportUserViewModelProvider).put(ViewModelKeys.CONTACT_INFO, contactInfoViewModelProvider).put(ViewModelKeys.BLOCK_USER, blockUserViewModelProvider).build());
    }

    @Override
    public Map delegateProviders() {
      return ImmutableMap.of();
    }

    /**
     * Builds view models by id. Each case calls a constructor directly, passing use cases fetched
     * from the application component's cached providers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final RetainedComponentImpl retainedComponentImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          RetainedComponentImpl retainedComponentImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.retainedComponentImpl = retainedComponentImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Because these providers are not cached, requesting the same id twice yields two view
        // model objects that share the same use-case instances.
        switch (id) {
          case 0: // app.ads2.UserSessionViewModel
          // The user-session view model takes the delete (15) and logout (18) use cases. Its first
          // construction may build the users chain and the session chain.
          return (T) new app.ads2.UserSessionViewModel(appComponentImpl.provideDeleteCurrentUserUseCaseProvider.get(), appComponentImpl.provideLogOutCurrentUserUseCaseProvider.get());

          case 1: // app.ads2.RequestedAdFieldsViewModel
          // This view model takes the shared FilterContract (1), the forms use case (23) and
          // RequestAdFieldUseCase (27). The first construction can build most of the
          // requested-fields and forms graphs, including ApiService and Gson.
          return (T) new app.ads2.RequestedAdFieldsViewModel(appComponentImpl.provideRequestedAdFieldsViewModelDelegateProvider.get(), appComponentImpl.provideRequestAdFieldFormsUseCaseProvider.get(), appComponentImpl.provideRequestAdFieldUseCaseProvider.get());

          case 2: // app.ads2.AdVisibilityViewModel
          // The unhide and hide use cases both hold the same AdsRepository.
          return (T) new app.ads2.AdVisibilityViewModel(appComponentImpl.provideUnHideAdUseCaseProvider.get(), appComponentImpl.provideHideAdUseCaseProvider.get());

          case 3: // app.ads2.RelatedAdsViewModel
          // The related-ads view model takes one use case, which sits on the chain that needs Gson
          // and ApiService.
          return (T) new app.ads2.RelatedAdsViewModel(appComponentImpl.provideRelatedAdsUseCaseProvider.get());

          case 4: // app.ads2.ShowcaseBannerViewModel
          // The ad-unit use case comes first, then the shared UseCaseFactory, which
          // ContactInfoViewModel and PublishAdsCategoriesViewModel also receive.
          return (T) new app.ads2.ShowcaseBannerViewModel(appComponentImpl.provideAdUnitIdsUseCaseProvider.get(), appComponentImpl.provideUseCaseFacadeProvider.get());

          case 5: // app.ads2.PublishAdsCategoriesViewModel
          // The category use case can trigger both category mappers and Gson on first use.
          return (T) new app.ads2.PublishAdsCategoriesViewModel(appComponentImpl.provideAdsCategoryUseCaseProvider.get(), appComponentImpl.provideUseCaseFacadeProvider.get());

          case 6: // app.ads2.ReplicateMessageToRelatedAdsViewModel
          // The replicate-message view model takes the contact-messages use case only.
          return (T) new app.ads2.ReplicateMessageToRelatedAdsViewModel(appComponentImpl.provideContactMessagesUseCaseProvider.get());

          case 7: // app.ads2.ReportUserViewModel
          // Both user-report use cases share repository 48, so the view model's two arguments sit
          // on one repository instance.
          return (T) new app.ads2.ReportUserViewModel(appComponentImpl.provideUserReportsUseCaseProvider.get(), appComponentImpl.provideUserReportsSubmitUseCaseProvider.get());

          case 8: // app.ads2.ContactInfoViewModel
          // The contact-info view model takes the content-boxes use case, the safe-shopping use
          // case and the shared UseCaseFactory, in that order.
          return (T) new app.ads2.ContactInfoViewModel(appComponentImpl.provideContentBoxesUseCaseProvider.get(), appComponentImpl.provideSafeShoppingLinksUseCaseProvider.get(), appComponentImpl.provideUseCaseFacadeProvider.get());

          case 9: // app.ads2.BlockUserViewModel
          // The block-user view model takes the blocked-users use case only.
          return (T) new app.ads2.BlockUserViewModel(appComponentImpl.provideBlockedUsersUseCaseProvider.get());

          // Ids above 9 are never assigned in initialize(), so this branch only guards against a
          // mistake.
          default: throw new AssertionError(id);
        }
      }
    }

    // Class names of the view models, used as lazy map keys.
    private static abstract class ViewModelKeys {
      static String AD_VISIBILITY = "app.ads2.AdVisibilityViewModel";

      static String RELATED_ADS = "app.ads2.RelatedAdsViewModel";

      static String REQUESTED_AD_FIELDS = "app.ads2.RequestedAdFieldsViewModel";

      static String BLOCK_USER = "app.ads2.BlockUserViewModel";

      static String SHOWCASE_BANNER = "app.ads2.ShowcaseBannerViewModel";

      static String USER_SESSION = "app.ads2.UserSessionViewModel";

      static String CONTACT_INFO = "app.ads2.ContactInfoViewModel";

      static String REPLICATE_MESSAGE_TO_RELATED_ADS = "app.ads2.ReplicateMessageToRelatedAdsViewModel";

      static String PUBLISH_ADS_CATEGORIES = "app.ads2.PublishAdsCategoriesViewModel";

      static String REPORT_USER = "app.ads2.ReportUserViewModel";
    }
  }

  /**
   * A per-activity component that holds the application and retained components. It produces the
   * view-model factory and fragment builders for its activity.
   */
  private static final class ActivityCImpl extends AppComponentBase {
    private final AppComponentImpl appComponentImpl;

    private final RetainedComponentImpl retainedComponentImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(AppComponentImpl appComponentImpl,
        RetainedComponentImpl retainedComponentImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.retainedComponentImpl = retainedComponentImpl;

    }

    /**
     * The ad detail list, main, public profile, ad-category and report-user activities receive no members.
     * These methods have empty bodies to meet the AppComponentBase contract.
     */
    @Override
    public void inject(AdDetailListActivity adDetailListActivity) {
    }

    @Override
    public void injectMainActivity(Encuentra24MainActivity encuentra24MainActivity) {
    }

    @Override
    public void onPublicProfile(PublicProfileActivity publicProfileActivity) {
    }

    @Override
    public void injectAdAddCategory(AdAddCategoryActivity adAddCategoryActivity) {
    }

    @Override
    public void inject(NotificationsSubsActivity notificationsSubsActivity) {
      injectNotifications(notificationsSubsActivity);
    }

    /**
     * Each call creates a new AccountDeletionDialogFragment rather than taking one from a
     * provider, so injecting twice passes two different fragment objects. The activity is returned
     * only so the call can be chained.
     */
    private NotificationsSubsActivity injectNotifications(
        NotificationsSubsActivity instance) {
      SubscriptionsBinder.setSubscriptions(instance, new AccountDeletionDialogFragment());
      return instance;
    }

    @Override
    public void onReportUser(ReportUserActivity reportUserActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory viewModelFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelMap(), new ViewModelCBuilder(appComponentImpl, retainedComponentImpl));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(appComponentImpl, retainedComponentImpl, activityCImpl);
    }

    /**
     * Builds a new ten-entry map on each call, keyed by the same class-name strings that
     * ViewModelCImpl uses, with values taken from each view model's entry() method.
     */
    public Map viewModelMap() {
      return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(10).put(ActivityViewModelKeys.USER_SESSION, UserSessionEntry.entry()).put(ActivityViewModelKeys.REQUESTED_AD_FIELDS, RequestedAdFieldsEntry.entry()).put(ActivityViewModelKeys.AD_VISIBILITY, AdVisibilityEntry.entry()).put(ActivityViewModelKeys.RELATED_ADS, RelatedAdsEntry.entry()).put(ActivityViewModelKeys.SHOWCASE_BANNER, ShowcaseBannerEntry.entry()).put(ActivityViewModelKeys.PUBLISH_ADS_CATEGORIES, PublishAdsCategoriesEntry.entry()).put(ActivityViewModelKeys.REPLICATE_MESSAGE_TO_RELATED_ADS, ReplicateMessageToRelatedAdsEntry.entry()).put(ActivityViewModelKeys.REPORT_USER, ReportUserEntry.entry()).put(ActivityViewModelKeys.CONTACT_INFO, ContactInfoEntry.entry()).put(ActivityViewModelKeys.BLOCK_USER, BlockUserEntry.entry()).build());
    }

    // Class names of the view models, used as lazy map keys.
    private static abstract class ActivityViewModelKeys {
      static String AD_VISIBILITY = "app.ads2.AdVisibilityViewModel";

      static String REPORT_USER = "app.ads2.ReportUserViewModel";

      static String REQUESTED_AD_FIELDS = "app.ads2.RequestedAdFieldsViewModel";

      static String SHOWCASE_BANNER = "app.ads2.ShowcaseBannerViewModel";

      static String CONTACT_INFO = "app.ads2.ContactInfoViewModel";

      static String REPLICATE_MESSAGE_TO_RELATED_ADS = "app.ads2.ReplicateMessageToRelatedAdsViewModel";

      static String RELATED_ADS = "app.ads2.RelatedAdsViewModel";

      static String USER_SESSION = "app.ads2.UserSessionViewModel";

      static String BLOCK_USER = "app.ads2.BlockUserViewModel";

      static String PUBLISH_ADS_CATEGORIES = "app.ads2.PublishAdsCategoriesViewModel";
    }
  }

  /**
   * A per-fragment component that holds its host activity's component along with the retained and
   * application components. None of its inject methods sets any members.
   */
  private static final class FragmentCImpl extends FragmentComponentBase {
    private final AppComponentImpl appComponentImpl;

    private final RetainedComponentImpl retainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(AppComponentImpl appComponentImpl,
        RetainedComponentImpl retainedComponentImpl, ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.retainedComponentImpl = retainedComponentImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void inject(LaunchFragment launchFragment) {
    }

    @Override
    public void injectAccountDeletion(AccountDeletionDialogFragment accountDeletionDialogFragment) {
    }

    @Override
    public void injectAdDetailFragment(AdDetailFragment adDetailFragment) {
    }

    @Override
    public void inject(com.renvarix.encuentra24.ads.detail.AdDetailFragment adDetailFragment) {
    }

    @Override
    public void run(AdsListFragment adsListFragment) {
    }

    @Override
    public void inject(CategorySelectFragment categorySelectFragment) {
    }

    @Override
    public void onProfileAction(UserMoreOptionsFragment userMoreOptionsFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory viewModelFactory() {
      return activityCImpl.viewModelFactory();
    }
  }

  /**
   * Collects the two inputs that a view-model component requires. Both setters must be called
   * before build().
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final RetainedComponentImpl retainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(AppComponentImpl appComponentImpl,
        RetainedComponentImpl retainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.retainedComponentImpl = retainedComponentImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AbstractComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(appComponentImpl, retainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Collects the fragment for a new fragment component. The application, retained and activity
   * components come from the ActivityCImpl that created this builder.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final RetainedComponentImpl retainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(AppComponentImpl appComponentImpl,
        RetainedComponentImpl retainedComponentImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.retainedComponentImpl = retainedComponentImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, retainedComponentImpl, activityCImpl, fragment);
    }
  }

  /**
   * Collects the activity for a new activity component under the retained component that created
   * this builder.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final RetainedComponentImpl retainedComponentImpl;

    private Activity activity;

    private ActivityCBuilder(AppComponentImpl appComponentImpl,
        RetainedComponentImpl retainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.retainedComponentImpl = retainedComponentImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppComponentBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponentImpl, retainedComponentImpl, activity);
    }
  }

  /**
   * Collects the SavedStateHandleHolder for a new retained component attached to this builder's
   * application component.
   */
  private static final class RetainedBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private RetainedBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public RetainedBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolderParam) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolderParam);
      return this;
    }

    @Override
    public ManagerComponentBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new RetainedComponentImpl(appComponentImpl, savedStateHandleHolder);
    }
  }
}
