package cl.evveria.milkyway.di;

import androidx.fragment.app.Fragment;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent;
import cl.evveria.user.signin.SignInActivity;
import cl.evveria.user.signin.di.SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent;
import com.google.common.collect.ImmutableMap;
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.mapper.CommuneModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.CountryModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.RegionModelToEntity;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.LocationDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.CacheLocationDataSource;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.LocationCache;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.net.RetrofitLocationDataSource;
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
import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule;
import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule_ProvideCacheLocationDataSourceFactory;
import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule_ProvideGetLocationListFactory;
import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule_ProvideLocationCacheFactory;
import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule_ProvideLocationDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule_ProvideLocationRepositoryFactory;
import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule_ProvideRetrofitLocationDataSourceFactory;
import com.oblera.scm.nextgenapp.di.location.LocationActivityModule;
import com.oblera.scm.nextgenapp.di.location.LocationActivityModule_ProvideLocationPresenterFactory;
import com.oblera.scm.nextgenapp.di.location.LocationBinder_ProvideLocationFragment;
import com.oblera.scm.nextgenapp.di.location.LocationMappersModule;
import com.oblera.scm.nextgenapp.di.location.LocationMappersModule_ProvideCommuneModelToEntityFactory;
import com.oblera.scm.nextgenapp.di.location.LocationMappersModule_ProvideCountryModelToEntityFactory;
import com.oblera.scm.nextgenapp.di.location.LocationMappersModule_ProvideRegionModelToEntityFactory;
import com.oblera.scm.nextgenapp.di.products.CombosActivivityModule;
import com.oblera.scm.nextgenapp.di.products.CombosBinder_BindCombosFragment;
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.LocationRepository;
import com.oblera.scm.nextgenapp.domain.usecase.location.GetLocationsUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetComboProductList;
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertActivity;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity;
import com.oblera.scm.nextgenapp.presentation.location.LocationActivity;
import com.oblera.scm.nextgenapp.presentation.location.LocationActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.location.LocationFragment;
import com.oblera.scm.nextgenapp.presentation.location.LocationFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.location.LocationPresenter;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterActivity;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosActivity;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosPresenter;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeActivity;
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsActivity;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Generated dependency graph. Holds the activity subcomponent factory providers and the
 * nested subcomponents for the location and combos screens.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These three providers belong to the app-level graph. The location subcomponent reads them
   * directly from this outer instance to build the retrofit data source and the location use case.
   */
  private Provider<BaseApiConfig> provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;

  private Provider<ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory> adDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory> mapViewActivitySubcomponentFactoryProvider;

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

  private Provider<LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider2;

  private Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory> savedAdsActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory> savedSearchesActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory> remoteListActivitySubcomponentFactoryProvider;

  private Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent for one LocationActivity. It owns the location data chain (cache, data sources,
   * repository, use case, presenter) and the nested factory for LocationFragment. Everything held
   * by a DoubleCheck provider lives as long as this object.
   */
  private final class LocationActivitySubcomponentImpl
      implements MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent {
    private Provider<CountryModelToEntity> provideCountryModelToEntityProvider;

    private Provider<LocationPresenter> provideLocationPresenterProvider;

    private Provider<LocationCache> provideLocationCacheProvider;

    private Provider<RetrofitLocationDataSource> provideRetrofitLocationDataSourceProvider;

    private Provider<CacheLocationDataSource> provideCacheLocationDataSourceProvider;

    private Provider<LocationDataSourceFactory> provideLocationDataSourceFactoryProvider;

    private Provider<LocationRepository> provideLocationRepositoryProvider;

    private Provider<GetLocationsUseCase> provideGetLocationListProvider;

    private Provider<LocationBinder_ProvideLocationFragment.LocationFragmentSubcomponent.Factory> locationFragmentSubcomponentFactoryProvider;

    private Provider<RegionModelToEntity> provideRegionModelToEntityProvider;

    private Provider<CommuneModelToEntity> provideCommuneModelToEntityProvider;

    private LocationActivitySubcomponentImpl(LocationActivityModule locationActivityModuleParam,
        LocationActivitiesModule locationActivitiesModuleParam,
        LocationMappersModule locationMappersModuleParam,
        LocationActivity activity) {


      initialize(locationActivityModuleParam, locationActivitiesModuleParam, locationMappersModuleParam, activity);

    }

    /**
     * The map is rebuilt on every call. This method is called once for each activity injection
     * through getDispatchingAndroidInjectorOfFragment().
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Builds the class-to-factory table the dispatching injector searches. The expected size of
      // 22 matches the entries: 21 activity classes plus LocationFragment. Two keys are both named
      // AdInsertActivity but live in different packages, so the legacy one is written fully
      // qualified. ImmutableMap's build() throws on a duplicate key, so one class cannot be bound
      // twice. The raw Provider casts are needed because each field's declared generic type
      // differs from Provider<AndroidInjector.Factory<?>>.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(22).put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(LocationFragment.class, (Provider) locationFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // No string-keyed injectors exist, so the second map is empty. A fragment class that is not
      // a key in the class map has no factory, and the dispatching injector cannot inject it.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LocationActivityModule locationActivityModuleParam,
        final LocationActivitiesModule locationActivitiesModuleParam,
        final LocationMappersModule locationMappersModuleParam,
        final LocationActivity activity) {
      // Each get() returns a new factory. The factory holds no state of its own and only reaches
      // back to this subcomponent's providers.
      this.locationFragmentSubcomponentFactoryProvider = new Provider<LocationBinder_ProvideLocationFragment.LocationFragmentSubcomponent.Factory>() {
        @Override
        public LocationBinder_ProvideLocationFragment.LocationFragmentSubcomponent.Factory get() {
          return new LocationFragmentSubcomponentFactory();
        }
      };
      // The order of these assignments matters. Each create() call takes the provider object held
      // in a field at that moment, so a provider must be assigned before any line that uses it.
      // Moving a line above the one it depends on would pass null into create(). DoubleCheck
      // caches one instance for this subcomponent, so every LocationActivity gets one shared
      // LocationCache.
      this.provideLocationCacheProvider = DoubleCheck.provider(LocationActivitiesModule_ProvideLocationCacheFactory.create(locationActivitiesModuleParam));
      this.provideRetrofitLocationDataSourceProvider = DoubleCheck.provider(LocationActivitiesModule_ProvideRetrofitLocationDataSourceFactory.create(locationActivitiesModuleParam, DaggerAppComponent.this.provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider, provideLocationCacheProvider));
      this.provideCacheLocationDataSourceProvider = DoubleCheck.provider(LocationActivitiesModule_ProvideCacheLocationDataSourceFactory.create(locationActivitiesModuleParam, provideLocationCacheProvider));
      // The retrofit source, the cache source and this factory all receive the same cached
      // LocationCache, so network results and cache reads use one store.
      this.provideLocationDataSourceFactoryProvider = DoubleCheck.provider(LocationActivitiesModule_ProvideLocationDataSourceFactoryFactory.create(locationActivitiesModuleParam, provideRetrofitLocationDataSourceProvider, provideCacheLocationDataSourceProvider, provideLocationCacheProvider));
      this.provideCommuneModelToEntityProvider = DoubleCheck.provider(LocationMappersModule_ProvideCommuneModelToEntityFactory.create(locationMappersModuleParam));
      this.provideRegionModelToEntityProvider = DoubleCheck.provider(LocationMappersModule_ProvideRegionModelToEntityFactory.create(locationMappersModuleParam, provideCommuneModelToEntityProvider));
      this.provideCountryModelToEntityProvider = DoubleCheck.provider(LocationMappersModule_ProvideCountryModelToEntityFactory.create(locationMappersModuleParam, provideRegionModelToEntityProvider));
      this.provideLocationRepositoryProvider = DoubleCheck.provider(LocationActivitiesModule_ProvideLocationRepositoryFactory.create(locationActivitiesModuleParam, provideLocationDataSourceFactoryProvider, provideCountryModelToEntityProvider));
      this.provideGetLocationListProvider = DoubleCheck.provider(LocationActivitiesModule_ProvideGetLocationListFactory.create(locationActivitiesModuleParam, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, provideLocationRepositoryProvider));
      this.provideLocationPresenterProvider = DoubleCheck.provider(LocationActivityModule_ProvideLocationPresenterFactory.create(locationActivityModuleParam, provideGetLocationListProvider));
    }

    private LocationActivity injectLocationActivity(LocationActivity instance) {
      // The activity receives only the fragment injector. The presenter reaches the screen through
      // LocationFragment injection, not through the activity.
      LocationActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(LocationActivity activity) {
      injectLocationActivity(activity);
    }

    /**
     * Child of the activity subcomponent. Its only dependency is the parent's presenter provider,
     * reached through LocationActivitySubcomponentImpl.this.
     */
    private final class LocationFragmentSubcomponentImpl implements LocationBinder_ProvideLocationFragment.LocationFragmentSubcomponent {
      private LocationFragmentSubcomponentImpl(LocationFragment fragment) {


      }

      private LocationFragment injectLocationFragment(LocationFragment instance) {
        // The presenter comes from the activity-scoped DoubleCheck provider. Every
        // LocationFragment injected under the same LocationActivity therefore receives the same
        // LocationPresenter instance.
        LocationFragment_MembersInjector.injectPresenter(instance, (LocationPresenter)LocationActivitySubcomponentImpl.this.provideLocationPresenterProvider.get());
        return instance;
      }

      @Override
      public void inject(LocationFragment fragment) {
        injectLocationFragment(fragment);
      }
    }

    /**
     * Creates the fragment subcomponent that the dispatching injector finds under
     * LocationFragment.class in the class map.
     */
    private final class LocationFragmentSubcomponentFactory implements LocationBinder_ProvideLocationFragment.LocationFragmentSubcomponent.Factory {
      @Override
      public LocationBinder_ProvideLocationFragment.LocationFragmentSubcomponent create(LocationFragment fragment) {
        // Preconditions.checkNotNull throws NullPointerException on a null fragment, before any
        // subcomponent is created.
        Preconditions.checkNotNull(fragment);
        return new LocationFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Creates the LocationActivity subcomponent that the activity map holds under
   * LocationActivity.class.
   */
  private final class LocationActivitySubcomponentFactory implements MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory {
    @Override
    public MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent create(LocationActivity activity) {
      // A null activity fails here with NullPointerException, before any module or provider is
      // constructed.
      Preconditions.checkNotNull(activity);
      // New module instances are created for each activity. This gives each LocationActivity its
      // own cache, repository and presenter, with nothing shared across activity instances.
      return new LocationActivitySubcomponentImpl(new LocationActivityModule(), new LocationActivitiesModule(), new LocationMappersModule(), activity);
    }
  }

  /**
   * Subcomponent for CombosActivity. It holds the combo product list, presenter and combos
   * fragment factory providers for one activity instance.
   */
  private final class CombosActivitySubcomponentImpl implements MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent {
    private Provider<GetComboProductList> getComboProductListProvider;

    private Provider<CombosPresenter> bindCombosPresenterProvider;

    private Provider<CombosBinder_BindCombosFragment.CombosFragmentSubcomponent.Factory> combosFragmentSubcomponentFactoryProvider;

    /**
     * The module is passed in along with the activity, matching how the location subcomponent
     * receives its modules from its factory.
     */
    private CombosActivitySubcomponentImpl(CombosActivivityModule combosActivivityModuleParam,
        CombosActivity activity) {


      initialize(combosActivivityModuleParam, activity);

    }
  }
}
