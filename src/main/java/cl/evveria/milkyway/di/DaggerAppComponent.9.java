package cl.evveria.milkyway.di;
import android.content.Context;
import cl.evveria.core.navigation.Router;
import cl.evveria.core.navigation.home.HomeNavigationViewModel;
import cl.evveria.core.navigation.home.HomeNavigationViewModelFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideAdInsertDataSourceFactoryFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideAdInsertLocalStorageFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideAdInsertRepositoryFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideLocalAdInsertDataSourceFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideMediaResponseModelToEntityFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideRetrofitCarAppraisalSourceFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideRetrofitImageDataSourceFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideVolleyVolleyRemoteDataSourceFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityModule;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityModule_ProvideAdImagesPresenterFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityModule_ProvideAdInsertPresenterFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityModule_ProvideFiltersPresenterFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityModule_ProvideOldAdImagesPresenterFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityModule_ProvideUpSellingPresenterFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModuleOld;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModuleOld_ProvideHomeNavigationViewModelFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModuleOld_ProvideHomeNavigationViewModelFactoryFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModuleOld_ProvideHomeRouterFactory;
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.mapper.MediaResponseModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.filters.FilterCarbrandResponseMapper;
import com.oblera.scm.nextgenapp.data.mapper.filters.FiltersMapper;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.AdInsertDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.CarAppraisalDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.ImageDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.LocalDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdInsertLocalStorage;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersCarbrandDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCache;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCacheDataSource;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCarbrandCache;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCarbrandCacheDataSource;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.net.RetrofitFiltersDataSource;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_BindFiltersCarbrandCacheDataSourceFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_BindFiltersCarbrandDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_BindFiltersDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_BindNewFiltersRepositoryFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_BindRetrofitFiltersDataSourceFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_ProvideFilterCacheFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_ProvideFilterCarbrandResponseMapperFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_ProvideFiltersCarbrandCacheFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_ProvideFiltersLocalDataSourceFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_ProvideFiltersMapperFactory;
import com.oblera.scm.nextgenapp.di.products.ProductMapperActivitiesModule;
import com.oblera.scm.nextgenapp.di.products.ProductMapperActivitiesModule_ProvideLabelViewMapperFactory;
import com.oblera.scm.nextgenapp.di.products.ProductMapperActivitiesModule_ProvidePriceViewMapperFactory;
import com.oblera.scm.nextgenapp.di.products.ProductMapperActivitiesModule_ProvideProductViewMapperFactory;
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.NewFiltersRepository;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortAdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortAdInsertImageUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortInsertAdUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortInsertAdUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.DeleteAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.DeleteAdDraftUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.GetCarAppraisalUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.GetCarAppraisalUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.HasAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.HasAdDraftUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.InsertAdUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.InsertAdUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.RestoreAdDraftUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.StoreAdDraftUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersCarBrandUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersCarBrandUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetUpSellingProductList;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetUpSellingProductList_Factory;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersPresenter;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesPresenter;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertPresenter;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.LabelViewMapper;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.PriceViewMapper;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.ProductViewMapper;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Root component holding the app-wide providers that the ad insert subcomponent reads through
 * DaggerAppComponent.this. Each subcomponent built from it shares these providers, so anything
 * they scope is shared across screens.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The private API config. In the ad insert graph only the Retrofit image data source is built
   * from it. Filters use the public config instead.
   */
  private Provider<BaseApiConfig> provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider;

  /**
   * The public API config. Here it feeds only the Retrofit filters data source. Switching the two
   * configs would send those requests with the other config.
   */
  private Provider<BaseApiConfig> provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider;

  private Provider<Context> provideContext$milkyway_releaseProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;

  private Provider<ProductRepository> provideProductRepositoryProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;

  /**
   * Per-activity graph for the legacy AdInsertActivity. Every DoubleCheck provider in it caches
   * one instance for the life of this subcomponent, so a new activity subcomponent gets fresh
   * presenters, caches and repositories.
   */
  private final class LAIAB_BAIA_AdInsertActivitySubcomponentImpl implements LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent {
    private Provider<AbortAdInsertImageUseCase> abortAdInsertImageUseCaseProvider;

    private Provider<AbortInsertAdUseCase> abortInsertAdUseCaseProvider;

    private Provider<AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory> adImagesFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory> adImagesOldFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory> adInsertFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertImageUseCase> adInsertImageUseCaseProvider;

    /**
     * Wraps the activity passed to initialize, so every get() returns that same activity. Router
     * and view model are built against it.
     */
    private Provider<com.oblera.scm.nextgenapp.activities.AdInsertActivity> arg0Provider;

    private Provider<FiltersCarbrandCacheDataSource> bindFiltersCarbrandCacheDataSourceProvider;

    private Provider<FiltersCarbrandDataSourceFactory> bindFiltersCarbrandDataSourceFactoryProvider;

    private Provider<FiltersDataSourceFactory> bindFiltersDataSourceFactoryProvider;

    private Provider<NewFiltersRepository> bindNewFiltersRepositoryProvider;

    private Provider<RetrofitFiltersDataSource> bindRetrofitFiltersDataSourceProvider;

    private Provider<DeleteAdDraftUseCase> deleteAdDraftUseCaseProvider;

    private Provider<AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory> filtersFragmentSubcomponentFactoryProvider;

    private Provider<GetCarAppraisalUseCase> getCarAppraisalUseCaseProvider;

    private Provider<GetFiltersCarBrandUseCase> getFiltersCarBrandUseCaseProvider;

    private Provider<GetFiltersUseCase> getFiltersUseCaseProvider;

    private Provider<GetUpSellingProductList> getUpSellingProductListProvider;

    private Provider<HasAdDraftUseCase> hasAdDraftUseCaseProvider;

    private Provider<InsertAdUseCase> insertAdUseCaseProvider;

    private Provider<NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory> navigationFragmentSubcomponentFactoryProvider;

    private Provider<AdImagesPresenter> provideAdImagesPresenterProvider;

    private Provider<AdInsertDataSourceFactory> provideAdInsertDataSourceFactoryProvider;

    private Provider<AdInsertLocalStorage> provideAdInsertLocalStorageProvider;

    private Provider<AdInsertPresenter> provideAdInsertPresenterProvider;

    private Provider<AdInsertRepository> provideAdInsertRepositoryProvider;

    private Provider<FiltersCache> provideFilterCacheProvider;

    private Provider<FilterCarbrandResponseMapper> provideFilterCarbrandResponseMapperProvider;

    private Provider<FiltersCarbrandCache> provideFiltersCarbrandCacheProvider;

    private Provider<FiltersCacheDataSource> provideFiltersLocalDataSourceProvider;

    private Provider<FiltersMapper> provideFiltersMapperProvider;

    private Provider<FiltersPresenter> provideFiltersPresenterProvider;

    private Provider<HomeNavigationViewModelFactory> provideHomeNavigationViewModelFactoryProvider;

    private Provider<HomeNavigationViewModel> provideHomeNavigationViewModelProvider;

    private Provider<Router> provideHomeRouterProvider;

    private Provider<LabelViewMapper> provideLabelViewMapperProvider;

    private Provider<LocalDataSource> provideLocalAdInsertDataSourceProvider;

    private Provider<MediaResponseModelToEntity> provideMediaResponseModelToEntityProvider;

    private Provider<com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesPresenter> provideOldAdImagesPresenterProvider;

    private Provider<PriceViewMapper> providePriceViewMapperProvider;

    private Provider<ProductViewMapper> provideProductViewMapperProvider;

    private Provider<CarAppraisalDataSource> provideRetrofitCarAppraisalSourceProvider;

    private Provider<ImageDataSource> provideRetrofitImageDataSourceProvider;

    // Wires the fragment subcomponent factories, data sources, use cases and presenters of the legacy ad insert screen.
    @SuppressWarnings("unchecked")
    private void initialize(AdInsertActivityModule adInsertActivityModule, AdInsertActivitiesModule adInsertActivitiesModule,
        ProductMapperActivitiesModule productMapperActivitiesModule, NewFiltersActivitiesModule newFiltersActivitiesModule,
        NavigationModuleOld navigationModuleOld, com.oblera.scm.nextgenapp.activities.AdInsertActivity activity) {
      // Fragment subcomponent factory providers are not cached. Each get() returns a new factory
      // object. That is harmless because a factory keeps no state beyond its link to this
      // enclosing instance.
      this.adInsertFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory get() {
          return new AdInsertFragmentSubcomponentFactory();
        }
      };
      this.adImagesFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory get() {
          return new AdImagesFragmentSubcomponentFactory();
        }
      };
      this.adImagesOldFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory get() {
          return new AdImagesOldFragmentSubcomponentFactory();
        }
      };
      this.upSellingFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory get() {
          return new UpSellingFragmentSubcomponentFactory();
        }
      };
      this.filtersFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory get() {
          return new FiltersFragmentSubcomponentFactory();
        }
      };
      this.navigationFragmentSubcomponentFactoryProvider = new Provider<NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory>() {
        @Override
        public NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory get() {
          return new NB_BNF_NavigationFragmentSubcomponentFactory();
        }
      };
      // From here on, order matters. Each create(...) reads the provider fields passed to it at
      // the moment of the call. A field used before its own assignment would be captured as null
      // and fail only later, when get() is called. Keep every assignment above its first use.
      this.provideRetrofitImageDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideRetrofitImageDataSourceFactory.create(adInsertActivitiesModule,
          DaggerAppComponent.this.provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider));
      this.provideVolleyVolleyRemoteDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideVolleyVolleyRemoteDataSourceFactory.create(adInsertActivitiesModule));
      // The local storage is built from the app Context, not the activity. That keeps the cached
      // storage from holding onto the activity.
      this.provideAdInsertLocalStorageProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertLocalStorageFactory.create(adInsertActivitiesModule,
          DaggerAppComponent.this.provideContext$milkyway_releaseProvider));
      this.provideLocalAdInsertDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideLocalAdInsertDataSourceFactory.create(adInsertActivitiesModule,
          provideAdInsertLocalStorageProvider));
      this.provideRetrofitCarAppraisalSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideRetrofitCarAppraisalSourceFactory.create(adInsertActivitiesModule));
      // The four data sources are cached one level down. The data source factory therefore always
      // hands out the same image, Volley, local and car appraisal instances within this activity
      // graph.
      this.provideAdInsertDataSourceFactoryProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertDataSourceFactoryFactory.create(adInsertActivitiesModule,
          provideRetrofitImageDataSourceProvider, provideVolleyVolleyRemoteDataSourceProvider,
          provideLocalAdInsertDataSourceProvider, provideRetrofitCarAppraisalSourceProvider));
      this.provideMediaResponseModelToEntityProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideMediaResponseModelToEntityFactory.create(adInsertActivitiesModule));
      // Cached, so all the ad insert use cases below share a single repository. Draft store,
      // restore, delete and has-draft calls therefore act on the same repository object.
      this.provideAdInsertRepositoryProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertRepositoryFactory.create(adInsertActivitiesModule,
          provideAdInsertDataSourceFactoryProvider, provideMediaResponseModelToEntityProvider));
      // Use case providers are not wrapped in DoubleCheck. Every injection gets a new use case,
      // while the threads and repository inside it are shared. Most take PostExecutionThread first
      // and ThreadExecutor second. AdInsertImageUseCase, GetCarAppraisalUseCase and the filters
      // use cases order their arguments differently, matching each factory's create signature.
      this.insertAdUseCaseProvider = InsertAdUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          provideAdInsertRepositoryProvider);
      this.abortInsertAdUseCaseProvider = AbortInsertAdUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          provideAdInsertRepositoryProvider);
      this.storeAdDraftUseCaseProvider = StoreAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          provideAdInsertRepositoryProvider);
      this.deleteAdDraftUseCaseProvider = DeleteAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          provideAdInsertRepositoryProvider);
      this.hasAdDraftUseCaseProvider = HasAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          provideAdInsertRepositoryProvider);
      this.restoreAdDraftUseCaseProvider = RestoreAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          provideAdInsertRepositoryProvider);
      this.getCarAppraisalUseCaseProvider = GetCarAppraisalUseCase_Factory.create(provideAdInsertRepositoryProvider,
          DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider);
      // The presenter is cached, so the fragment and any later re-injection in the same activity
      // graph see one presenter and its state. It takes the seven use cases in this exact order.
      this.provideAdInsertPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideAdInsertPresenterFactory.create(adInsertActivityModule,
          insertAdUseCaseProvider, abortInsertAdUseCaseProvider, storeAdDraftUseCaseProvider,
          deleteAdDraftUseCaseProvider, hasAdDraftUseCaseProvider, restoreAdDraftUseCaseProvider, getCarAppraisalUseCaseProvider));
      // Here ThreadExecutor comes before PostExecutionThread. The order is the reverse of the
      // neighbouring use cases.
      this.adInsertImageUseCaseProvider = AdInsertImageUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          provideAdInsertRepositoryProvider);
      this.abortAdInsertImageUseCaseProvider = AbortAdInsertImageUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          provideAdInsertRepositoryProvider);
      // The new and old image presenters both draw from adInsertImageUseCaseProvider. That
      // provider is not cached, so each presenter receives its own AdInsertImageUseCase instance.
      this.provideAdImagesPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideAdImagesPresenterFactory.create(adInsertActivityModule,
          adInsertImageUseCaseProvider, abortAdInsertImageUseCaseProvider));
      this.provideOldAdImagesPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideOldAdImagesPresenterFactory.create(adInsertActivityModule,
          adInsertImageUseCaseProvider));
      // Product data comes from the root component's repository, not from the ad insert
      // repository. Upselling therefore does not share state with the draft and insert use cases.
      this.getUpSellingProductListProvider = GetUpSellingProductList_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideProductRepositoryProvider);
      this.providePriceViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvidePriceViewMapperFactory.create(productMapperActivitiesModule));
      this.provideLabelViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvideLabelViewMapperFactory.create(productMapperActivitiesModule));
      // The price and label mappers are cached first and then passed in, so the product mapper
      // always reuses those two instances.
      this.provideProductViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvideProductViewMapperFactory.create(productMapperActivitiesModule,
          providePriceViewMapperProvider, provideLabelViewMapperProvider));
      this.provideUpSellingPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideUpSellingPresenterFactory.create(adInsertActivityModule,
          getUpSellingProductListProvider, provideProductViewMapperProvider));
      // The remote filters source is cached and passed to both the filters and car brand data
      // source factories. Both factories therefore share one network data source.
      this.bindRetrofitFiltersDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindRetrofitFiltersDataSourceFactory.create(newFiltersActivitiesModule,
          DaggerAppComponent.this.provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider));
      this.provideFilterCacheProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFilterCacheFactory.create(newFiltersActivitiesModule));
      // The same cached FiltersCache goes to the local data source here and again to the data
      // source factory below. Both read and write one cache, so data written by one side is
      // visible to the other.
      this.provideFiltersLocalDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersLocalDataSourceFactory.create(newFiltersActivitiesModule,
          provideFilterCacheProvider));
      this.bindFiltersDataSourceFactoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersDataSourceFactoryFactory.create(newFiltersActivitiesModule,
          bindRetrofitFiltersDataSourceProvider, provideFiltersLocalDataSourceProvider, provideFilterCacheProvider));
      this.provideFiltersCarbrandCacheProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersCarbrandCacheFactory.create(newFiltersActivitiesModule));
      // Same pattern as the filters cache. One FiltersCarbrandCache is shared between the car
      // brand cache data source and the car brand data source factory.
      this.bindFiltersCarbrandCacheDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersCarbrandCacheDataSourceFactory.create(newFiltersActivitiesModule,
          provideFiltersCarbrandCacheProvider));
      this.bindFiltersCarbrandDataSourceFactoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersCarbrandDataSourceFactoryFactory.create(newFiltersActivitiesModule,
          bindRetrofitFiltersDataSourceProvider, bindFiltersCarbrandCacheDataSourceProvider, provideFiltersCarbrandCacheProvider));
      this.provideFiltersMapperProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersMapperFactory.create(newFiltersActivitiesModule));
      this.provideFilterCarbrandResponseMapperProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFilterCarbrandResponseMapperFactory.create(newFiltersActivitiesModule));
      // The repository combines both data source factories and both mappers. Because it is cached,
      // both filter use cases below go through a single repository and its caches.
      this.bindNewFiltersRepositoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindNewFiltersRepositoryFactory.create(newFiltersActivitiesModule,
          bindFiltersDataSourceFactoryProvider, bindFiltersCarbrandDataSourceFactoryProvider,
          provideFiltersMapperProvider, provideFilterCarbrandResponseMapperProvider));
      // ThreadExecutor comes first, PostExecutionThread second, as in GetFiltersUseCase below.
      this.getFiltersCarBrandUseCaseProvider = GetFiltersCarBrandUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          bindNewFiltersRepositoryProvider);
      this.getFiltersUseCaseProvider = GetFiltersUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          bindNewFiltersRepositoryProvider);
      this.provideFiltersPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideFiltersPresenterFactory.create(adInsertActivityModule,
          getFiltersCarBrandUseCaseProvider, getFiltersUseCaseProvider));
      // Must be set before the navigation providers below, which capture arg0Provider when they
      // are created.
      this.arg0Provider = InstanceFactory.create(activity);
      // The router is built from the activity and cached. It is therefore tied to this activity
      // and lives as long as this subcomponent.
      this.provideHomeRouterProvider = DoubleCheck.provider(NavigationModuleOld_ProvideHomeRouterFactory.create(navigationModuleOld,
          arg0Provider));
      this.provideHomeNavigationViewModelFactoryProvider = DoubleCheck.provider(NavigationModuleOld_ProvideHomeNavigationViewModelFactoryFactory.create(navigationModuleOld,
          provideHomeRouterProvider));
      // The view model provider gets both the activity and the cached factory. The factory in turn
      // holds the cached router, so the view model, factory and router all refer to the same
      // activity.
      this.provideHomeNavigationViewModelProvider = DoubleCheck.provider(NavigationModuleOld_ProvideHomeNavigationViewModelFactory.create(navigationModuleOld,
          arg0Provider, provideHomeNavigationViewModelFactoryProvider));
    }
  }
}
