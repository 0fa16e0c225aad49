package cl.evveria.milkyway.di;
import android.content.Context;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideAdInsertDataSourceFactoryFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideAdInsertLocalStorageFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideAdInsertRepositoryFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideLocalAdInsertDataSourceFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideMediaResponseModelToEntityFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideRetrofitCarAppraisalSourceFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideRetrofitImageDataSourceFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideVolleyVolleyRemoteDataSourceFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent;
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
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.mapper.MediaResponseModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.filters.FilterCarbrandResponseMapper;
import com.oblera.scm.nextgenapp.data.mapper.filters.FiltersMapper;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.AdInsertDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.CarAppraisalDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.ImageDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.LocalDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.RemoteDataSource;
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
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.RestoreAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.RestoreAdDraftUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.StoreAdDraftUseCase;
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
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingPresenter;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.LabelViewMapper;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.PriceViewMapper;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.ProductViewMapper;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Application-wide providers are held here as fields, and activity subcomponents reach them
 * through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<BaseApiConfig> provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider;

  private Provider<BaseApiConfig> provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider;

  private Provider<Context> provideContext$milkyway_releaseProvider;

  /**
   * Every use case in the subcomponent shares these two thread providers. Whether a use case gets
   * one thread object or a new one each time depends only on how these two fields are built.
   */
  private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;

  private Provider<ProductRepository> provideProductRepositoryProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;

  /**
   * One instance of this class is built per EditAdActivity injection. Every DoubleCheck binding
   * inside it lives exactly as long as this instance, so a new activity injection starts with new
   * presenters, repositories and caches.
   */
  private final class EditAdActivitySubcomponentImpl implements AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent {
    private Provider<AbortAdInsertImageUseCase> abortAdInsertImageUseCaseProvider;

    private Provider<AbortInsertAdUseCase> abortInsertAdUseCaseProvider;

    private Provider<AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory> adImagesFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory> adImagesOldFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory> adInsertFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertImageUseCase> adInsertImageUseCaseProvider;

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

    private Provider<LabelViewMapper> provideLabelViewMapperProvider;

    private Provider<LocalDataSource> provideLocalAdInsertDataSourceProvider;

    private Provider<MediaResponseModelToEntity> provideMediaResponseModelToEntityProvider;

    private Provider<com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesPresenter> provideOldAdImagesPresenterProvider;

    private Provider<PriceViewMapper> providePriceViewMapperProvider;

    private Provider<ProductViewMapper> provideProductViewMapperProvider;

    private Provider<CarAppraisalDataSource> provideRetrofitCarAppraisalSourceProvider;

    private Provider<ImageDataSource> provideRetrofitImageDataSourceProvider;

    private Provider<UpSellingPresenter> provideUpSellingPresenterProvider;

    private Provider<RemoteDataSource> provideVolleyVolleyRemoteDataSourceProvider;

    private Provider<RestoreAdDraftUseCase> restoreAdDraftUseCaseProvider;

    private Provider<StoreAdDraftUseCase> storeAdDraftUseCaseProvider;

    private Provider<AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory> upSellingFragmentSubcomponentFactoryProvider;

    /**
     * Each create() call stores the Provider object it is given at that moment, not the field. A
     * provider must therefore be assigned before any line that passes it on; a dependency moved
     * below its consumer would be stored as null, and the failure would only appear on the first
     * get().
     */
    private void initialize(final AdInsertActivityModule adInsertActivityModuleParam,
        final AdInsertActivitiesModule adInsertActivitiesModuleParam,
        final ProductMapperActivitiesModule productMapperActivitiesModuleParam,
        final NewFiltersActivitiesModule newFiltersActivitiesModuleParam,
        final EditAdActivity activity) {

      // Each get() returns a new fragment-subcomponent factory; nothing is cached. The fragments
      // still reach this subcomponent's cached presenters, so the activity and its fragments share
      // one presenter of each kind.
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
      // DoubleCheck.provider caches the first object it builds and returns that same object on
      // every later get(), under a lock, for as long as this subcomponent lives. Every wrapped
      // binding below is therefore one instance per EditAdActivity subcomponent, shared by all
      // fragments that draw from it.
      this.provideRetrofitImageDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideRetrofitImageDataSourceFactory.create(adInsertActivitiesModuleParam, DaggerAppComponent.this.provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider));
      this.provideVolleyVolleyRemoteDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideVolleyVolleyRemoteDataSourceFactory.create(adInsertActivitiesModuleParam));
      this.provideAdInsertLocalStorageProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertLocalStorageFactory.create(adInsertActivitiesModuleParam, DaggerAppComponent.this.provideContext$milkyway_releaseProvider));
      // Needs the local-storage provider from the line above, so these two lines keep this order.
      this.provideLocalAdInsertDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideLocalAdInsertDataSourceFactory.create(adInsertActivitiesModuleParam, this.provideAdInsertLocalStorageProvider));
      this.provideRetrofitCarAppraisalSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideRetrofitCarAppraisalSourceFactory.create(adInsertActivitiesModuleParam));
      // Depends on all four source providers above. It must stay after them, and every data source
      // it hands out is the single cached instance from those lines.
      this.provideAdInsertDataSourceFactoryProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertDataSourceFactoryFactory.create(adInsertActivitiesModuleParam, this.provideRetrofitImageDataSourceProvider, this.provideVolleyVolleyRemoteDataSourceProvider, this.provideLocalAdInsertDataSourceProvider, this.provideRetrofitCarAppraisalSourceProvider));
      this.provideMediaResponseModelToEntityProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideMediaResponseModelToEntityFactory.create(adInsertActivitiesModuleParam));
      this.provideAdInsertRepositoryProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertRepositoryFactory.create(adInsertActivitiesModuleParam, this.provideAdInsertDataSourceFactoryProvider, this.provideMediaResponseModelToEntityProvider));
      // Use-case factories are not wrapped, so each get() builds a fresh use case. Only the
      // repository behind them is shared, which means per-call state must live in the repository,
      // not in the use case.
      this.insertAdUseCaseProvider = InsertAdUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, this.provideAdInsertRepositoryProvider);
      this.abortInsertAdUseCaseProvider = AbortInsertAdUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, this.provideAdInsertRepositoryProvider);
      this.storeAdDraftUseCaseProvider = StoreAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, this.provideAdInsertRepositoryProvider);
      this.deleteAdDraftUseCaseProvider = DeleteAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, this.provideAdInsertRepositoryProvider);
      this.hasAdDraftUseCaseProvider = HasAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, this.provideAdInsertRepositoryProvider);
      this.restoreAdDraftUseCaseProvider = RestoreAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, this.provideAdInsertRepositoryProvider);
      // The argument order differs from the neighbouring use cases: this factory takes the
      // repository first. The order must follow each factory's create signature, not the pattern
      // of the lines around it.
      this.getCarAppraisalUseCaseProvider = GetCarAppraisalUseCase_Factory.create(this.provideAdInsertRepositoryProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider);
      // The presenter is cached, but the use cases it receives are new objects for this presenter.
      // A second get() returns the same presenter and does not build new use cases.
      this.provideAdInsertPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideAdInsertPresenterFactory.create(adInsertActivityModuleParam, this.insertAdUseCaseProvider, this.abortInsertAdUseCaseProvider, this.storeAdDraftUseCaseProvider, this.deleteAdDraftUseCaseProvider, this.hasAdDraftUseCaseProvider, this.restoreAdDraftUseCaseProvider, this.getCarAppraisalUseCaseProvider));
      this.adInsertImageUseCaseProvider = AdInsertImageUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, this.provideAdInsertRepositoryProvider);
      this.abortAdInsertImageUseCaseProvider = AbortAdInsertImageUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, this.provideAdInsertRepositoryProvider);
      this.provideAdImagesPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideAdImagesPresenterFactory.create(adInsertActivityModuleParam, this.adInsertImageUseCaseProvider, this.abortAdInsertImageUseCaseProvider));
      // The old images presenter gets only the image-insert use case and no abort use case, unlike
      // the presenter on the line above. The two presenters are separate cached instances, but
      // they share one repository.
      this.provideOldAdImagesPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideOldAdImagesPresenterFactory.create(adInsertActivityModuleParam, this.adInsertImageUseCaseProvider));
      // Reads the product repository from the outer component, so up-selling data does not come
      // from the ad-insert repository.
      this.getUpSellingProductListProvider = GetUpSellingProductList_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideProductRepositoryProvider);
      this.providePriceViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvidePriceViewMapperFactory.create(productMapperActivitiesModuleParam));
      this.provideLabelViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvideLabelViewMapperFactory.create(productMapperActivitiesModuleParam));
      // Builds on the two mappers above, so it must stay after them. Those mappers are the cached
      // instances, so anything else injected with them sees the same objects.
      this.provideProductViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvideProductViewMapperFactory.create(productMapperActivitiesModuleParam, providePriceViewMapperProvider, provideLabelViewMapperProvider));
      this.provideUpSellingPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideUpSellingPresenterFactory.create(adInsertActivityModuleParam, getUpSellingProductListProvider, provideProductViewMapperProvider));
      this.bindRetrofitFiltersDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindRetrofitFiltersDataSourceFactory.create(newFiltersActivitiesModuleParam, DaggerAppComponent.this.provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider));
      this.provideFilterCacheProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFilterCacheFactory.create(newFiltersActivitiesModuleParam));
      // The local data source wraps the cache provider from the line above.
      this.provideFiltersLocalDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersLocalDataSourceFactory.create(newFiltersActivitiesModuleParam, provideFilterCacheProvider));
      // The same cache provider is passed both directly and inside the local data source. Because
      // it is cached, both paths reach one FiltersCache, and writes through one are visible
      // through the other.
      this.bindFiltersDataSourceFactoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersDataSourceFactoryFactory.create(newFiltersActivitiesModuleParam, bindRetrofitFiltersDataSourceProvider, provideFiltersLocalDataSourceProvider, provideFilterCacheProvider));
      this.provideFiltersCarbrandCacheProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersCarbrandCacheFactory.create(newFiltersActivitiesModuleParam));
      this.bindFiltersCarbrandCacheDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersCarbrandCacheDataSourceFactory.create(newFiltersActivitiesModuleParam, provideFiltersCarbrandCacheProvider));
      this.bindFiltersCarbrandDataSourceFactoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersCarbrandDataSourceFactoryFactory.create(newFiltersActivitiesModuleParam, bindRetrofitFiltersDataSourceProvider, bindFiltersCarbrandCacheDataSourceProvider, provideFiltersCarbrandCacheProvider));
      this.provideFiltersMapperProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersMapperFactory.create(newFiltersActivitiesModuleParam));
      this.provideFilterCarbrandResponseMapperProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFilterCarbrandResponseMapperFactory.create(newFiltersActivitiesModuleParam));
      this.bindNewFiltersRepositoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindNewFiltersRepositoryFactory.create(newFiltersActivitiesModuleParam, bindFiltersDataSourceFactoryProvider, bindFiltersCarbrandDataSourceFactoryProvider, provideFiltersMapperProvider, provideFilterCarbrandResponseMapperProvider));
      this.getFiltersCarBrandUseCaseProvider = GetFiltersCarBrandUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, bindNewFiltersRepositoryProvider);
      this.getFiltersUseCaseProvider = GetFiltersUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, bindNewFiltersRepositoryProvider);
      this.provideFiltersPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideFiltersPresenterFactory.create(adInsertActivityModuleParam, getFiltersCarBrandUseCaseProvider, getFiltersUseCaseProvider));
    }
  }
}
