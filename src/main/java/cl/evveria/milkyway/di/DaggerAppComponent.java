package cl.evveria.milkyway.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cl.evveria.core.exception.RequestException;
import cl.evveria.core.exception.RequestExceptionHandler;
import cl.evveria.core.network.RemoteClient;
import cl.evveria.core.network.SSLConfig;
import cl.evveria.core.provider.ResourceProvider;
import cl.evveria.core.scheduler.Scheduler;
import cl.evveria.legacy.storage.LegacyLocalStorage;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.storage.LegacyLocalStorageModule;
import cl.evveria.milkyway.di.milkyway.schedule.ScheduleModule;
import cl.evveria.user.account.data.datasource.local.AccountDao;
import cl.evveria.user.account.data.datasource.local.AccountLocalDatasource;
import cl.evveria.user.account.data.datasource.local.AccountRoomDatabase;
import cl.evveria.user.session.di.SessionModule;
import cl.evveria.user.signin.SignInActivity;
import cl.evveria.user.signin.di.SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.backend.managers.LocalStorageManager;
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.repository.addetail.AdDetailDataRepository;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.AdDetailDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.RetrofitAdDetailDataSource;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.RetrofitTrustReputationDataSource;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.TrustAndReputationService;
import com.oblera.scm.nextgenapp.data.repository.config.ConfigDataRepository;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.ConfigDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.local.PaymentConfigDataSource;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.remote.FireBaseRemoteConfigDataSource;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.FavoriteCache;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.FavoriteCacheDataSource;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.SharedPreferencesFavoriteCache;
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.NotificationCenterDataRepository;
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.NotificationCenterDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.net.RetrofitNotificationCenterDataSource;
import com.oblera.scm.nextgenapp.data.repository.products.datasource.ProductDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.products.datasource.net.RetrofitProductDataSource;
import com.oblera.scm.nextgenapp.data.repository.profile.ProfileDataRepository;
import com.oblera.scm.nextgenapp.data.repository.profile.ProfileDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.profile.net.RetrofitProfileDataSource;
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
import com.oblera.scm.nextgenapp.di.general.SchedulerModule;
import com.oblera.scm.nextgenapp.di.products.ProductModule;
import com.oblera.scm.nextgenapp.di.repository.RepositoryModule;
import com.oblera.scm.nextgenapp.di.repository.RepositoryModule_ProvideConfigRepositoryFactory;
import com.oblera.scm.nextgenapp.di.viewmodel.ViewModelFactoryModule;
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.executor.JobExecutor;
import com.oblera.scm.nextgenapp.domain.executor.UIThread;
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository;
import com.oblera.scm.nextgenapp.domain.repository.notificationcenter.NotificationCenterRepository;
import com.oblera.scm.nextgenapp.domain.repository.profile.ProfileRepository;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdDetail;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdRecommender;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetHistoricActiveAds;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetPhoneNumber;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetReplyTime;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetWhatsappMessage;
import com.oblera.scm.nextgenapp.domain.usecase.notificationcenter.GetNotificationCenter;
import com.oblera.scm.nextgenapp.domain.usecase.profile.GetProfileId;
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.model.AdDetailViewModel;
import com.oblera.scm.nextgenapp.presentation.addetail.model.ContactViewModel;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertActivity;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity;
import com.oblera.scm.nextgenapp.presentation.location.LocationActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterActivity;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.model.NotificationCenterViewModel;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosActivity;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeActivity;
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsActivity;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level component behind AppComponent. Dependencies are held as Provider fields, and
 * activity injection goes through a class-keyed map of subcomponent factories.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AdDetailDataRepository> adDetailDataRepositoryProvider;

  private Provider<AdDetailDataSourceFactory> adDetailDataSourceFactoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory> mapViewActivitySubcomponentFactoryProvider;

  private Provider<NotificationCenterDataRepository> notificationCenterDataRepositoryProvider;

  private Provider<NotificationCenterDataSourceFactory> notificationCenterDataSourceFactoryProvider;

  private Provider<ProductDataSourceFactory> provideProductDataSourceFactoryProvider;

  private Provider<RetrofitNotificationCenterDataSource> retrofitNotificationCenterDataSourceProvider;

  private Provider<ProfileDataRepository> profileDataRepositoryProvider;

  private Provider<RetrofitProductDataSource> provideRetrofitProductDataSourceProvider;

  private Provider<ProductRepository> provideProductRepositoryProvider;

  private Provider<ProfileDataSourceFactory> profileDataSourceFactoryProvider;

  private Provider<RetrofitProfileDataSource> retrofitProfileDataSourceProvider;

  private Provider<RemoteClient> provideRemoteClientProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private Provider<Scheduler> provideSchedulerProvider;

  private Provider<Context> provideContext$milkyway_releaseProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<LegacyLocalStorage> provideLegacyLocalStorageProvider;

  private Provider<LocalStorageManager> provideLocalStorageManagerProvider;

  private Provider<AccountRoomDatabase> provideAccountDatabaseProvider;

  private Provider<AccountDao> provideAccountDaoProvider;

  private Provider<AccountLocalDatasource> provideAccountRoomDatasourceProvider;

  private Provider<SSLConfig> provideSSLConfigProvider;

  private Provider<RequestExceptionHandler> provideRequestExceptionHandlerProvider;

  private Provider<RequestException> provideRequestExceptionProvider;

  /**
   * Same type as the next field. The public and private BaseApiConfig bindings are told apart by
   * field, not by type, so swapping them type-checks but wires the wrong config.
   */
  private Provider<BaseApiConfig> provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider;

  private Provider<BaseApiConfig> provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider;

  private Provider<TrustAndReputationService> provideTrustService$NextgenAndroidApp_releaseProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;

  private Provider<UIThread> uIThreadProvider;

  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;

  private Provider<NotificationCenterRepository> provideNotificationCenterRepository$NextgenAndroidApp_releaseProvider;

  private Provider<ResourceProvider> provideResourceProvidesProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<NotificationCenterViewModel> notificationCenterViewModelProvider;

  private Provider<GetNotificationCenter> getNotificationCenterProvider;

  /**
   * Kept as a field because getConfigRepository calls this module's provider method every time it
   * runs.
   */
  private final RepositoryModule repositoryModule;

  private final NetworkModule networkModule;

  private Provider<SharedPreferencesFavoriteCache> sharedPreferencesFavoriteCacheProvider;

  private Provider<FavoriteCache> provideFavoriteCacheProvider;

  private Provider<FavoriteCacheDataSource> favoriteCacheDataSourceProvider;

  private Provider<RetrofitAdDetailDataSource> retrofitAdDetailDataSourceProvider;

  private Provider<RetrofitTrustReputationDataSource> retrofitTrustReputationDataSourceProvider;

  private Provider<AdDetailRepository> provideAdDetailRepositoryProvider;

  private Provider<ProfileRepository> provideProfileRepositoryProvider;

  private Provider<GetAdDetail> getAdDetailProvider;

  private Provider<GetProfileId> getProfileIdProvider;

  private Provider<GetHistoricActiveAds> getHistoricActiveAdsProvider;

  private Provider<GetAdRecommender> getAdRecommenderProvider;

  private Provider<GetPhoneNumber> getPhoneNumberProvider;

  private Provider<GetWhatsappMessage> getWhatsappMessageProvider;

  private Provider<GetReplyTime> getReplyTimeProvider;

  private Provider<ContactViewModel> contactViewModelProvider;

  private Provider<AdDetailViewModel> adDetailViewModelProvider;

  private Provider<ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory> adDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindNotificationActivity.NotificationCenterActivitySubcomponent.Factory> notificationCenterActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent.Factory> editAccountActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory> myAdsActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory> autoFactActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.Factory> insertingFeeActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory> bumpActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.Factory> productPaymentWebPayActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory> combosActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory> categoryActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent.Factory> postInsertActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent.Factory> editAdActivitySubcomponentFactoryProvider;

  /**
   * The suffix 2 keeps this apart from adInsertActivitySubcomponentFactoryProvider. This one
   * serves com.oblera.scm.nextgenapp.activities.AdInsertActivity, and the other serves the
   * presentation.adinsert.insert AdInsertActivity.
   */
  private Provider<LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider2;

  private Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory> savedAdsActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory> savedSearchesActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory> remoteListActivitySubcomponentFactoryProvider;

  private Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  private final Application application;

  /**
   * Private so that instances come only from builder(). Every module and the Application arrive
   * here already built, and nothing is created lazily at this level.
   */
  private DaggerAppComponent(AppModule appModuleParam,
      SchedulerModule schedulerModuleParam, RepositoryModule repositoryModuleParam,
      NetworkModule networkModuleParam, ProductModule productModuleParam,
      ViewModelFactoryModule viewModelFactoryModuleParam,
      cl.evveria.milkyway.di.milkyway.network.NetworkModule milkyWayNetworkModuleParam,
      ScheduleModule scheduleModuleParam, SessionModule sessionModuleParam,
      LegacyLocalStorageModule legacyLocalStorageModuleParam,
      Application applicationParam) {
    // These final fields are assigned before initialize runs, so they already hold their values by
    // the time it executes.
    this.repositoryModule = repositoryModuleParam;
    this.networkModule = networkModuleParam;
    this.application = applicationParam;
    // Passes every module on, including ones not stored as fields. Modules used only while wiring
    // providers need not outlive this call.
    initialize(appModuleParam, schedulerModuleParam, repositoryModuleParam, networkModuleParam, productModuleParam, viewModelFactoryModuleParam, milkyWayNetworkModuleParam, scheduleModuleParam, sessionModuleParam, legacyLocalStorageModuleParam, applicationParam);
  }

  /**
   * The only way to obtain a DaggerAppComponent from outside the class.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Returns the activity class to subcomponent factory lookup used when an Activity asks to be
   * injected. A new ImmutableMap is built on every call, so callers should not expect the same
   * instance twice.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The expected size of 21 matches the 21 put calls, and a new activity binding should bump
    // both. ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate key, so
    // each activity class may appear only once. The two AdInsertActivity classes are in different
    // packages, so they count as distinct keys. The raw Provider casts are needed because Java
    // generics are invariant: a Provider of a specific subcomponent Factory is not a
    // Provider<AndroidInjector.Factory<?>>, even though each Factory is an
    // AndroidInjector.Factory. The casts are unchecked, so a provider placed under the wrong
    // activity class compiles and only fails at injection time.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(21).put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).build();
  }

  /**
   * Builds a fresh DispatchingAndroidInjector on every call from a freshly built class map. An
   * Activity whose class is not a key in that map cannot be injected by it.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // The second argument is the string-keyed factory map, and it is left empty, so lookup is by
    // Activity class only.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Each call creates new FireBaseRemoteConfigDataSource and PaymentConfigDataSource instances, so
   * nothing is shared or cached between callers of this method.
   */
  private ConfigDataSourceFactory getConfigDataSourceFactory() {
    return new ConfigDataSourceFactory(new FireBaseRemoteConfigDataSource(), new PaymentConfigDataSource());
  }

  /**
   * Not cached. Each call wraps a newly built ConfigDataSourceFactory.
   */
  private ConfigDataRepository getConfigDataRepository() {
    return new ConfigDataRepository(getConfigDataSourceFactory());
  }

  /**
   * Goes through the repository module's provider method instead of returning the
   * ConfigDataRepository directly. That keeps any adaptation done by RepositoryModule in effect,
   * and each call yields a repository over new data sources.
   */
  private ConfigRepository getConfigRepository() {
    return RepositoryModule_ProvideConfigRepositoryFactory.provideConfigRepository(repositoryModule, getConfigDataRepository());
  }
}
