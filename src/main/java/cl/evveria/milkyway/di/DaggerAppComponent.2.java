package cl.evveria.milkyway.di;
import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.storage.LegacyLocalStorageModule;
import cl.evveria.milkyway.di.milkyway.legacy.storage.LegacyLocalStorageModule_ProvideLegacyLocalStorageFactory;
import cl.evveria.milkyway.di.milkyway.legacy.storage.LegacyLocalStorageModule_ProvideLocalStorageManagerFactory;
import cl.evveria.milkyway.di.milkyway.network.NetworkModule_ProvideGsonFactory;
import cl.evveria.milkyway.di.milkyway.network.NetworkModule_ProvideRemoteClientFactory;
import cl.evveria.milkyway.di.milkyway.network.NetworkModule_ProvideSSLConfigFactory;
import cl.evveria.milkyway.di.milkyway.schedule.ScheduleModule;
import cl.evveria.milkyway.di.milkyway.schedule.ScheduleModule_ProvideSchedulerFactory;
import cl.evveria.user.account.data.datasource.local.AccountDao;
import cl.evveria.user.account.data.datasource.local.AccountLocalDatasource;
import cl.evveria.user.account.data.datasource.local.AccountRoomDatabase;
import cl.evveria.user.session.di.SessionModule;
import cl.evveria.user.session.di.SessionModule_ProvideAccountDaoFactory;
import cl.evveria.user.session.di.SessionModule_ProvideAccountDatabaseFactory;
import cl.evveria.user.session.di.SessionModule_ProvideAccountRoomDatasourceFactory;
import cl.evveria.user.signin.di.SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent;
import com.oblera.scm.nextgenapp.data.mapper.addetail.AdDetailMapper_Factory;
import com.oblera.scm.nextgenapp.data.mapper.addetail.AdRecommenderMapper_Factory;
import com.oblera.scm.nextgenapp.data.repository.addetail.AdDetailDataRepository;
import com.oblera.scm.nextgenapp.data.repository.addetail.AdDetailDataRepository_Factory;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.AdDetailDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.AdDetailDataSourceFactory_Factory;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.RetrofitAdDetailDataSource_Factory;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.RetrofitTrustReputationDataSource_Factory;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.FavoriteCacheDataSource;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.FavoriteCacheDataSource_Factory;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.SharedPreferencesFavoriteCache_Factory;
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.NotificationCenterDataRepository;
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.NotificationCenterDataRepository_Factory;
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.NotificationCenterDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.NotificationCenterDataSourceFactory_Factory;
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.net.RetrofitNotificationCenterDataSource_Factory;
import com.oblera.scm.nextgenapp.data.repository.profile.ProfileDataRepository;
import com.oblera.scm.nextgenapp.data.repository.profile.ProfileDataRepository_Factory;
import com.oblera.scm.nextgenapp.data.repository.profile.ProfileDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.profile.ProfileDataSourceFactory_Factory;
import com.oblera.scm.nextgenapp.data.repository.profile.net.RetrofitProfileDataSource_Factory;
import com.oblera.scm.nextgenapp.di.general.ActivityBinder_BindAdDetailActivity;
import com.oblera.scm.nextgenapp.di.general.ActivityBinder_BindMapActivity;
import com.oblera.scm.nextgenapp.di.general.ActivityBinder_BindNotificationActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindAutoFactActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindBumpActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindCategoryActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindCombosActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindEditAccountActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindInsertingFeeActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindLocationActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindMyAdsActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindProductPaymentWebPayActivity;
import com.oblera.scm.nextgenapp.di.general.NetworkModule;
import com.oblera.scm.nextgenapp.di.general.NetworkModule_ProvideBaseApiConfigPrivate$NextgenAndroidApp_releaseFactory;
import com.oblera.scm.nextgenapp.di.general.NetworkModule_ProvideBaseApiConfigPublic$NextgenAndroidApp_releaseFactory;
import com.oblera.scm.nextgenapp.di.general.NetworkModule_ProvideTrustService$NextgenAndroidApp_releaseFactory;
import com.oblera.scm.nextgenapp.di.general.SchedulerModule;
import com.oblera.scm.nextgenapp.di.general.SchedulerModule_ProvidePostExecutionThread$NextgenAndroidApp_releaseFactory;
import com.oblera.scm.nextgenapp.di.general.SchedulerModule_ProvideThreadExecutor$NextgenAndroidApp_releaseFactory;
import com.oblera.scm.nextgenapp.di.products.ProductModule;
import com.oblera.scm.nextgenapp.di.products.ProductModule_ProvideProductDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.products.ProductModule_ProvideProductRepositoryFactory;
import com.oblera.scm.nextgenapp.di.products.ProductModule_ProvideRetrofitProductDataSourceFactory;
import com.oblera.scm.nextgenapp.di.repository.RepositoryModule;
import com.oblera.scm.nextgenapp.di.repository.RepositoryModule_ProvideAdDetailRepositoryFactory;
import com.oblera.scm.nextgenapp.di.repository.RepositoryModule_ProvideFavoriteCacheFactory;
import com.oblera.scm.nextgenapp.di.repository.RepositoryModule_ProvideNotificationCenterRepository$NextgenAndroidApp_releaseFactory;
import com.oblera.scm.nextgenapp.di.repository.RepositoryModule_ProvideProfileRepositoryFactory;
import com.oblera.scm.nextgenapp.di.viewmodel.ViewModelFactoryModule;
import com.oblera.scm.nextgenapp.di.viewmodel.ViewModelFactoryModule_ProvideViewModelFactoryFactory;
import com.oblera.scm.nextgenapp.domain.executor.JobExecutor;
import com.oblera.scm.nextgenapp.domain.executor.JobExecutor_Factory;
import com.oblera.scm.nextgenapp.domain.executor.UIThread_Factory;
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdDetail;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdDetail_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdRecommender;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdRecommender_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetHistoricActiveAds;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetHistoricActiveAds_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetPhoneNumber;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetPhoneNumber_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetReplyTime;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetReplyTime_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetWhatsappMessage;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetWhatsappMessage_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.notificationcenter.GetNotificationCenter;
import com.oblera.scm.nextgenapp.domain.usecase.notificationcenter.GetNotificationCenter_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.profile.GetProfileId;
import com.oblera.scm.nextgenapp.domain.usecase.profile.GetProfileId_Factory;
import com.oblera.scm.nextgenapp.presentation.addetail.model.AdDetailViewModel;
import com.oblera.scm.nextgenapp.presentation.addetail.model.AdDetailViewModel_Factory;
import com.oblera.scm.nextgenapp.presentation.addetail.model.ContactViewModel;
import com.oblera.scm.nextgenapp.presentation.addetail.model.ContactViewModel_Factory;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.model.NotificationCenterViewModel;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.model.NotificationCenterViewModel_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the app-wide object graph. Each field is a Provider, and initialize() assigns every one of
 * them before any is used. Providers wrapped in DoubleCheck return one shared instance for the
 * component's lifetime. Providers left bare build a new object on every get().
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory> adDetailActivitySubcomponentFactoryProvider;

  private Provider<AdDetailDataRepository> adDetailDataRepositoryProvider;

  private Provider<AdDetailDataSourceFactory> adDetailDataSourceFactoryProvider;

  private Provider<AdDetailViewModel> adDetailViewModelProvider;

  private Provider<AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider;

  /**
   * Named with a trailing 2 because two binders each declare an AdInsertActivitySubcomponent. This
   * one holds the LegacyAdInsertActivityBinder factory, and
   * adInsertActivitySubcomponentFactoryProvider holds the AdInsertActivityBinder one.
   */
  private Provider<LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider2;

  private Provider<Application> applicationProvider;

  private Provider<MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory> autoFactActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory> bumpActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory> categoryActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory> combosActivitySubcomponentFactoryProvider;

  private Provider<ContactViewModel> contactViewModelProvider;

  private Provider<MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent.Factory> editAccountActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent.Factory> editAdActivitySubcomponentFactoryProvider;

  private Provider<FavoriteCacheDataSource> favoriteCacheDataSourceProvider;

  private Provider<GetAdDetail> getAdDetailProvider;

  private Provider<GetAdRecommender> getAdRecommenderProvider;

  private Provider<GetHistoricActiveAds> getHistoricActiveAdsProvider;

  private Provider<GetNotificationCenter> getNotificationCenterProvider;

  private Provider<GetPhoneNumber> getPhoneNumberProvider;

  private Provider<GetProfileId> getProfileIdProvider;

  private Provider<GetReplyTime> getReplyTimeProvider;

  private Provider<GetWhatsappMessage> getWhatsappMessageProvider;

  private Provider<MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.Factory> insertingFeeActivitySubcomponentFactoryProvider;

  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  /**
   * Maps a ViewModel class to the provider that builds it. The map is built once in initialize()
   * and lists exactly AdDetailViewModel, ContactViewModel and NotificationCenterViewModel. Any
   * other class has no entry.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory> mapViewActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory> myAdsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindNotificationActivity.NotificationCenterActivitySubcomponent.Factory> notificationCenterActivitySubcomponentFactoryProvider;

  private Provider<NotificationCenterDataRepository> notificationCenterDataRepositoryProvider;

  private Provider<NotificationCenterDataSourceFactory> notificationCenterDataSourceFactoryProvider;

  private Provider<NotificationCenterViewModel> notificationCenterViewModelProvider;

  private Provider<AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent.Factory> postInsertActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.Factory> productPaymentWebPayActivitySubcomponentFactoryProvider;

  private Provider<ProfileDataRepository> profileDataRepositoryProvider;

  private Provider<ProfileDataSourceFactory> profileDataSourceFactoryProvider;

  private Provider<AccountDao> provideAccountDaoProvider;

  private Provider<AccountRoomDatabase> provideAccountDatabaseProvider;

  private Provider<AccountLocalDatasource> provideAccountRoomDatasourceProvider;

  private Provider<AdDetailRepository> provideAdDetailRepositoryProvider;

  /**
   * Context provider that most storage, network and session bindings below depend on. It is
   * memoized, so every consumer receives the same Context object.
   */
  private Provider<Context> provideContext$milkyway_releaseProvider;

  // Wires the activity subcomponent factories and the providers of the app graph.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final SchedulerModule schedulerModuleParam, final RepositoryModule repositoryModuleParam,
      final NetworkModule networkModuleParam, final ProductModule productModuleParam,
      final ViewModelFactoryModule viewModelFactoryModuleParam,
      final cl.evveria.milkyway.di.milkyway.network.NetworkModule milkyWayNetworkModuleParam,
      final ScheduleModule scheduleModuleParam, final SessionModule sessionModuleParam,
      final LegacyLocalStorageModule legacyLocalStorageModuleParam,
      final Application applicationParam) {
    // The activity subcomponent factory providers are plain anonymous classes, not
    // DoubleCheck-wrapped. Each get() therefore returns a new factory instance. Creating the
    // providers here costs nothing, and a factory is only built when one is requested.
    adDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory get() {
        return new AdDetailActivitySubcomponentFactory();
      }
    };
    mapViewActivitySubcomponentFactoryProvider = new Provider<ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory>() {
      @Override
      public ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory get() {
        return new MapViewActivitySubcomponentFactory();
      }
    };
    notificationCenterActivitySubcomponentFactoryProvider = new Provider<ActivityBinder_BindNotificationActivity.NotificationCenterActivitySubcomponent.Factory>() {
      @Override
      public ActivityBinder_BindNotificationActivity.NotificationCenterActivitySubcomponent.Factory get() {
        return new NotificationCenterActivitySubcomponentFactory();
      }
    };
    editAccountActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent.Factory get() {
        return new EditAccountActivitySubcomponentFactory();
      }
    };
    myAdsActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory get() {
        return new MyAdsActivitySubcomponentFactory();
      }
    };
    autoFactActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory get() {
        return new AutoFactActivitySubcomponentFactory();
      }
    };
    insertingFeeActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.Factory get() {
        return new InsertingFeeActivitySubcomponentFactory();
      }
    };
    bumpActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory get() {
        return new BumpActivitySubcomponentFactory();
      }
    };
    productPaymentWebPayActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.Factory get() {
        return new ProductPaymentWebPayActivitySubcomponentFactory();
      }
    };
    combosActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory get() {
        return new CombosActivitySubcomponentFactory();
      }
    };
    locationActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory get() {
        return new LocationActivitySubcomponentFactory();
      }
    };
    categoryActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory get() {
        return new CategoryActivitySubcomponentFactory();
      }
    };
    postInsertActivitySubcomponentFactoryProvider = new Provider<AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent.Factory>() {
      @Override
      public AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent.Factory get() {
        return new PostInsertActivitySubcomponentFactory();
      }
    };
    // The factory classes use the AIAB_ and LAIAB_ prefixes because both nested types are named
    // AdInsertActivitySubcomponentFactory. This line takes the AdInsertActivityBinder variant, and
    // the assignment at adInsertActivitySubcomponentFactoryProvider2 takes the legacy one.
    adInsertActivitySubcomponentFactoryProvider = new Provider<AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory>() {
      @Override
      public AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory get() {
        return new AIAB_BAIA_AdInsertActivitySubcomponentFactory();
      }
    };
    editAdActivitySubcomponentFactoryProvider = new Provider<AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent.Factory>() {
      @Override
      public AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent.Factory get() {
        return new EditAdActivitySubcomponentFactory();
      }
    };
    adInsertActivitySubcomponentFactoryProvider2 = new Provider<LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory>() {
      @Override
      public LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory get() {
        return new LAIAB_BAIA_AdInsertActivitySubcomponentFactory();
      }
    };
    savedAdsActivitySubcomponentFactoryProvider = new Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory>() {
      @Override
      public LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory get() {
        return new SavedAdsActivitySubcomponentFactory();
      }
    };
    savedSearchesActivitySubcomponentFactoryProvider = new Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory>() {
      @Override
      public LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory get() {
        return new SavedSearchesActivitySubcomponentFactory();
      }
    };
    remoteListActivitySubcomponentFactoryProvider = new Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory>() {
      @Override
      public LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory get() {
        return new RemoteListActivitySubcomponentFactory();
      }
    };
    accountActivitySubcomponentFactoryProvider = new Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory>() {
      @Override
      public LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory get() {
        return new AccountActivitySubcomponentFactory();
      }
    };
    signInActivitySubcomponentFactoryProvider = new Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory>() {
      @Override
      public SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory get() {
        return new SignInActivitySubcomponentFactory();
      }
    };
    // Order matters from here on. Each create() call receives the provider field as it stands at
    // that moment. A provider must therefore be assigned before any line that passes it along, or
    // the consumer captures null. DoubleCheck memoizes the first result, so the UI thread wrapper
    // is built once.
    uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());
    // Post-execution thread singleton shared by every use case below, together with the thread
    // executor two lines down.
    providePostExecutionThread$NextgenAndroidApp_releaseProvider = DoubleCheck.provider(SchedulerModule_ProvidePostExecutionThread$NextgenAndroidApp_releaseFactory.create(schedulerModuleParam, uIThreadProvider));
    jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());
    // Thread executor singleton. Its JobExecutor comes from a memoized provider, so all use cases
    // run on the same executor instance.
    provideThreadExecutor$NextgenAndroidApp_releaseProvider = DoubleCheck.provider(SchedulerModule_ProvideThreadExecutor$NextgenAndroidApp_releaseFactory.create(schedulerModuleParam, jobExecutorProvider));
    // Wraps the Application passed into the builder. Dagger's InstanceFactory rejects a null
    // instance, so building the component without an Application fails right here.
    applicationProvider = InstanceFactory.create(applicationParam);
    // Derives the shared Context from the Application through AppModule. It is memoized, so
    // AppModule's method runs at most once.
    provideContext$milkyway_releaseProvider = DoubleCheck.provider(AppModule_ProvideContext$milkyway_releaseFactory.create(appModuleParam, applicationProvider));
    sharedPreferencesFavoriteCacheProvider = DoubleCheck.provider(SharedPreferencesFavoriteCache_Factory.create(provideContext$milkyway_releaseProvider));
    // Unscoped on its own. However, its only consumer on the next line is memoized, so in practice
    // one FavoriteCache is created and kept.
    provideFavoriteCacheProvider = RepositoryModule_ProvideFavoriteCacheFactory.create(repositoryModuleParam, sharedPreferencesFavoriteCacheProvider);
    // FavoriteCacheDataSource is a singleton holding one cache. That cache in turn wraps the
    // single SharedPreferencesFavoriteCache from the line above.
    favoriteCacheDataSourceProvider = DoubleCheck.provider(FavoriteCacheDataSource_Factory.create(provideFavoriteCacheProvider));
    // The local storage manager and the legacy local storage built on it are both memoized. The
    // session datasource further down reuses this same storage instance.
    provideLocalStorageManagerProvider = DoubleCheck.provider(LegacyLocalStorageModule_ProvideLocalStorageManagerFactory.create(legacyLocalStorageModuleParam, provideContext$milkyway_releaseProvider));
    provideLegacyLocalStorageProvider = DoubleCheck.provider(LegacyLocalStorageModule_ProvideLegacyLocalStorageFactory.create(legacyLocalStorageModuleParam, provideLocalStorageManagerProvider));
    // Public API config, left unscoped. Each data source that asks for it gets a fresh config
    // built from the shared Context. The ad detail and profile data sources both draw from this
    // provider.
    provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider = NetworkModule_ProvideBaseApiConfigPublic$NextgenAndroidApp_releaseFactory.create(networkModuleParam, provideContext$milkyway_releaseProvider);
    retrofitAdDetailDataSourceProvider = RetrofitAdDetailDataSource_Factory.create(provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider);
    // Trust service provider, left unscoped. It needs only the network module and no Context.
    provideTrustService$NextgenAndroidApp_releaseProvider = NetworkModule_ProvideTrustService$NextgenAndroidApp_releaseFactory.create(networkModuleParam);
    retrofitTrustReputationDataSourceProvider = RetrofitTrustReputationDataSource_Factory.create(provideTrustService$NextgenAndroidApp_releaseProvider);
    // The ad detail data source factory combines the public-API detail source and the trust
    // reputation source. Neither is memoized, so each new factory gets new sources.
    adDetailDataSourceFactoryProvider = AdDetailDataSourceFactory_Factory.create(retrofitAdDetailDataSourceProvider, retrofitTrustReputationDataSourceProvider);
    // The two mappers are created inline with fresh factories because nothing else in this graph
    // uses them.
    adDetailDataRepositoryProvider = AdDetailDataRepository_Factory.create(adDetailDataSourceFactoryProvider, AdDetailMapper_Factory.create(), AdRecommenderMapper_Factory.create());
    // Exposes the data repository under the domain AdDetailRepository type. It is unscoped, so
    // each use case below gets its own repository chain rather than a shared one.
    provideAdDetailRepositoryProvider = RepositoryModule_ProvideAdDetailRepositoryFactory.create(repositoryModuleParam, adDetailDataRepositoryProvider);
    // Every use case takes three things: a repository, the shared post-execution thread and the
    // shared thread executor. Only the repository differs between them, so they all hand results
    // back on the same thread.
    getAdDetailProvider = GetAdDetail_Factory.create(provideAdDetailRepositoryProvider,
        providePostExecutionThread$NextgenAndroidApp_releaseProvider,
        provideThreadExecutor$NextgenAndroidApp_releaseProvider);
    getReplyTimeProvider = GetReplyTime_Factory.create(provideAdDetailRepositoryProvider,
        providePostExecutionThread$NextgenAndroidApp_releaseProvider,
        provideThreadExecutor$NextgenAndroidApp_releaseProvider);
    // The profile chain uses the public API config, as ad detail does. Notification center and
    // products use the private config assigned further down.
    retrofitProfileDataSourceProvider = RetrofitProfileDataSource_Factory.create(provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider);
    profileDataSourceFactoryProvider = ProfileDataSourceFactory_Factory.create(retrofitProfileDataSourceProvider);
    profileDataRepositoryProvider = ProfileDataRepository_Factory.create(profileDataSourceFactoryProvider);
    provideProfileRepositoryProvider = RepositoryModule_ProvideProfileRepositoryFactory.create(repositoryModuleParam, profileDataRepositoryProvider);
    getProfileIdProvider = GetProfileId_Factory.create(provideProfileRepositoryProvider,
        providePostExecutionThread$NextgenAndroidApp_releaseProvider,
        provideThreadExecutor$NextgenAndroidApp_releaseProvider);
    getHistoricActiveAdsProvider = GetHistoricActiveAds_Factory.create(provideAdDetailRepositoryProvider,
        providePostExecutionThread$NextgenAndroidApp_releaseProvider,
        provideThreadExecutor$NextgenAndroidApp_releaseProvider);
    getWhatsappMessageProvider = GetWhatsappMessage_Factory.create(provideAdDetailRepositoryProvider,
        providePostExecutionThread$NextgenAndroidApp_releaseProvider,
        provideThreadExecutor$NextgenAndroidApp_releaseProvider);
    getAdRecommenderProvider = GetAdRecommender_Factory.create(provideAdDetailRepositoryProvider,
        providePostExecutionThread$NextgenAndroidApp_releaseProvider,
        provideThreadExecutor$NextgenAndroidApp_releaseProvider);
    // AdDetailViewModel needs six use cases. All of them must be assigned above this line. The
    // ViewModel provider is unscoped, so each lookup through the map builds a new
    // AdDetailViewModel with new use cases.
    adDetailViewModelProvider = AdDetailViewModel_Factory.create(getAdDetailProvider, getReplyTimeProvider,
        getProfileIdProvider, getHistoricActiveAdsProvider, getWhatsappMessageProvider, getAdRecommenderProvider);
    // GetPhoneNumber is placed after the AdDetailViewModel line because only ContactViewModel
    // consumes it.
    getPhoneNumberProvider = GetPhoneNumber_Factory.create(provideAdDetailRepositoryProvider,
        providePostExecutionThread$NextgenAndroidApp_releaseProvider,
        provideThreadExecutor$NextgenAndroidApp_releaseProvider);
    contactViewModelProvider = ContactViewModel_Factory.create(getPhoneNumberProvider);
    // Private API config, again unscoped and built from the shared Context. The notification
    // center source and the memoized product data source both consume it.
    provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider = NetworkModule_ProvideBaseApiConfigPrivate$NextgenAndroidApp_releaseFactory.create(networkModuleParam, provideContext$milkyway_releaseProvider);
    retrofitNotificationCenterDataSourceProvider = RetrofitNotificationCenterDataSource_Factory.create(provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider);
    notificationCenterDataSourceFactoryProvider = NotificationCenterDataSourceFactory_Factory.create(retrofitNotificationCenterDataSourceProvider);
    notificationCenterDataRepositoryProvider = NotificationCenterDataRepository_Factory.create(notificationCenterDataSourceFactoryProvider);
    provideNotificationCenterRepository$NextgenAndroidApp_releaseProvider = RepositoryModule_ProvideNotificationCenterRepository$NextgenAndroidApp_releaseFactory.create(repositoryModuleParam, notificationCenterDataRepositoryProvider);
    getNotificationCenterProvider = GetNotificationCenter_Factory.create(provideNotificationCenterRepository$NextgenAndroidApp_releaseProvider,
        providePostExecutionThread$NextgenAndroidApp_releaseProvider,
        provideThreadExecutor$NextgenAndroidApp_releaseProvider);
    notificationCenterViewModelProvider = NotificationCenterViewModel_Factory.create(getNotificationCenterProvider);
    // The 3 here is the number of entries put below, one per exposed ViewModel class. A ViewModel
    // added to the graph needs its own put here to be reachable through the map.
    MapProviderFactory.Builder builder = MapProviderFactory.builder(3);
    builder.put(AdDetailViewModel.class, adDetailViewModelProvider);
    builder.put(ContactViewModel.class, contactViewModelProvider);
    builder.put(NotificationCenterViewModel.class, notificationCenterViewModelProvider);
    // The map is fixed at this point. It holds providers, not ViewModels, so nothing in the map is
    // built until a lookup calls get().
    mapOfClassOfAndProviderOfViewModelProvider = builder.build();
    // The ViewModel factory is memoized around the map. It builds ViewModels on demand and is
    // itself created once.
    provideViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryModule_ProvideViewModelFactoryFactory.create(viewModelFactoryModuleParam, mapOfClassOfAndProviderOfViewModelProvider));
    // The product chain is memoized at every level: data source, data source factory and
    // repository. All product consumers share one repository backed by one private-API data
    // source.
    provideRetrofitProductDataSourceProvider = DoubleCheck.provider(ProductModule_ProvideRetrofitProductDataSourceFactory.create(productModuleParam, provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider));
    provideProductDataSourceFactoryProvider = DoubleCheck.provider(ProductModule_ProvideProductDataSourceFactoryFactory.create(productModuleParam, provideRetrofitProductDataSourceProvider));
    provideProductRepositoryProvider = DoubleCheck.provider(ProductModule_ProvideProductRepositoryFactory.create(productModuleParam, provideProductDataSourceFactoryProvider));
    // Here and on the next two lines the provider comes from the milkyway NetworkModule, not the
    // general NetworkModule used above. The SSL config is built once from the shared Context.
    provideSSLConfigProvider = DoubleCheck.provider(NetworkModule_ProvideSSLConfigFactory.create(milkyWayNetworkModuleParam, provideContext$milkyway_releaseProvider));
    // The remote client is memoized and built on the single SSL config. Every consumer therefore
    // shares one client.
    provideRemoteClientProvider = DoubleCheck.provider(NetworkModule_ProvideRemoteClientFactory.create(milkyWayNetworkModuleParam, provideSSLConfigProvider));
    // The Gson provider needs no other binding, so it can sit anywhere after the module is
    // available.
    provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(milkyWayNetworkModuleParam));
    // The account database is memoized. Only one database instance is opened for the shared
    // Context.
    provideAccountDatabaseProvider = DoubleCheck.provider(SessionModule_ProvideAccountDatabaseFactory.create(sessionModuleParam, provideContext$milkyway_releaseProvider));
    // The DAO comes from that single database and is memoized as well. All account access goes
    // through one DAO.
    provideAccountDaoProvider = DoubleCheck.provider(SessionModule_ProvideAccountDaoFactory.create(sessionModuleParam, provideAccountDatabaseProvider));
    // The scheduler is unscoped. Its only consumer here is memoized, though, so it is asked for at
    // most once through this path.
    provideSchedulerProvider = ScheduleModule_ProvideSchedulerFactory.create(scheduleModuleParam);
    // The session datasource depends on four bindings: the Context, the account DAO, the legacy
    // local storage and the scheduler. All four must already be assigned above. The datasource is
    // memoized, so it is created once with those instances.
    provideAccountRoomDatasourceProvider = DoubleCheck.provider(SessionModule_ProvideAccountRoomDatasourceFactory.create(sessionModuleParam,
        provideContext$milkyway_releaseProvider, provideAccountDaoProvider, provideLegacyLocalStorageProvider,
        provideSchedulerProvider));
    // The resource provider, request exception and exception handler form a chain in which each
    // step wraps the previous one. All three are memoized and assigned in dependency order.
    provideResourceProvidesProvider = DoubleCheck.provider(AppModule_ProvideResourceProvidesFactory.create(appModuleParam, provideContext$milkyway_releaseProvider));
    // The request exception is built once from the single resource provider.
    provideRequestExceptionProvider = DoubleCheck.provider(AppModule_ProvideRequestExceptionFactory.create(appModuleParam, provideResourceProvidesProvider));
    // The exception handler is built once around the single request exception. It is the last
    // binding in the chain and nothing above depends on it.
    provideRequestExceptionHandlerProvider = DoubleCheck.provider(AppModule_ProvideRequestExceptionHandlerFactory.create(appModuleParam, provideRequestExceptionProvider));
  }
}
