package cl.evveria.milkyway.di;
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.mapper.CommuneModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.CountryModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.FilterValueModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.RegionModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.category.CategoryModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.category.SubCategoryModelToEntity;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.CategoryDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.api.RetrofitCategoryDataSource;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CacheCategoryDataSource;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCache;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCacheFactory;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.LocationDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.CacheLocationDataSource;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.LocationCache;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.net.RetrofitLocationDataSource;
import com.oblera.scm.nextgenapp.di.filters.CategoryActivitiesModule;
import com.oblera.scm.nextgenapp.di.filters.CategoryActivitiesModule_ProvideCategoryDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryActivitiesModule_ProvideCategoryRepositoryFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryActivitiesModule_ProvideRetrofitCategoryDataSourceFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryActivityModule;
import com.oblera.scm.nextgenapp.di.filters.CategoryActivityModule_ProvideCategoryPresenterFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryBinder_BindCategoryFragment;
import com.oblera.scm.nextgenapp.di.filters.CategoryCacheActivitiesModule;
import com.oblera.scm.nextgenapp.di.filters.CategoryCacheActivitiesModule_ProvideCacheCategoryDataSourceFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryCacheActivitiesModule_ProvideCategoryCacheAdInsertFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryCacheActivitiesModule_ProvideCategoryCacheFactoryFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryCacheActivitiesModule_ProvideCategoryCacheFiltersFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryMappersModule;
import com.oblera.scm.nextgenapp.di.filters.CategoryMappersModule_ProvideCategoryModelToEntityFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryMappersModule_ProvideFilterValueModelToEntityFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryMappersModule_ProvideSubCategoryModelToEntityFactory;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindCategoryActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindLocationActivity;
import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule;
import com.oblera.scm.nextgenapp.di.location.LocationActivityModule;
import com.oblera.scm.nextgenapp.di.location.LocationBinder_ProvideLocationFragment;
import com.oblera.scm.nextgenapp.di.location.LocationMappersModule;
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.CategoryRepository;
import com.oblera.scm.nextgenapp.domain.repository.LocationRepository;
import com.oblera.scm.nextgenapp.domain.usecase.category.GetCategoriesUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.category.GetCategoriesUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.location.GetLocationsUseCase;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.category.CategoryFragment;
import com.oblera.scm.nextgenapp.presentation.category.CategoryFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.category.CategoryPresenter;
import com.oblera.scm.nextgenapp.presentation.location.LocationActivity;
import com.oblera.scm.nextgenapp.presentation.location.LocationPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * App-level component. The three providers below are shared by every activity subcomponent created
 * from it. The category wiring reads them as its API config and thread sources.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<BaseApiConfig> provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider;

    private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;

    private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;

    /**
     * Per-activity graph for CategoryActivity. Its memoized providers live exactly as long as this
     * instance, and fragment subcomponents nested inside it reuse them.
     */
    private final class CategoryActivitySubcomponentImpl
            implements MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent {
        private Provider<CategoryBinder_BindCategoryFragment.CategoryFragmentSubcomponent.Factory>
                categoryFragmentSubcomponentFactoryProvider;

        private Provider<CategoryPresenter> provideCategoryPresenterProvider;

        private Provider<CategoryCache> provideCategoryCacheAdInsertProvider;

        private Provider<CategoryCache> provideCategoryCacheFiltersProvider;

        private Provider<CategoryCacheFactory> provideCategoryCacheFactoryProvider;

        private Provider<RetrofitCategoryDataSource> provideRetrofitCategoryDataSourceProvider;

        private Provider<CacheCategoryDataSource> provideCacheCategoryDataSourceProvider;

        private Provider<CategoryDataSourceFactory> provideCategoryDataSourceFactoryProvider;

        private Provider<SubCategoryModelToEntity> provideSubCategoryModelToEntityProvider;

        private Provider<FilterValueModelToEntity> provideFilterValueModelToEntityProvider;

        private Provider<CategoryModelToEntity> provideCategoryModelToEntityProvider;

        private Provider<CategoryRepository> provideCategoryRepositoryProvider;

        private Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

        /**
         * Wires the category graph in dependency order. Each create call captures the provider
         * field as it stands at that moment, so a provider must be assigned before any line that
         * passes it on, or the dependent factory holds null.
         */
        private void initialize(
                final CategoryActivityModule categoryActivityModule,
                final CategoryActivitiesModule categoryActivitiesModule,
                final CategoryCacheActivitiesModule categoryCacheActivitiesModule,
                final CategoryMappersModule categoryMappersModule,
                final CategoryActivity categoryActivityParam) {
            // Every get() returns a new factory, since this provider is not memoized. The factory
            // holds no state of its own.
            this.categoryFragmentSubcomponentFactoryProvider = new Provider<CategoryBinder_BindCategoryFragment.CategoryFragmentSubcomponent.Factory>() {

                public CategoryBinder_BindCategoryFragment.CategoryFragmentSubcomponent.Factory get() {
                    return new CategoryFragmentSubcomponentFactory();
                }
            };

            // DoubleCheck memoizes lazily, so each provider wrapped this way yields one instance
            // per CategoryActivitySubcomponentImpl, that is, per injected activity. Nothing here
            // is shared across activities.
            this.provideCategoryCacheAdInsertProvider =
                    DoubleCheck.provider(CategoryCacheActivitiesModule_ProvideCategoryCacheAdInsertFactory
                            .create(categoryCacheActivitiesModule));

            this.provideCategoryCacheFiltersProvider =
                    DoubleCheck.provider(CategoryCacheActivitiesModule_ProvideCategoryCacheFiltersFactory
                            .create(categoryCacheActivitiesModule));

            // The cache factory gets the same memoized ad-insert and filters caches that any other
            // holder of those providers would see.
            this.provideCategoryCacheFactoryProvider =
                    DoubleCheck.provider(CategoryCacheActivitiesModule_ProvideCategoryCacheFactoryFactory
                            .create(categoryCacheActivitiesModule, provideCategoryCacheAdInsertProvider,
                                    provideCategoryCacheFiltersProvider));

            this.provideRetrofitCategoryDataSourceProvider =
                    DoubleCheck.provider(CategoryActivitiesModule_ProvideRetrofitCategoryDataSourceFactory
                            .create(categoryActivitiesModule, provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider,
                                    provideCategoryCacheFactoryProvider));

            this.provideCacheCategoryDataSourceProvider =
                    DoubleCheck.provider(CategoryCacheActivitiesModule_ProvideCacheCategoryDataSourceFactory
                            .create(categoryCacheActivitiesModule, provideCategoryCacheFactoryProvider));

            // The retrofit source, the cache source and this factory all receive the same memoized
            // cache factory, so they work on one cache pair.
            this.provideCategoryDataSourceFactoryProvider =
                    DoubleCheck.provider(CategoryActivitiesModule_ProvideCategoryDataSourceFactoryFactory
                            .create(categoryActivitiesModule, provideRetrofitCategoryDataSourceProvider,
                                    provideCacheCategoryDataSourceProvider, provideCategoryCacheFactoryProvider));

            // This mapper is built before the two mappers below, because both take it. They end up
            // sharing one FilterValueModelToEntity instance.
            this.provideFilterValueModelToEntityProvider =
                    DoubleCheck.provider(CategoryMappersModule_ProvideFilterValueModelToEntityFactory
                            .create(categoryMappersModule));

            this.provideSubCategoryModelToEntityProvider =
                    DoubleCheck.provider(CategoryMappersModule_ProvideSubCategoryModelToEntityFactory
                            .create(categoryMappersModule, provideFilterValueModelToEntityProvider));

            this.provideCategoryModelToEntityProvider =
                    DoubleCheck.provider(CategoryMappersModule_ProvideCategoryModelToEntityFactory
                            .create(categoryMappersModule, provideSubCategoryModelToEntityProvider,
                                    provideFilterValueModelToEntityProvider));

            this.provideCategoryRepositoryProvider =
                    DoubleCheck.provider(CategoryActivitiesModule_ProvideCategoryRepositoryFactory
                            .create(categoryActivitiesModule, provideCategoryDataSourceFactoryProvider,
                                    provideCategoryModelToEntityProvider));

            // This provider is not memoized, so every get() builds a new use case. In practice it
            // is called once, because the presenter provider below is memoized.
            this.getCategoriesUseCaseProvider =
                    GetCategoriesUseCase_Factory
                            .create(providePostExecutionThread$NextgenAndroidApp_releaseProvider,
                                    provideThreadExecutor$NextgenAndroidApp_releaseProvider,
                                    provideCategoryRepositoryProvider);

            this.provideCategoryPresenterProvider =
                    DoubleCheck.provider(CategoryActivityModule_ProvideCategoryPresenterFactory
                            .create(categoryActivityModule, getCategoriesUseCaseProvider));
        }

        public void inject(CategoryActivity activity) {
            injectCategoryActivity(activity);
        }

        /**
         * Only the support fragment injector is set on the activity. The presenter reaches the
         * fragment through CategoryFragmentSubcomponentImpl, not through the activity.
         */
        private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
            CategoryActivity_MembersInjector.injectSupportFragmentInjector(instance,
                    getDispatchingAndroidInjectorOfFragment());

            return instance;
        }

        /**
         * Builds one fragment subcomponent per create call. That subcomponent resolves its
         * dependencies from the enclosing activity graph.
         */
        private final class CategoryFragmentSubcomponentFactory
                implements CategoryBinder_BindCategoryFragment.CategoryFragmentSubcomponent.Factory {
            private CategoryFragmentSubcomponentFactory() {
            }

            public CategoryBinder_BindCategoryFragment.CategoryFragmentSubcomponent create(CategoryFragment fragment) {
                // A null fragment fails here with a NullPointerException before any subcomponent
                // is built.
                Preconditions.checkNotNull(fragment);
                return new CategoryFragmentSubcomponentImpl(fragment);
            }
        }

        private final class CategoryFragmentSubcomponentImpl
                implements CategoryBinder_BindCategoryFragment.CategoryFragmentSubcomponent {
            private CategoryFragmentSubcomponentImpl(CategoryFragment categoryFragmentParam) {
            }

            public void inject(CategoryFragment fragment) {
                injectCategoryFragment(fragment);
            }

            private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
                // Reads the enclosing activity subcomponent's memoized presenter. Every fragment
                // injected under the same activity receives the same CategoryPresenter instance.
                CategoryFragment_MembersInjector.injectPresenter(instance, provideCategoryPresenterProvider.get());
                return instance;
            }
        }
    }

    /**
     * Entry point for building a CategoryActivity graph. Every call to create yields an
     * independent graph with its own caches, repository and presenter.
     */
    private final class CategoryActivitySubcomponentFactory
            implements MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory {
        private CategoryActivitySubcomponentFactory() {
        }

        public MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent create(CategoryActivity activity) {
            // A null activity is rejected before any module is created.
            Preconditions.checkNotNull(activity);
            // Fresh module instances are made for every activity, so no module state carries over
            // from one activity's graph to the next.
            return new CategoryActivitySubcomponentImpl(new CategoryActivityModule(), new CategoryActivitiesModule(),
                    new CategoryCacheActivitiesModule(), new CategoryMappersModule(), activity);
        }
    }

    /**
     * Per-activity graph for LocationActivity. Its provider fields are filled by initialize,
     * called from the constructor.
     */
    private final class LocationActivitySubcomponentImpl
            implements MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent {
        private Provider<LocationBinder_ProvideLocationFragment.LocationFragmentSubcomponent.Factory>
                locationFragmentSubcomponentFactoryProvider;

        private Provider<LocationPresenter> provideLocationPresenterProvider;

        private Provider<LocationCache> provideLocationCacheProvider;

        private Provider<RetrofitLocationDataSource> provideRetrofitLocationDataSourceProvider;

        private Provider<CacheLocationDataSource> provideCacheLocationDataSourceProvider;

        private Provider<LocationDataSourceFactory> provideLocationDataSourceFactoryProvider;

        private Provider<RegionModelToEntity> provideRegionModelToEntityProvider;

        private Provider<CommuneModelToEntity> provideCommuneModelToEntityProvider;

        private Provider<CountryModelToEntity> provideCountryModelToEntityProvider;

        private Provider<LocationRepository> provideLocationRepositoryProvider;

        private Provider<GetLocationsUseCase> provideGetLocationListProvider;

        /**
         * All wiring is delegated to initialize, so the provider fields are set before the
         * instance can be used for injection.
         */
        private LocationActivitySubcomponentImpl(
                final LocationActivityModule locationActivityModule,
                final LocationActivitiesModule locationActivitiesModule,
                final LocationMappersModule locationMappersModule,
                final LocationActivity locationActivityParam) {
            initialize(locationActivityModule, locationActivitiesModule, locationMappersModule, locationActivityParam);
        }
    }
}
