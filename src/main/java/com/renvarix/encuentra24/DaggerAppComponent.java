package com.renvarix.encuentra24;

import app.ads.list.AdsListFragment;
import adunits.AdUnitIdsRemoteDataSource;
import adview.AdDetailFragment;
import app.ads.source.AdSource;
import app.ads2.AdVisibilityEntry;
import app.ads2.BlockUserEntry;
import app.ads2.ContactInfoEntry;
import app.ads2.PublishAdsCategoriesEntry;
import app.ads2.RelatedAds2Entry;
import app.ads2.RelatedAdsEntry;
import app.ads2.ReportUserEntry;
import app.ads2.TalnoLinEntry;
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
import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;
import com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryDataMapper;
import com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryTypeDataMapper;
import com.renvarix.encuentra24.data.model.forms.mappers.FormMapper;
import com.renvarix.encuentra24.data.model.relatedAds.mappers.RelatedAdsMapper;
import com.renvarix.encuentra24.data.model.talnoLin.encoders.TalnoLinEncoder;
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
import belvaren.BelvaRenLocalDataSource;
import api.listing.BelvaRenRemoteDataSource;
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
import app.openid.auth.ProvideAdSourceFactory;
import app.openid.auth.ProvideAdUnitIdsRemoteDataSourceFactory;
import app.openid.auth.ProvideAdUnitIdsRepositoryFactory;
import app.openid.auth.ProvideAdUnitIdsUseCaseFactory;
import app.openid.auth.ProvideAdsCategoryDataMapperFactory;
import app.openid.auth.ProvideAdsCategoryRemoteDataSourceFactory;
import app.openid.auth.ProvideAdsCategoryRepositoryFactory;
import app.openid.auth.ProvideAdsCategoryTypeDataMapperFactory;
import app.openid.auth.ProvideAdsCategoryUseCaseFactory;
import app.openid.auth.ProvideAdsDeleteUseCaseFactory;
import app.openid.auth.ProvideAdsFetchUseCaseFactory;
import app.openid.auth.ProvideAdsRepositoryFactory;
import app.openid.auth.ProvideApiServiceFactory;
import app.openid.auth.ProvideApplicationFactory;
import app.openid.auth.ProvideBlockedUsersRemoteDataSourceFactory;
import app.openid.auth.ProvideBlockedUsersRepositoryFactory;
import app.openid.auth.ProvideBlockedUsersUseCaseFactory;
import app.openid.auth.ProvideCategoryRemoteSourceFactory;
import app.openid.auth.ProvideClearTalnoLinUseCaseFactory;
import app.openid.auth.ProvideContactMessagesRemoteDataSourceFactory;
import app.openid.auth.ProvideContactMessagesRepositoryFactory;
import app.openid.auth.ProvideContactMessagesUseCaseFactory;
import app.openid.auth.ProvideBelvaRenLocalDataSourceFactory;
import app.openid.auth.ProvideBelvaRenRemoteDataSourceFactory;
import app.openid.auth.ProvideBelvaRenRepositoryFactory;
import app.openid.auth.ProvideBelvaRenUseCaseFactory;
import app.openid.auth.ProvideFormConfigFactory;
import app.openid.auth.ProvideFormConfigSourceFactory;
import app.openid.auth.ProvideFormMapperFactory;
import app.openid.auth.ProvideFormsRemoteDataSourceFactory;
import app.openid.auth.ProvideFormsRepositoryFactory;
import app.openid.auth.ProvideGsonFactory;
import app.openid.auth.ProvideI18nStringsFactory;
import app.openid.auth.ProvideLoadTalnoLinUseCaseFactory;
import app.openid.auth.ProvideMenuItemsSourceFactory;
import app.openid.auth.ProvidePreferencesManagerFactory;
import app.openid.auth.ProvideRelatedAdsMapperFactory;
import app.openid.auth.ProvideRelatedAdsRemoteDataSourceFactory;
import app.openid.auth.ProvideRelatedAdsRepositoryFactory;
import app.openid.auth.ProvideRelatedAdsUseCaseFactory;
import app.openid.auth.ProvideRequestAdFieldFormsUseCaseFactory;
import app.openid.auth.ProvideTalnoLinEncoderFactory;
import app.openid.auth.ProvideTalnoLinLocalDataSourceFactory;
import app.openid.auth.ProvideTalnoLinRemoteDataSourceFactory;
import app.openid.auth.ProvideTalnoLinRepositoryFactory;
import app.openid.auth.ProvideTalnoLinViewModelDelegateFactory;
import app.openid.auth.ProvideTalnoLinWrapperFactory;
import app.openid.auth.ProvideRalveVexLinksRepositoryFactory;
import app.openid.auth.ProvideRalveVexLinksUseCaseFactory;
import app.openid.auth.ProvideSaveTalnoLinUseCaseFactory;
import app.openid.auth.ProvideServiceListenerFactory;
import app.openid.auth.ProvideServiceResponderFactory;
import app.openid.auth.ProvideSessionLocalDataSourceFactory;
import app.openid.auth.ProvideSessionRemoteDataSourceFactory;
import app.openid.auth.ProvideSessionRepositoryFactory;
import app.openid.auth.ProvideSessionUseCaseFactory;
import app.openid.auth.ProvideUseCaseFacadeFactory;
import app.openid.auth.ProvideUserReportsRemoteDataSourceFactory;
import app.openid.auth.ProvideUserReportsRepositoryFactory;
import app.openid.auth.ProvideUserReportsSubmitUseCaseFactory;
import app.openid.auth.ProvideUserReportsUseCaseFactory;
import app.openid.auth.ProvideUsersRemoteDataSourceFactory;
import app.openid.auth.ProvideUsersRepositoryFactory;
import app.openid.auth.ProvideUsersUseCaseFactory;
import app.inject.RepositoryModule;
import app.inject.UseCaseFactoryModule;
import app.dialogs.AccountDeletionDialogFragment;
import facade.UseCaseFacade;
import formdata.FormsRemoteDataSource;
import forms.FormConfig;
import i18n.I18nStrings;
import java.util.Map;
import java.util.Set;
import callbacks.RelatedAdsRemoteDataSource;
import remote.CategoryRemoteSource;
import app.api.UserReportsRemoteDataSource;
import api.service.AdUnitIdsRepository;
import repositories.AdsCategoryRepository;
import repositories.AdsRepository;
import repositories.BlockedUsersRepository;
import repositories.ContactMessagesRepository;
import repositories.ContentBoxesRepository;
import repositories.FormsRepository;
import repositories.RelatedAdsRepository;
import fields.RequestedAdFieldsRepository;
import repositories.SafeShoppingLinksRepository;
import repositories.SessionRepository;
import repositories.UserReportsRepository;
import repositories.UsersRepository;
import requestedfields.RequestedAdFieldsLocalDataSource;
import fields.RequestedAdFieldsRemoteDataSource;
import ralvevex.MenuItemsSource;
import app.callback.ServiceListener;
import app.callback.ServiceResponder;
import session.SessionLocalDataSource;
import session.SessionRemoteDataSource;
import app.notifications.SubscriptionsBinder;
import app.ui.LaunchFragment;
import usecases.AdUnitIdsUseCase;
import usecases.AdsCategoryUseCase;
import usecases.AdsDeleteUseCase;
import usecases.AdsFetchUseCase;
import usecases.BlockedUsersUseCase;
import usecases.ContactMessagesUseCase;
import usecases.BelvaRenUseCase;
import usecases.RelatedAdsUseCase;
import usecases.RequestAdFieldFormsUseCase;
import usecases.TalnoLinClearUseCase;
import usecases.TalnoLinSaveUseCase;
import usecases.TalnoLinUseCase;
import usecases.TalnoLinWrapper;
import usecases.RalveVexLinksUseCase;
import usecases.SessionUseCase;
import usecases.UserReportsSubmitUseCase;
import usecases.UserReportsUseCase;
import usecases.UsersUseCase;
import app.net.mapper.UsersRemoteDataSource;

/**
 * Root of the object graph. The application component builds retained components. Those build
 * activity components, which in turn build fragment components. View-model components are built
 * from an activity's view-model factory and reuse the application and retained components that
 * created it.
 */
@SuppressWarnings("all")
public abstract class DaggerAppComponent {
  /**
   * Each call returns a new Builder. Components built from different builders never share
   * instances, because every one of them holds its own set of singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for the application component. Only the application context module has a
   * setter, and that module is null-checked and then dropped. build() creates every other module.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private UseCaseFactoryModule useCaseFactoryModule;

    private GsonModule gsonModule;

    private I18nModule i18nModule;

    private MapperModule mapperModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    // The module is not used by the component; it is only checked for null.
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null argument throws NullPointerException here, even though the module is never kept.
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Gives each module that is still null a default instance, then creates the component. No
     * setter assigns these fields, so every module is a default instance. A second build() on the
     * same Builder reuses the module objects from the first call but still returns a separate
     * component with separate singletons.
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
      // The argument order must match the AppComponentImpl constructor. All seven modules are
      // non-null at this point.
      return new AppComponentImpl(applicationModule, useCaseFactoryModule, gsonModule, i18nModule, mapperModule, networkModule, repositoryModule);
    }
  }

  /**
   * Application-wide component. Every binding it holds sits behind a DoubleCheck provider. Each
   * object is therefore created on its first get(), and the same instance is returned for as long
   * as this component lives.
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
     * Self reference passed to each static SwitchingProvider so it can read the module and
     * provider fields of this instance.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<UseCaseFacade> provideUseCaseFacadeProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<CategoryRemoteSource> provideCategoryRemoteSourceProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<RequestedAdFieldsRemoteDataSource> provideTalnoLinRemoteDataSourceProvider;

    private Provider<TalnoLinEncoder> provideTalnoLinEncoderProvider;

    private Provider<PreferencesManager> providePreferencesManagerProvider;

    private Provider<ServiceResponder> provideServiceResponderProvider;

    private Provider<RequestedAdFieldsLocalDataSource> provideTalnoLinLocalDataSourceProvider;

    private Provider<RequestedAdFieldsRepository> provideTalnoLinRepositoryProvider;

    private Provider<TalnoLinUseCase> provideLoadTalnoLinUseCaseProvider;

    private Provider<TalnoLinClearUseCase> provideClearTalnoLinUseCaseProvider;

    private Provider<TalnoLinWrapper> provideTalnoLinWrapperProvider;

    private Provider<FormConfig> provideFormConfigProvider;

    private Provider<FilterContract> provideTalnoLinViewModelDelegateProvider;

    private Provider<UsersRemoteDataSource> provideUsersRemoteDataSourceProvider;

    private Provider<UsersRepository> provideUsersRepositoryProvider;

    private Provider<UsersUseCase> provideUsersUseCaseProvider;

    private Provider<Encuentra24Application> provideApplicationProvider;

    private Provider<SessionLocalDataSource> provideSessionLocalDataSourceProvider;

    private Provider<SessionRemoteDataSource> provideSessionRemoteDataSourceProvider;

    private Provider<SessionRepository> provideSessionRepositoryProvider;

    private Provider<SessionUseCase> provideSessionUseCaseProvider;

    private Provider<FormMapper> provideFormMapperProvider;

    private Provider<FormsRemoteDataSource> provideFormsRemoteDataSourceProvider;

    private Provider<FormsRepository> provideFormsRepositoryProvider;

    private Provider<RequestAdFieldFormsUseCase> provideRequestAdFieldFormsUseCaseProvider;

    private Provider<TalnoLinSaveUseCase> provideSaveTalnoLinUseCaseProvider;

    private Provider<AdSource> provideAdSourceProvider;

    private Provider<AdsRepository> provideAdsRepositoryProvider;

    private Provider<AdsFetchUseCase> provideAdsFetchUseCaseProvider;

    private Provider<AdsDeleteUseCase> provideAdsDeleteUseCaseProvider;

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

    private Provider<UserReportsRepository> provideUserReportsRepositoryProvider;

    private Provider<UserReportsUseCase> provideUserReportsUseCaseProvider;

    private Provider<UserReportsSubmitUseCase> provideUserReportsSubmitUseCaseProvider;

    private Provider<BelvaRenRemoteDataSource> provideBelvaRenRemoteDataSourceProvider;

    private Provider<ServiceListener> provideServiceListenerProvider;

    private Provider<BelvaRenLocalDataSource> provideBelvaRenLocalDataSourceProvider;

    private Provider<ContentBoxesRepository> provideBelvaRenRepositoryProvider;

    private Provider<BelvaRenUseCase> provideBelvaRenUseCaseProvider;

    private Provider<I18nStrings> provideI18nStringsProvider;

    private Provider<MenuItemsSource> provideMenuItemsSourceProvider;

    private Provider<SafeShoppingLinksRepository> provideRalveVexLinksRepositoryProvider;

    private Provider<RalveVexLinksUseCase> provideRalveVexLinksUseCaseProvider;

    private Provider<BlockedUsersRemoteDataSource> provideBlockedUsersRemoteDataSourceProvider;

    private Provider<BlockedUsersRepository> provideBlockedUsersRepositoryProvider;

    private Provider<BlockedUsersUseCase> provideBlockedUsersUseCaseProvider;

    /**
     * The modules are stored before initialize() runs. SwitchingProvider reads them only when
     * get() is called, and nothing calls get() during construction.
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
     * Wraps every binding id in DoubleCheck, so each binding is built at most once per component.
     * Dependencies are looked up at get() time, not here. The order of these assignments therefore
     * does not matter, as long as every field is set before the first get(). A field left
     * unassigned would throw NullPointerException the first time a binding that needs it is built.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam,
        final UseCaseFactoryModule useCaseFactoryModuleParam, final GsonModule gsonModuleParam,
        final I18nModule i18nModuleParam, final MapperModule mapperModuleParam, final NetworkModule networkModuleParam,
        final RepositoryModule repositoryModuleParam) {

      // The id selects the case in SwitchingProvider.get(). The cast there is unchecked, so an id
      // whose case returns a different type than this field's type parameter compiles. It then
      // fails with ClassCastException only where the object is used.
      this.provideUseCaseFacadeProvider = DoubleCheck.provider(new SwitchingProvider<UseCaseFacade>(appComponentImpl, 0));
      // One Gson instance (7) is shared by CategoryRemoteSource (6), RelatedAdsMapper (35) and
      // AdsCategoryDataMapper (43).
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(appComponentImpl, 7));
      this.provideCategoryRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<CategoryRemoteSource>(appComponentImpl, 6));
      // The single ApiService (5) is passed to every remote data source: cases 4, 17, 25, 30, 34,
      // 38, 41, 46, 49, 53 and 62.
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(appComponentImpl, 5));
      this.provideTalnoLinRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RequestedAdFieldsRemoteDataSource>(appComponentImpl, 4));
      this.provideTalnoLinEncoderProvider = DoubleCheck.provider(new SwitchingProvider<TalnoLinEncoder>(appComponentImpl, 9));
      this.providePreferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesManager>(appComponentImpl, 11));
      this.provideServiceResponderProvider = DoubleCheck.provider(new SwitchingProvider<ServiceResponder>(appComponentImpl, 10));
      this.provideTalnoLinLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RequestedAdFieldsLocalDataSource>(appComponentImpl, 8));
      // One RequestedAdFieldsRepository (3) serves the load (2), clear (12), wrapper (13) and save
      // (27) use cases. All four work on the same repository object.
      this.provideTalnoLinRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RequestedAdFieldsRepository>(appComponentImpl, 3));
      this.provideLoadTalnoLinUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TalnoLinUseCase>(appComponentImpl, 2));
      this.provideClearTalnoLinUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TalnoLinClearUseCase>(appComponentImpl, 12));
      this.provideTalnoLinWrapperProvider = DoubleCheck.provider(new SwitchingProvider<TalnoLinWrapper>(appComponentImpl, 13));
      this.provideFormConfigProvider = DoubleCheck.provider(new SwitchingProvider<FormConfig>(appComponentImpl, 14));
      // The delegate (1) is a singleton. The view model built for id 1 in ViewModelCImpl and
      // getTalnoLinViewModelDelegate() both receive this same object.
      this.provideTalnoLinViewModelDelegateProvider = DoubleCheck.provider(new SwitchingProvider<FilterContract>(appComponentImpl, 1));
      this.provideUsersRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<UsersRemoteDataSource>(appComponentImpl, 17));
      this.provideUsersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UsersRepository>(appComponentImpl, 16));
      this.provideUsersUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<UsersUseCase>(appComponentImpl, 15));
      // The application object (21) is shared by SessionLocalDataSource (20) and I18nStrings (59).
      this.provideApplicationProvider = DoubleCheck.provider(new SwitchingProvider<Encuentra24Application>(appComponentImpl, 21));
      this.provideSessionLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SessionLocalDataSource>(appComponentImpl, 20));
      this.provideSessionRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SessionRemoteDataSource>(appComponentImpl, 22));
      this.provideSessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SessionRepository>(appComponentImpl, 19));
      this.provideSessionUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SessionUseCase>(appComponentImpl, 18));
      // One FormMapper (26) is shared by FormsRemoteDataSource (25) and
      // UserReportsRemoteDataSource (49).
      this.provideFormMapperProvider = DoubleCheck.provider(new SwitchingProvider<FormMapper>(appComponentImpl, 26));
      this.provideFormsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<FormsRemoteDataSource>(appComponentImpl, 25));
      this.provideFormsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FormsRepository>(appComponentImpl, 24));
      this.provideRequestAdFieldFormsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RequestAdFieldFormsUseCase>(appComponentImpl, 23));
      this.provideSaveTalnoLinUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TalnoLinSaveUseCase>(appComponentImpl, 27));
      this.provideAdSourceProvider = DoubleCheck.provider(new SwitchingProvider<AdSource>(appComponentImpl, 30));
      this.provideAdsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AdsRepository>(appComponentImpl, 29));
      this.provideAdsFetchUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<AdsFetchUseCase>(appComponentImpl, 28));
      this.provideAdsDeleteUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<AdsDeleteUseCase>(appComponentImpl, 31));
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
      this.provideBelvaRenRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<BelvaRenRemoteDataSource>(appComponentImpl, 53));
      this.provideServiceListenerProvider = DoubleCheck.provider(new SwitchingProvider<ServiceListener>(appComponentImpl, 55));
      this.provideBelvaRenLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<BelvaRenLocalDataSource>(appComponentImpl, 54));
      this.provideBelvaRenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ContentBoxesRepository>(appComponentImpl, 52));
      this.provideBelvaRenUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<BelvaRenUseCase>(appComponentImpl, 51));
      this.provideI18nStringsProvider = DoubleCheck.provider(new SwitchingProvider<I18nStrings>(appComponentImpl, 59));
      this.provideMenuItemsSourceProvider = DoubleCheck.provider(new SwitchingProvider<MenuItemsSource>(appComponentImpl, 58));
      this.provideRalveVexLinksRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SafeShoppingLinksRepository>(appComponentImpl, 57));
      this.provideRalveVexLinksUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RalveVexLinksUseCase>(appComponentImpl, 56));
      this.provideBlockedUsersRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<BlockedUsersRemoteDataSource>(appComponentImpl, 62));
      this.provideBlockedUsersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BlockedUsersRepository>(appComponentImpl, 61));
      this.provideBlockedUsersUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<BlockedUsersUseCase>(appComponentImpl, 60));
    }

    @Override
    public Set excludedClasses() {
      // Empty and immutable: no classes are excluded, and any attempt to add to the set throws
      // UnsupportedOperationException.
      return ImmutableSet.of();
    }

    @Override
    public void inject(Encuentra24Application encuentra24Application) {
    }

    @Override
    public UseCaseFacade useCaseFacade() {
      return provideUseCaseFacadeProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new RetainedBuilder(appComponentImpl);
    }

    @Override
    public FilterContract getTalnoLinViewModelDelegate() {
      // Returns the same delegate on every call; its first use builds the use cases and form
      // config it depends on.
      return provideTalnoLinViewModelDelegateProvider.get();
    }

    /**
     * One provider class serves all application bindings, and the id chooses which factory method
     * runs. Cases fetch their dependencies through the other DoubleCheck fields, so a single get()
     * can build a chain. For example, the first ApiService request (5) builds CategoryRemoteSource
     * (6), which first builds Gson (7). Later requests for any of the three return the cached
     * objects.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Valid ids run from 0 to 62. Any other id reaches the default branch.
        switch (id) {
          case 0: // facade.UseCaseFacade
          return (T) ProvideUseCaseFacadeFactory.provideUseCaseFacade(appComponentImpl.useCaseFactoryModule);

          case 1: // app.contracts.FilterContract
          // The first request builds the load (2), clear (12) and wrapper (13) use cases and the
          // form config (14). The three use cases all pull repository 3, which needs the remote
          // source (4) and the local source (8). Those sources in turn pull ApiService (5) and
          // then the encoder (9), ServiceResponder (10) and PreferencesManager (11).
          return (T) ProvideTalnoLinViewModelDelegateFactory.provideTalnoLinViewModelDelegate(appComponentImpl.provideLoadTalnoLinUseCaseProvider.get(), appComponentImpl.provideClearTalnoLinUseCaseProvider.get(), appComponentImpl.provideTalnoLinWrapperProvider.get(), appComponentImpl.provideFormConfigProvider.get());

          case 2: // usecases.TalnoLinUseCase
          return (T) ProvideLoadTalnoLinUseCaseFactory.provideLoadTalnoLinUseCase(appComponentImpl.provideTalnoLinRepositoryProvider.get());

          case 3: // fields.RequestedAdFieldsRepository
          // repositoryModule is passed to every repository factory: cases 3, 16, 19, 24, 29, 33,
          // 37, 40, 45, 48, 52, 57 and 61.
          return (T) ProvideTalnoLinRepositoryFactory.provideTalnoLinRepository(appComponentImpl.repositoryModule, appComponentImpl.provideTalnoLinRemoteDataSourceProvider.get(), appComponentImpl.provideTalnoLinLocalDataSourceProvider.get());

          case 4: // fields.RequestedAdFieldsRemoteDataSource
          return (T) ProvideTalnoLinRemoteDataSourceFactory.provideTalnoLinRemoteDataSource(appComponentImpl.provideApiServiceProvider.get());

          case 5: // app.api2.ApiService
          return (T) ProvideApiServiceFactory.provideApiService(appComponentImpl.networkModule, appComponentImpl.provideCategoryRemoteSourceProvider.get());

          case 6: // remote.CategoryRemoteSource
          return (T) ProvideCategoryRemoteSourceFactory.provideCategoryRemoteSource(appComponentImpl.networkModule, appComponentImpl.provideGsonProvider.get());

          case 7: // com.google.gson.Gson
          return (T) ProvideGsonFactory.provideGson(appComponentImpl.gsonModule);

          case 8: // requestedfields.RequestedAdFieldsLocalDataSource
          return (T) ProvideTalnoLinLocalDataSourceFactory.provideTalnoLinLocalDataSource(appComponentImpl.provideTalnoLinEncoderProvider.get(), appComponentImpl.provideServiceResponderProvider.get());

          case 9: // com.renvarix.encuentra24.data.model.talnoLin.encoders.TalnoLinEncoder
          // Takes no module and no dependency.
          return (T) ProvideTalnoLinEncoderFactory.provideTalnoLinEncoder();

          case 10: // app.callback.ServiceResponder
          return (T) ProvideServiceResponderFactory.provideServiceResponder(appComponentImpl.providePreferencesManagerProvider.get());

          case 11: // com.zenmeren.commons.PreferencesManager
          return (T) ProvidePreferencesManagerFactory.providePreferencesManager();

          case 12: // usecases.TalnoLinClearUseCase
          return (T) ProvideClearTalnoLinUseCaseFactory.provideClearTalnoLinUseCase(appComponentImpl.provideTalnoLinRepositoryProvider.get());

          case 13: // usecases.TalnoLinWrapper
          return (T) ProvideTalnoLinWrapperFactory.provideTalnoLinWrapper(appComponentImpl.provideTalnoLinRepositoryProvider.get());

          case 14: // forms.FormConfig
          // The form config source has no provider field, so a new source is created each time
          // this case runs. That happens once per component, because the FormConfig field is
          // wrapped in DoubleCheck.
          return (T) ProvideFormConfigFactory.provideFormConfig(ProvideFormConfigSourceFactory.provideFormConfigSource());

          case 15: // usecases.UsersUseCase
          return (T) ProvideUsersUseCaseFactory.provideUsersUseCase(appComponentImpl.provideUsersRepositoryProvider.get());

          case 16: // repositories.UsersRepository
          return (T) ProvideUsersRepositoryFactory.provideUsersRepository(appComponentImpl.repositoryModule, appComponentImpl.provideUsersRemoteDataSourceProvider.get());

          case 17: // app.net.mapper.UsersRemoteDataSource
          return (T) ProvideUsersRemoteDataSourceFactory.provideUsersRemoteDataSource(appComponentImpl.provideApiServiceProvider.get());

          case 18: // usecases.SessionUseCase
          return (T) ProvideSessionUseCaseFactory.provideSessionUseCase(appComponentImpl.provideSessionRepositoryProvider.get());

          case 19: // repositories.SessionRepository
          // Local source (20) is listed before remote source (22); the factory receives them in
          // that order.
          return (T) ProvideSessionRepositoryFactory.provideSessionRepository(appComponentImpl.repositoryModule, appComponentImpl.provideSessionLocalDataSourceProvider.get(), appComponentImpl.provideSessionRemoteDataSourceProvider.get());

          case 20: // session.SessionLocalDataSource
          return (T) ProvideSessionLocalDataSourceFactory.provideSessionLocalDataSource(appComponentImpl.provideApplicationProvider.get());

          case 21: // com.renvarix.encuentra24.Encuentra24Application
          return (T) ProvideApplicationFactory.provideApplication(appComponentImpl.applicationModule);

          case 22: // session.SessionRemoteDataSource
          return (T) ProvideSessionRemoteDataSourceFactory.provideSessionRemoteDataSource();

          case 23: // usecases.RequestAdFieldFormsUseCase
          return (T) ProvideRequestAdFieldFormsUseCaseFactory.provideRequestAdFieldFormsUseCase(appComponentImpl.provideFormsRepositoryProvider.get());

          case 24: // repositories.FormsRepository
          return (T) ProvideFormsRepositoryFactory.provideFormsRepository(appComponentImpl.repositoryModule, appComponentImpl.provideFormsRemoteDataSourceProvider.get());

          case 25: // formdata.FormsRemoteDataSource
          return (T) ProvideFormsRemoteDataSourceFactory.provideFormsRemoteDataSource(appComponentImpl.provideFormMapperProvider.get(), appComponentImpl.provideApiServiceProvider.get());

          case 26: // com.renvarix.encuentra24.data.model.forms.mappers.FormMapper
          return (T) ProvideFormMapperFactory.provideFormMapper(appComponentImpl.mapperModule);

          case 27: // usecases.TalnoLinSaveUseCase
          return (T) ProvideSaveTalnoLinUseCaseFactory.provideSaveTalnoLinUseCase(appComponentImpl.provideTalnoLinRepositoryProvider.get());

          case 28: // usecases.AdsFetchUseCase
          return (T) ProvideAdsFetchUseCaseFactory.provideAdsFetchUseCase(appComponentImpl.provideAdsRepositoryProvider.get());

          case 29: // repositories.AdsRepository
          return (T) ProvideAdsRepositoryFactory.provideAdsRepository(appComponentImpl.repositoryModule, appComponentImpl.provideAdSourceProvider.get());

          case 30: // app.ads.source.AdSource
          return (T) ProvideAdSourceFactory.provideAdSource(appComponentImpl.provideApiServiceProvider.get());

          case 31: // usecases.AdsDeleteUseCase
          return (T) ProvideAdsDeleteUseCaseFactory.provideAdsDeleteUseCase(appComponentImpl.provideAdsRepositoryProvider.get());

          case 32: // usecases.RelatedAdsUseCase
          return (T) ProvideRelatedAdsUseCaseFactory.provideRelatedAdsUseCase(appComponentImpl.provideRelatedAdsRepositoryProvider.get());

          case 33: // repositories.RelatedAdsRepository
          return (T) ProvideRelatedAdsRepositoryFactory.provideRelatedAdsRepository(appComponentImpl.repositoryModule, appComponentImpl.provideRelatedAdsRemoteDataSourceProvider.get());

          case 34: // callbacks.RelatedAdsRemoteDataSource
          return (T) ProvideRelatedAdsRemoteDataSourceFactory.provideRelatedAdsRemoteDataSource(appComponentImpl.provideRelatedAdsMapperProvider.get(), appComponentImpl.provideApiServiceProvider.get());

          case 35: // com.renvarix.encuentra24.data.model.relatedAds.mappers.RelatedAdsMapper
          return (T) ProvideRelatedAdsMapperFactory.provideRelatedAdsMapper(appComponentImpl.mapperModule, appComponentImpl.provideGsonProvider.get());

          case 36: // usecases.AdUnitIdsUseCase
          return (T) ProvideAdUnitIdsUseCaseFactory.provideAdUnitIdsUseCase(appComponentImpl.provideAdUnitIdsRepositoryProvider.get());

          case 37: // api.service.AdUnitIdsRepository
          return (T) ProvideAdUnitIdsRepositoryFactory.provideAdUnitIdsRepository(appComponentImpl.repositoryModule, appComponentImpl.provideAdUnitIdsRemoteDataSourceProvider.get());

          case 38: // adunits.AdUnitIdsRemoteDataSource
          return (T) ProvideAdUnitIdsRemoteDataSourceFactory.provideAdUnitIdsRemoteDataSource(appComponentImpl.provideApiServiceProvider.get());

          case 39: // usecases.AdsCategoryUseCase
          return (T) ProvideAdsCategoryUseCaseFactory.provideAdsCategoryUseCase(appComponentImpl.provideAdsCategoryRepositoryProvider.get());

          case 40: // repositories.AdsCategoryRepository
          return (T) ProvideAdsCategoryRepositoryFactory.provideAdsCategoryRepository(appComponentImpl.repositoryModule, appComponentImpl.provideAdsCategoryRemoteDataSourceProvider.get());

          case 41: // app.network.AdsCategoryRemoteDataSource
          return (T) ProvideAdsCategoryRemoteDataSourceFactory.provideAdsCategoryRemoteDataSource(appComponentImpl.provideAdsCategoryTypeDataMapperProvider.get(), appComponentImpl.provideAdsCategoryDataMapperProvider.get(), appComponentImpl.provideApiServiceProvider.get());

          case 42: // com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryTypeDataMapper
          return (T) ProvideAdsCategoryTypeDataMapperFactory.provideAdsCategoryTypeDataMapper(appComponentImpl.mapperModule);

          case 43: // com.renvarix.encuentra24.data.model.adCategory.mappers.AdsCategoryDataMapper
          return (T) ProvideAdsCategoryDataMapperFactory.provideAdsCategoryDataMapper(appComponentImpl.mapperModule, appComponentImpl.provideGsonProvider.get());

          case 44: // usecases.ContactMessagesUseCase
          return (T) ProvideContactMessagesUseCaseFactory.provideContactMessagesUseCase(appComponentImpl.provideContactMessagesRepositoryProvider.get());

          case 45: // repositories.ContactMessagesRepository
          return (T) ProvideContactMessagesRepositoryFactory.provideContactMessagesRepository(appComponentImpl.repositoryModule, appComponentImpl.provideContactMessagesRemoteDataSourceProvider.get());

          case 46: // app.callback2.ContactMessagesRemoteDataSource
          return (T) ProvideContactMessagesRemoteDataSourceFactory.provideContactMessagesRemoteDataSource(appComponentImpl.provideApiServiceProvider.get());

          case 47: // usecases.UserReportsUseCase
          return (T) ProvideUserReportsUseCaseFactory.provideUserReportsUseCase(appComponentImpl.provideUserReportsRepositoryProvider.get());

          case 48: // repositories.UserReportsRepository
          return (T) ProvideUserReportsRepositoryFactory.provideUserReportsRepository(appComponentImpl.repositoryModule, appComponentImpl.provideUserReportsRemoteDataSourceProvider.get());

          case 49: // app.api.UserReportsRemoteDataSource
          return (T) ProvideUserReportsRemoteDataSourceFactory.provideUserReportsRemoteDataSource(appComponentImpl.provideFormMapperProvider.get(), appComponentImpl.provideApiServiceProvider.get());

          case 50: // usecases.UserReportsSubmitUseCase
          return (T) ProvideUserReportsSubmitUseCaseFactory.provideUserReportsSubmitUseCase(appComponentImpl.provideUserReportsRepositoryProvider.get());

          case 51: // usecases.BelvaRenUseCase
          return (T) ProvideBelvaRenUseCaseFactory.provideBelvaRenUseCase(appComponentImpl.provideBelvaRenRepositoryProvider.get());

          case 52: // repositories.ContentBoxesRepository
          // Remote source (53) comes first and local source (54) second, matching the factory's
          // parameter order.
          return (T) ProvideBelvaRenRepositoryFactory.provideBelvaRenRepository(appComponentImpl.repositoryModule, appComponentImpl.provideBelvaRenRemoteDataSourceProvider.get(), appComponentImpl.provideBelvaRenLocalDataSourceProvider.get());

          case 53: // api.listing.BelvaRenRemoteDataSource
          return (T) ProvideBelvaRenRemoteDataSourceFactory.provideBelvaRenRemoteDataSource(appComponentImpl.provideApiServiceProvider.get());

          case 54: // belvaren.BelvaRenLocalDataSource
          return (T) ProvideBelvaRenLocalDataSourceFactory.provideBelvaRenLocalDataSource(appComponentImpl.provideServiceListenerProvider.get());

          case 55: // app.callback.ServiceListener
          return (T) ProvideServiceListenerFactory.provideServiceListener();

          case 56: // usecases.RalveVexLinksUseCase
          return (T) ProvideRalveVexLinksUseCaseFactory.provideRalveVexLinksUseCase(appComponentImpl.provideRalveVexLinksRepositoryProvider.get());

          case 57: // repositories.SafeShoppingLinksRepository
          return (T) ProvideRalveVexLinksRepositoryFactory.provideRalveVexLinksRepository(appComponentImpl.repositoryModule, appComponentImpl.provideMenuItemsSourceProvider.get());

          case 58: // ralvevex.MenuItemsSource
          return (T) ProvideMenuItemsSourceFactory.provideMenuItemsSource(appComponentImpl.provideI18nStringsProvider.get());

          case 59: // i18n.I18nStrings
          return (T) ProvideI18nStringsFactory.provideI18nStrings(appComponentImpl.i18nModule, appComponentImpl.provideApplicationProvider.get());

          case 60: // usecases.BlockedUsersUseCase
          return (T) ProvideBlockedUsersUseCaseFactory.provideBlockedUsersUseCase(appComponentImpl.provideBlockedUsersRepositoryProvider.get());

          case 61: // repositories.BlockedUsersRepository
          return (T) ProvideBlockedUsersRepositoryFactory.provideBlockedUsersRepository(appComponentImpl.repositoryModule, appComponentImpl.provideBlockedUsersRemoteDataSourceProvider.get());

          case 62: // app.net.parser.BlockedUsersRemoteDataSource
          return (T) ProvideBlockedUsersRemoteDataSourceFactory.provideBlockedUsersRemoteDataSource(appComponentImpl.provideApiServiceProvider.get());

          // An unknown id throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component. Each instance from RetainedBuilder.build() has its own
   * ActivityRetainedLifecycle and builds activity components that share it.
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
      // DoubleCheck keeps one lifecycle object per retained component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, retainedComponentImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on each call, bound to this retained component. Every activity
      // component built from it sees the same lifecycle and the same application singletons.
      return new ActivityCBuilder(appComponentImpl, retainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle retainedComponent() {
      // Returns the same lifecycle instance on every call for this component.
      return provideActivityRetainedLifecycleProvider.get();
    }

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

          // Only id 0 is valid here. Any other id throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View-model component. Unlike the application component, its providers are not wrapped in
   * DoubleCheck, so each get() constructs a new view-model object. The use cases passed into those
   * objects are still the application-wide singletons.
   */
  private static final class ViewModelCImpl extends AbstractComponent {
    private final AppComponentImpl appComponentImpl;

    private final RetainedComponentImpl retainedComponentImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<am.c> userSessionViewModelProvider;

    private Provider<am.g> talnoLinViewModelProvider;

    private Provider<am.s> adVisibilityViewModelProvider;

    private Provider<am.a0> relatedAdsViewModelProvider;

    private Provider<am.e0> showcaseBannerViewModelProvider;

    private Provider<am.g0> publishAdsCategoriesViewModelProvider;

    private Provider<am.m0> relatedAdsViewModel2Provider;

    private Provider<am.q0> reportUserViewModelProvider;

    private Provider<am.y0> contactInfoViewModelProvider;

    private Provider<am.a1> blockUserViewModelProvider;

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
      // Ids 0 to 9 must match the cases in SwitchingProvider.get() and the type parameter of each
      // field. The diamond takes the field's type, so a mismatched id compiles and fails only when
      // the result is cast at its use.
      this.userSessionViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 0);
      this.talnoLinViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 1);
      this.adVisibilityViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 2);
      this.relatedAdsViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 3);
      this.showcaseBannerViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 4);
      this.publishAdsCategoriesViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 5);
      this.relatedAdsViewModel2Provider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 6);
      this.reportUserViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 7);
      this.contactInfoViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 8);
      this.blockUserViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl, viewModelCImpl, 9);
    }

    @Override
    public Map viewModelProviders() {
      // The keys are class-name strings, and LazyClassKeyMap matches a Class key against them by
      // name at lookup time. If a view-model class is renamed without updating ViewModelKeys, its
      // provider is no longer found. The map has ten entries, hence the expected size of 10. A
      // duplicate key makes build() throw IllegalArgumentException. Adding a view model needs a
      // field, an id, a case, a key and a put here.
      return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(10).put(ViewModelKeys.USER_SESSION, userSessionViewModelProvider).put(ViewModelKeys.REQUESTED_AD_FIELDS, talnoLinViewModelProvider).put(ViewModelKeys.AD_VISIBILITY, adVisibilityViewModelProvider).put(ViewModelKeys.RELATED_ADS, relatedAdsViewModelProvider).put(ViewModelKeys.SHOWCASE_BANNER, showcaseBannerViewModelProvider).put(ViewModelKeys.PUBLISH_ADS_CATEGORIES, publishAdsCategoriesViewModelProvider).put(ViewModelKeys.RELATED_ADS2, relatedAdsViewModel2Provider).put(ViewModelKeys.REPORT_USER, reportUserViewModelProvider).put(ViewModelKeys.CONTACT_INFO, contactInfoViewModelProvider).put(ViewModelKeys.BLOCK_USER, blockUserViewModelProvider).build());
    }

    @Override
    public Map delegateProviders() {
      // There are no delegate providers; the map is empty and immutable.
      return ImmutableMap.of();
    }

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
        switch (id) {
          case 0: // am.c
          // Each call constructs a new instance. Only the arguments are cached application
          // singletons.
          return (T) new am.c(appComponentImpl.provideUsersUseCaseProvider.get(), appComponentImpl.provideSessionUseCaseProvider.get());

          case 1: // am.g
          return (T) new am.g(appComponentImpl.provideTalnoLinViewModelDelegateProvider.get(), appComponentImpl.provideRequestAdFieldFormsUseCaseProvider.get(), appComponentImpl.provideSaveTalnoLinUseCaseProvider.get());

          case 2: // am.s
          return (T) new am.s(appComponentImpl.provideAdsFetchUseCaseProvider.get(), appComponentImpl.provideAdsDeleteUseCaseProvider.get());

          case 3: // am.a0
          return (T) new am.a0(appComponentImpl.provideRelatedAdsUseCaseProvider.get());

          case 4: // am.e0
          return (T) new am.e0(appComponentImpl.provideAdUnitIdsUseCaseProvider.get(), appComponentImpl.provideUseCaseFacadeProvider.get());

          case 5: // am.g0
          return (T) new am.g0(appComponentImpl.provideAdsCategoryUseCaseProvider.get(), appComponentImpl.provideUseCaseFacadeProvider.get());

          case 6: // am.m0
          return (T) new am.m0(appComponentImpl.provideContactMessagesUseCaseProvider.get());

          case 7: // am.q0
          return (T) new am.q0(appComponentImpl.provideUserReportsUseCaseProvider.get(), appComponentImpl.provideUserReportsSubmitUseCaseProvider.get());

          case 8: // am.y0
          return (T) new am.y0(appComponentImpl.provideBelvaRenUseCaseProvider.get(), appComponentImpl.provideRalveVexLinksUseCaseProvider.get(), appComponentImpl.provideUseCaseFacadeProvider.get());

          case 9: // am.a1
          return (T) new am.a1(appComponentImpl.provideBlockedUsersUseCaseProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }

    // Class names of the view models, used as lazy map keys.
    private static abstract class ViewModelKeys {
      /**
       * Each string here must equal the matching one in ActivityViewModelKeys. A provider here and
       * an entry in ActivityCImpl.viewModelMap() are paired only through an equal key.
       */
      static String AD_VISIBILITY = "am.s";

      static String RELATED_ADS = "am.a0";

      static String REQUESTED_AD_FIELDS = "am.g";

      static String BLOCK_USER = "am.a1";

      static String SHOWCASE_BANNER = "am.e0";

      static String USER_SESSION = "am.c";

      static String CONTACT_INFO = "am.y0";

      static String RELATED_ADS2 = "am.m0";

      static String PUBLISH_ADS_CATEGORIES = "am.g0";

      static String REPORT_USER = "am.q0";
    }
  }

  /**
   * Activity component. It holds no bindings of its own. It injects the listed activities and
   * supplies the view-model factory and the fragment component builder.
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
     * The ad detail list, main, public profile and report-user activities receive no members.
     * These methods have empty bodies to meet the AppComponentBase contract.
     */
    @Override
    public void injectAdDetailList(AdDetailListActivity adDetailListActivity) {
    }

    @Override
    public void injectMain(Encuentra24MainActivity encuentra24MainActivity) {
    }

    @Override
    public void injectPublicProfile(PublicProfileActivity publicProfileActivity) {
    }

    @Override
    public void injectNotificationsSubs(NotificationsSubsActivity notificationsSubsActivity) {
      // NotificationsSubsActivity is the only activity that receives anything from this component.
      injectNotifications(notificationsSubsActivity);
    }

    private NotificationsSubsActivity injectNotifications(
        NotificationsSubsActivity instance) {
      // A new AccountDeletionDialogFragment is created for every injection, so no two injections
      // share one.
      SubscriptionsBinder.setSubscriptions(instance, new AccountDeletionDialogFragment());
      return instance;
    }

    @Override
    public void injectReportUser(ReportUserActivity reportUserActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory viewModelFactory() {
      // Each call creates a new ViewModelCBuilder and a new factory. viewModelMap() decides which
      // view models the factory offers, and ViewModelCImpl supplies their instances, so both must
      // use the same keys.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelMap(), new ViewModelCBuilder(appComponentImpl, retainedComponentImpl));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Returns a new builder on each call. Every fragment component it builds keeps a reference
      // to this activity component.
      return new FragmentCBuilder(appComponentImpl, retainedComponentImpl, activityCImpl);
    }

    public Map viewModelMap() {
      // Uses the same ten class-name keys as ViewModelCImpl.viewModelProviders(), with values
      // taken from the Entry classes. A key present in one map but not the other leaves that view
      // model without a partner entry.
      return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(10).put(ActivityViewModelKeys.USER_SESSION, UserSessionEntry.entry()).put(ActivityViewModelKeys.REQUESTED_AD_FIELDS, TalnoLinEntry.entry()).put(ActivityViewModelKeys.AD_VISIBILITY, AdVisibilityEntry.entry()).put(ActivityViewModelKeys.RELATED_ADS, RelatedAdsEntry.entry()).put(ActivityViewModelKeys.SHOWCASE_BANNER, ShowcaseBannerEntry.entry()).put(ActivityViewModelKeys.PUBLISH_ADS_CATEGORIES, PublishAdsCategoriesEntry.entry()).put(ActivityViewModelKeys.RELATED_ADS2, RelatedAds2Entry.entry()).put(ActivityViewModelKeys.REPORT_USER, ReportUserEntry.entry()).put(ActivityViewModelKeys.CONTACT_INFO, ContactInfoEntry.entry()).put(ActivityViewModelKeys.BLOCK_USER, BlockUserEntry.entry()).build());
    }

    // Class names of the view models, used as lazy map keys.
    private static abstract class ActivityViewModelKeys {
      /**
       * Must stay equal to the matching string in ViewModelKeys.
       */
      static String AD_VISIBILITY = "am.s";

      static String REPORT_USER = "am.q0";

      static String REQUESTED_AD_FIELDS = "am.g";

      static String SHOWCASE_BANNER = "am.e0";

      static String CONTACT_INFO = "am.y0";

      static String RELATED_ADS2 = "am.m0";

      static String RELATED_ADS = "am.a0";

      static String USER_SESSION = "am.c";

      static String BLOCK_USER = "am.a1";

      static String PUBLISH_ADS_CATEGORIES = "am.g0";
    }
  }

  /**
   * Fragment component. It holds no bindings of its own and reaches everything else through the
   * activity component.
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

    /**
     * The listed fragments receive no members. The empty bodies meet the FragmentComponentBase
     * contract.
     */
    @Override
    public void injectLaunch(LaunchFragment launchFragment) {
    }

    @Override
    public void injectAccountDeletion(AccountDeletionDialogFragment accountDeletionDialogFragment) {
    }

    @Override
    public void injectAdDetailFragment(AdDetailFragment adDetailFragment) {
    }

    @Override
    public void injectAdDetail(com.renvarix.encuentra24.ads.detail.AdDetailFragment adDetailFragment) {
    }

    @Override
    public void injectAdsList(AdsListFragment adsListFragment) {
    }

    @Override
    public void injectCategorySelect(CategorySelectFragment categorySelectFragment) {
    }

    @Override
    public void injectUserMoreOptions(UserMoreOptionsFragment userMoreOptionsFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory viewModelFactory() {
      // Reuses the host activity's factory, so a fragment and its activity see the same view-model
      // map and the same retained and application components. A new factory object is still built
      // on each call.
      return activityCImpl.viewModelFactory();
    }
  }

  /**
   * Both the saved state handle and the view-model lifecycle must be set before build().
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
      // Null throws NullPointerException here, at the setter, instead of waiting for build().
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
      // Calling build() before both setters have run throws IllegalStateException naming the
      // missing type.
      Preconditions.checkBuilderSet(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderSet(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(appComponentImpl, retainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds fragment components that keep the activity component they came from.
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
      // Null throws NullPointerException at the setter.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      // Calling build() without a fragment throws IllegalStateException.
      Preconditions.checkBuilderSet(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, retainedComponentImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds activity components within one retained component.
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
      // Null throws NullPointerException at the setter.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppComponentBase build() {
      // Calling build() without an activity throws IllegalStateException.
      Preconditions.checkBuilderSet(activity, Activity.class);
      return new ActivityCImpl(appComponentImpl, retainedComponentImpl, activity);
    }
  }

  /**
   * Builds retained components that share one application component.
   */
  private static final class RetainedBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private RetainedBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public RetainedBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolderParam) {
      // Null throws NullPointerException at the setter.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolderParam);
      return this;
    }

    @Override
    public ManagerComponentBase build() {
      // Calling build() without a holder throws IllegalStateException. Each successful build()
      // returns a new retained component.
      Preconditions.checkBuilderSet(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new RetainedComponentImpl(appComponentImpl, savedStateHandleHolder);
    }
  }
}
