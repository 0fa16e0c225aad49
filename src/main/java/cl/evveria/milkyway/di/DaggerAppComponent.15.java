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
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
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
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModule;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModule_ProvideHomeNavigationViewModelFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModule_ProvideHomeNavigationViewModelFactoryFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModule_ProvideHomeRouterFactory;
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
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertPresenter;
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingPresenter;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.LabelViewMapper;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.PriceViewMapper;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.ProductViewMapper;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Root component. Its providers hold app-wide objects such as the context, API configs, executors
 * and the product repository. Each activity subcomponent reads them through
 * DaggerAppComponent.this, so they must be set before any subcomponent's initialize runs.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContext$milkyway_releaseProvider;

  /**
   * Private API config. Inside this file only the ad insert image data source reads it.
   */
  private Provider<BaseApiConfig> provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;

  private Provider<ProductRepository> provideProductRepositoryProvider;

  /**
   * Public API config. Inside this file only the Retrofit filters data source reads it, so image
   * and filter requests can be configured apart.
   */
  private Provider<BaseApiConfig> provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider;

  /**
   * Subcomponent for one AdInsertActivity. Every DoubleCheck provider built in initialize memoizes
   * per instance of this class, so an object scoped here is shared by all fragments of that
   * activity and is built again for the next activity instance.
   */
  private final class AIAB_BAIA_AdInsertActivitySubcomponentImpl implements AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent {
    /**
     * Wraps the AdInsertActivity instance this subcomponent was created for. The home router and
     * the navigation view model are built from it.
     */
    private Provider<AdInsertActivity> arg0Provider;

    private Provider<AdInsertDataSourceFactory> provideAdInsertDataSourceFactoryProvider;

    private Provider<AdInsertRepository> provideAdInsertRepositoryProvider;

    private Provider<AdInsertLocalStorage> provideAdInsertLocalStorageProvider;

    private Provider<LocalDataSource> provideLocalAdInsertDataSourceProvider;

    private Provider<InsertAdUseCase> insertAdUseCaseProvider;

    private Provider<AbortInsertAdUseCase> abortInsertAdUseCaseProvider;

    private Provider<DeleteAdDraftUseCase> deleteAdDraftUseCaseProvider;

    private Provider<HasAdDraftUseCase> hasAdDraftUseCaseProvider;

    private Provider<GetCarAppraisalUseCase> getCarAppraisalUseCaseProvider;

    private Provider<AdInsertPresenter> provideAdInsertPresenterProvider;

    private Provider<AdInsertImageUseCase> adInsertImageUseCaseProvider;

    private Provider<AbortAdInsertImageUseCase> abortAdInsertImageUseCaseProvider;

    private Provider<AdImagesPresenter> provideAdImagesPresenterProvider;

    /**
     * This is the presenter from the oldImages package, not the AdImagesPresenter imported above.
     * Both live in this subcomponent under different fields.
     */
    private Provider<com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesPresenter> provideOldAdImagesPresenterProvider;

    private Provider<GetUpSellingProductList> getUpSellingProductListProvider;

    private Provider<PriceViewMapper> providePriceViewMapperProvider;

    private Provider<LabelViewMapper> provideLabelViewMapperProvider;

    private Provider<ProductViewMapper> provideProductViewMapperProvider;

    private Provider<UpSellingPresenter> provideUpSellingPresenterProvider;

    private Provider<RetrofitFiltersDataSource> bindRetrofitFiltersDataSourceProvider;

    private Provider<FiltersCache> provideFilterCacheProvider;

    private Provider<FiltersCacheDataSource> provideFiltersLocalDataSourceProvider;

    private Provider<FiltersDataSourceFactory> bindFiltersDataSourceFactoryProvider;

    private Provider<FiltersCarbrandCacheDataSource> bindFiltersCarbrandCacheDataSourceProvider;

    private Provider<FiltersCarbrandDataSourceFactory> bindFiltersCarbrandDataSourceFactoryProvider;

    private Provider<FiltersMapper> provideFiltersMapperProvider;

    private Provider<FilterCarbrandResponseMapper> provideFilterCarbrandResponseMapperProvider;

    private Provider<FiltersCarbrandCache> provideFiltersCarbrandCacheProvider;

    private Provider<NewFiltersRepository> bindNewFiltersRepositoryProvider;

    private Provider<GetFiltersCarBrandUseCase> getFiltersCarBrandUseCaseProvider;

    private Provider<GetFiltersUseCase> getFiltersUseCaseProvider;

    private Provider<FiltersPresenter> provideFiltersPresenterProvider;

    private Provider<Router> provideHomeRouterProvider;

    private Provider<HomeNavigationViewModelFactory> provideHomeNavigationViewModelFactoryProvider;

    private Provider<HomeNavigationViewModel> provideHomeNavigationViewModelProvider;

    private Provider<ImageDataSource> provideRetrofitImageDataSourceProvider;

    private Provider<CarAppraisalDataSource> provideRetrofitCarAppraisalSourceProvider;

    private Provider<MediaResponseModelToEntity> provideMediaResponseModelToEntityProvider;

    private Provider<AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory> adInsertFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory> adImagesFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory> adImagesOldFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory> filtersFragmentSubcomponentFactoryProvider;

    private Provider<NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory> navigationFragmentSubcomponentFactoryProvider;

    /**
     * Builds every provider of this subcomponent. Each create call keeps the provider objects
     * passed to it at that moment, so a provider must be assigned before any later line passes it
     * on. Moving a line above its dependencies hands a field that has not been set yet to the
     * factory.
     */
    private void initialize(
        AdInsertActivityModule adInsertActivityModuleParam,
        AdInsertActivitiesModule adInsertActivitiesModuleParam,
        ProductMapperActivitiesModule productMapperActivitiesModuleParam,
        NewFiltersActivitiesModule newFiltersActivitiesModuleParam,
        NavigationModule navigationModuleParam,
        AdInsertActivity adInsertActivityParam) {
      // Each get() returns a new fragment subcomponent factory. Nothing is cached, so every
      // fragment injection starts from a fresh factory, while scoped objects still come from this
      // activity subcomponent.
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
      // Image uploads go through the private API config of the root component.
      this.provideRetrofitImageDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideRetrofitImageDataSourceFactory.create(adInsertActivitiesModuleParam, DaggerAppComponent.this.provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider));
      this.provideVolleyVolleyRemoteDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideVolleyVolleyRemoteDataSourceFactory.create(adInsertActivitiesModuleParam));
      this.provideAdInsertLocalStorageProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertLocalStorageFactory.create(adInsertActivitiesModuleParam, DaggerAppComponent.this.provideContext$milkyway_releaseProvider));
      // Wraps the same memoized local storage instance, so draft data read and written through
      // this data source is the one instance held by this activity's subcomponent.
      this.provideLocalAdInsertDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideLocalAdInsertDataSourceFactory.create(adInsertActivitiesModuleParam, provideAdInsertLocalStorageProvider));
      this.provideRetrofitCarAppraisalSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideRetrofitCarAppraisalSourceFactory.create(adInsertActivitiesModuleParam));
      // The data source factory receives the image, Volley remote, local and car appraisal sources
      // in this argument order. The order must match the module method's parameters.
      this.provideAdInsertDataSourceFactoryProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertDataSourceFactoryFactory.create(adInsertActivitiesModuleParam, provideRetrofitImageDataSourceProvider, provideVolleyVolleyRemoteDataSourceProvider, provideLocalAdInsertDataSourceProvider, provideRetrofitCarAppraisalSourceProvider));
      this.provideMediaResponseModelToEntityProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideMediaResponseModelToEntityFactory.create(adInsertActivitiesModuleParam));
      // Scoped repository. Every ad insert use case below shares this single instance for the life
      // of the activity.
      this.provideAdInsertRepositoryProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertRepositoryFactory.create(adInsertActivitiesModuleParam, provideAdInsertDataSourceFactoryProvider, provideMediaResponseModelToEntityProvider));
      // Use case factories are not wrapped in DoubleCheck. Each injection gets a new use case that
      // shares the scoped repository and the root executors.
      this.insertAdUseCaseProvider = InsertAdUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, provideAdInsertRepositoryProvider);
      this.abortInsertAdUseCaseProvider = AbortInsertAdUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, provideAdInsertRepositoryProvider);
      this.storeAdDraftUseCaseProvider = StoreAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, provideAdInsertRepositoryProvider);
      this.deleteAdDraftUseCaseProvider = DeleteAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, provideAdInsertRepositoryProvider);
      this.hasAdDraftUseCaseProvider = HasAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, provideAdInsertRepositoryProvider);
      this.restoreAdDraftUseCaseProvider = RestoreAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, provideAdInsertRepositoryProvider);
      // This factory takes the repository first and the post execution thread and executor after.
      // The order differs from the use cases above and follows this use case's own factory
      // signature.
      this.getCarAppraisalUseCaseProvider = GetCarAppraisalUseCase_Factory.create(provideAdInsertRepositoryProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider);
      // Scoped presenter. The ad insert fragment and anything else asking for AdInsertPresenter in
      // this activity get the same object, so presenter state outlives fragment recreation within
      // the activity.
      this.provideAdInsertPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideAdInsertPresenterFactory.create(adInsertActivityModuleParam, insertAdUseCaseProvider, abortInsertAdUseCaseProvider, storeAdDraftUseCaseProvider, deleteAdDraftUseCaseProvider, hasAdDraftUseCaseProvider, restoreAdDraftUseCaseProvider, getCarAppraisalUseCaseProvider));
      // Thread executor comes before the post execution thread here, the reverse of the
      // neighbouring use cases, following this factory's signature.
      this.adInsertImageUseCaseProvider = AdInsertImageUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, provideAdInsertRepositoryProvider);
      this.abortAdInsertImageUseCaseProvider = AbortAdInsertImageUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, provideAdInsertRepositoryProvider);
      // Both image presenters take the same unscoped use case provider, yet each presenter holds
      // its own use case instance.
      this.provideAdImagesPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideAdImagesPresenterFactory.create(adInsertActivityModuleParam, adInsertImageUseCaseProvider, abortAdInsertImageUseCaseProvider));
      // The presenter from the oldImages package gets only the image insert use case, with no
      // abort use case.
      this.provideOldAdImagesPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideOldAdImagesPresenterFactory.create(adInsertActivityModuleParam, adInsertImageUseCaseProvider));
      // The product repository comes from the root component, not from this subcomponent, so it is
      // shared across activities.
      this.getUpSellingProductListProvider = GetUpSellingProductList_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideProductRepositoryProvider);
      this.providePriceViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvidePriceViewMapperFactory.create(productMapperActivitiesModuleParam));
      this.provideLabelViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvideLabelViewMapperFactory.create(productMapperActivitiesModuleParam));
      // The product mapper is built from the memoized price and label mappers, so it always
      // receives those two scoped instances.
      this.provideProductViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvideProductViewMapperFactory.create(productMapperActivitiesModuleParam, providePriceViewMapperProvider, provideLabelViewMapperProvider));
      this.provideUpSellingPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideUpSellingPresenterFactory.create(adInsertActivityModuleParam, getUpSellingProductListProvider, provideProductViewMapperProvider));
      // Filters go through the public API config. This single Retrofit source is shared by both
      // the filters data source factory and the car brand data source factory below.
      this.bindRetrofitFiltersDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindRetrofitFiltersDataSourceFactory.create(newFiltersActivitiesModuleParam, DaggerAppComponent.this.provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider));
      this.provideFilterCacheProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFilterCacheFactory.create(newFiltersActivitiesModuleParam));
      // The local data source and the data source factory on the next line receive the same
      // memoized cache. Whatever one writes, the other reads.
      this.provideFiltersLocalDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersLocalDataSourceFactory.create(newFiltersActivitiesModuleParam, provideFilterCacheProvider));
      // Arguments are the remote source, the local source and the cache, in the module's parameter
      // order.
      this.bindFiltersDataSourceFactoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersDataSourceFactoryFactory.create(newFiltersActivitiesModuleParam, bindRetrofitFiltersDataSourceProvider, provideFiltersLocalDataSourceProvider, provideFilterCacheProvider));
      this.provideFiltersCarbrandCacheProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersCarbrandCacheFactory.create(newFiltersActivitiesModuleParam));
      // As with the filter cache, the car brand cache data source and the car brand data source
      // factory share one cache instance.
      this.bindFiltersCarbrandCacheDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersCarbrandCacheDataSourceFactory.create(newFiltersActivitiesModuleParam, provideFiltersCarbrandCacheProvider));
      this.bindFiltersCarbrandDataSourceFactoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersCarbrandDataSourceFactoryFactory.create(newFiltersActivitiesModuleParam, bindRetrofitFiltersDataSourceProvider, bindFiltersCarbrandCacheDataSourceProvider, provideFiltersCarbrandCacheProvider));
      this.provideFiltersMapperProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersMapperFactory.create(newFiltersActivitiesModuleParam));
      this.provideFilterCarbrandResponseMapperProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFilterCarbrandResponseMapperFactory.create(newFiltersActivitiesModuleParam));
      // The repository combines the filter and car brand paths. Both depend on the one Retrofit
      // source from above.
      this.bindNewFiltersRepositoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindNewFiltersRepositoryFactory.create(newFiltersActivitiesModuleParam, bindFiltersDataSourceFactoryProvider, bindFiltersCarbrandDataSourceFactoryProvider, provideFiltersMapperProvider, provideFilterCarbrandResponseMapperProvider));
      // Both filter use cases take the thread executor first and the post execution thread second,
      // as their factories require.
      this.getFiltersCarBrandUseCaseProvider = GetFiltersCarBrandUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, bindNewFiltersRepositoryProvider);
      this.getFiltersUseCaseProvider = GetFiltersUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, bindNewFiltersRepositoryProvider);
      // The filters presenter is scoped to the activity and gets new use case instances from the
      // two unscoped providers.
      this.provideFiltersPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideFiltersPresenterFactory.create(adInsertActivityModuleParam, getFiltersCarBrandUseCaseProvider, getFiltersUseCaseProvider));
      // Assigned here because only the navigation providers below use it. It must stay above the
      // router line, which captures it.
      this.arg0Provider = InstanceFactory.create(adInsertActivityParam);
      // The router is built from this activity, so it is valid only while this activity's
      // subcomponent is in use.
      this.provideHomeRouterProvider = DoubleCheck.provider(NavigationModule_ProvideHomeRouterFactory.create(navigationModuleParam, arg0Provider));
      // The view model factory gets the memoized router, so it shares the router instance used by
      // the rest of this activity's navigation.
      this.provideHomeNavigationViewModelFactoryProvider = DoubleCheck.provider(NavigationModule_ProvideHomeNavigationViewModelFactoryFactory.create(navigationModuleParam, provideHomeRouterProvider));
      // The view model gets both the activity and the view model factory. Both must already be
      // assigned above this line.
      this.provideHomeNavigationViewModelProvider = DoubleCheck.provider(NavigationModule_ProvideHomeNavigationViewModelFactory.create(navigationModuleParam, arg0Provider, provideHomeNavigationViewModelFactoryProvider));
    }
  }
}
