package cl.evveria.milkyway.di;

import cl.evveria.core.navigation.Router;
import cl.evveria.core.navigation.home.HomeNavigationViewModel;
import cl.evveria.core.navigation.home.HomeNavigationViewModelFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityModule;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModule;
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.activities.EditAdActivity_MembersInjector;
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
import com.oblera.scm.nextgenapp.di.products.ProductMapperActivitiesModule;
import com.oblera.scm.nextgenapp.domain.repository.NewFiltersRepository;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortAdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortInsertAdUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.DeleteAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.GetCarAppraisalUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.HasAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.InsertAdUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.RestoreAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.StoreAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersCarBrandUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetUpSellingProductList;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersPresenter;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesPresenter;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertPresenter;
import com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImageAdapter;
import com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesOldFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesOldFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingFragment;
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingPresenter;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.LabelViewMapper;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.PriceViewMapper;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.ProductViewMapper;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root implementation of AppComponent. The activity subcomponents are inner classes, so they can
 * reach application-wide bindings through DaggerAppComponent.this, as getConfigRepository() does
 * for the ad-insert fragment.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Subcomponent for the edit-ad activity, with the injectors and factories of its fragments.
   */
  private final class EditAdActivitySubcomponentImpl implements AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent {

    /**
     * The fragment injectors read these presenter providers through
     * EditAdActivitySubcomponentImpl.this, at the moment each fragment is injected. Every fragment
     * of one edit-ad activity therefore draws from the same set.
     */
    private Provider<AdImagesPresenter> provideAdImagesPresenterProvider;

    private Provider<AdInsertPresenter> provideAdInsertPresenterProvider;

    private Provider<FiltersPresenter> provideFiltersPresenterProvider;

    /**
     * This is fully qualified because the AdImagesPresenter imported above is a different class,
     * from the adinsert.image package.
     */
    private Provider<com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesPresenter> provideOldAdImagesPresenterProvider;

    private Provider<UpSellingPresenter> provideUpSellingPresenterProvider;

    private EditAdActivitySubcomponentImpl(AdInsertActivityModule module, AdInsertActivitiesModule module1, ProductMapperActivitiesModule module2, NewFiltersActivitiesModule module3, EditAdActivity activity) {
    }

    @Override
    public void inject(EditAdActivity activity) {
      injectEditAdActivity(activity);
    }

    /**
     * Only the fragment dispatcher is injected into the activity. Its fragments get their
     * presenters through the factories nested below, so without this they could not be injected.
     */
    private EditAdActivity injectEditAdActivity(EditAdActivity instance) {
      EditAdActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * This factory is non-static so the subcomponent it builds can read the enclosing activity
     * subcomponent's providers. There is one such factory per fragment type.
     */
    private final class FiltersFragmentSubcomponentFactory implements AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent create(FiltersFragment fragment) {
        // A null fragment fails here with a NullPointerException, before any subcomponent is
        // built.
        Preconditions.checkNotNull(fragment);
        return new FiltersFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * This subcomponent holds no state. Each inject call asks the activity's provider again, so
     * whether two fragments share a presenter depends on that provider's binding.
     */
    private final class FiltersFragmentSubcomponentImpl implements AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent {
      private FiltersFragmentSubcomponentImpl(FiltersFragment fragment) {
      }

      @Override
      public void inject(FiltersFragment fragment) {
        injectFiltersFragment(fragment);
      }

      private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
        FiltersFragment_MembersInjector.injectPresenter(instance, EditAdActivitySubcomponentImpl.this.provideFiltersPresenterProvider.get());
        return instance;
      }
    }

    private final class UpSellingFragmentSubcomponentFactory implements AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent create(UpSellingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UpSellingFragmentSubcomponentImpl(fragment);
      }
    }

    private final class UpSellingFragmentSubcomponentImpl implements AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent {
      private UpSellingFragmentSubcomponentImpl(UpSellingFragment fragment) {
      }

      @Override
      public void inject(UpSellingFragment fragment) {
        injectUpSellingFragment(fragment);
      }

      private UpSellingFragment injectUpSellingFragment(UpSellingFragment instance) {
        UpSellingFragment_MembersInjector.injectPresenter(instance, EditAdActivitySubcomponentImpl.this.provideUpSellingPresenterProvider.get());
        return instance;
      }
    }

    /**
     * The old-images fragment is the only one here that gets a second member, an adapter, besides
     * its presenter.
     */
    private final class AdImagesOldFragmentSubcomponentFactory implements AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent create(AdImagesOldFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AdImagesOldFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AdImagesOldFragmentSubcomponentImpl implements AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent {
      private AdImagesOldFragmentSubcomponentImpl(AdImagesOldFragment fragment) {
      }

      @Override
      public void inject(AdImagesOldFragment fragment) {
        injectAdImagesOldFragment(fragment);
      }

      private AdImagesOldFragment injectAdImagesOldFragment(AdImagesOldFragment instance) {
        // A new adapter is made on every injection, so two AdImagesOldFragment instances never
        // share one. The adapter is set before the presenter.
        AdImagesOldFragment_MembersInjector.injectAdImageAdapter(instance, new AdImageAdapter());
        AdImagesOldFragment_MembersInjector.injectPresenter(instance, EditAdActivitySubcomponentImpl.this.provideOldAdImagesPresenterProvider.get());
        return instance;
      }
    }

    private final class AdImagesFragmentSubcomponentFactory implements AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent create(AdImagesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AdImagesFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AdImagesFragmentSubcomponentImpl implements AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent {
      private AdImagesFragmentSubcomponentImpl(AdImagesFragment fragment) {
      }

      @Override
      public void inject(AdImagesFragment fragment) {
        injectAdImagesFragment(fragment);
      }

      private AdImagesFragment injectAdImagesFragment(AdImagesFragment instance) {
        AdImagesFragment_MembersInjector.injectPresenter(instance, EditAdActivitySubcomponentImpl.this.provideAdImagesPresenterProvider.get());
        return instance;
      }
    }

    /**
     * The ad-insert fragment is the only fragment here that also receives a binding from the
     * application component.
     */
    private final class AdInsertFragmentSubcomponentFactory implements AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent create(AdInsertFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AdInsertFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AdInsertFragmentSubcomponentImpl implements AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent {
      private AdInsertFragmentSubcomponentImpl(AdInsertFragment fragment) {
      }

      @Override
      public void inject(AdInsertFragment fragment) {
        injectAdInsertFragment(fragment);
      }

      private AdInsertFragment injectAdInsertFragment(AdInsertFragment instance) {
        AdInsertFragment_MembersInjector.injectPresenter(instance, EditAdActivitySubcomponentImpl.this.provideAdInsertPresenterProvider.get());
        // The config repository is the application-wide binding reached through
        // DaggerAppComponent.this, not one held by this activity subcomponent.
        AdInsertFragment_MembersInjector.injectConfigRepository(instance, DaggerAppComponent.this.getConfigRepository());
        return instance;
      }
    }
  }

  /**
   * This factory builds a separate subcomponent for every EditAdActivity passed in, so fragment
   * injections of different activities do not share providers.
   */
  private final class EditAdActivitySubcomponentFactory implements AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent.Factory {
    @Override
    public AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent create(EditAdActivity activity) {
      // A null activity fails here with a NullPointerException before any module is created.
      Preconditions.checkNotNull(activity);
      // Fresh module instances are made on each call, so no module state carries over between two
      // edit-ad activities. Unlike the AdInsertActivity subcomponent, no NavigationModule is
      // passed.
      return new EditAdActivitySubcomponentImpl(new AdInsertActivityModule(), new AdInsertActivitiesModule(), new ProductMapperActivitiesModule(), new NewFiltersActivitiesModule(), activity);
    }
  }

  /**
   * This is the subcomponent for AdInsertActivity. Unlike the edit-ad subcomponent, it takes a
   * NavigationModule and holds its own chain of data sources, repositories, use cases and
   * presenters.
   */
  private final class AIAB_BAIA_AdInsertActivitySubcomponentImpl implements AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent {
    private Provider<MediaResponseModelToEntity> provideMediaResponseModelToEntityProvider;

    /**
     * The remote, car-appraisal and image sources, together with the local source below, are the
     * inputs of the ad-insert data-source factory and repository declared after them.
     */
    private Provider<RemoteDataSource> provideVolleyVolleyRemoteDataSourceProvider;

    private Provider<CarAppraisalDataSource> provideRetrofitCarAppraisalSourceProvider;

    private Provider<ImageDataSource> provideRetrofitImageDataSourceProvider;

    private Provider<AdInsertDataSourceFactory> provideAdInsertDataSourceFactoryProvider;

    private Provider<AdInsertLocalStorage> provideAdInsertLocalStorageProvider;

    private Provider<LocalDataSource> provideLocalAdInsertDataSourceProvider;

    private Provider<GetCarAppraisalUseCase> getCarAppraisalUseCaseProvider;

    private Provider<AbortAdInsertImageUseCase> abortAdInsertImageUseCaseProvider;

    private Provider<AdInsertImageUseCase> adInsertImageUseCaseProvider;

    private Provider<AbortInsertAdUseCase> abortInsertAdUseCaseProvider;

    private Provider<InsertAdUseCase> insertAdUseCaseProvider;

    private Provider<DeleteAdDraftUseCase> deleteAdDraftUseCaseProvider;

    private Provider<StoreAdDraftUseCase> storeAdDraftUseCaseProvider;

    private Provider<RestoreAdDraftUseCase> restoreAdDraftUseCaseProvider;

    private Provider<HasAdDraftUseCase> hasAdDraftUseCaseProvider;

    private Provider<AdInsertRepository> provideAdInsertRepositoryProvider;

    private Provider<AdInsertPresenter> provideAdInsertPresenterProvider;

    private Provider<HomeNavigationViewModelFactory> provideHomeNavigationViewModelFactoryProvider;

    private Provider<HomeNavigationViewModel> provideHomeNavigationViewModelProvider;

    /**
     * This provider holds the AdInsertActivity given to the constructor, so bindings that need the
     * activity instance can depend on it.
     */
    private Provider<AdInsertActivity> arg0Provider;

    private Provider<Router> provideHomeRouterProvider;

    /**
     * The filters chain runs from the cache and remote sources, through the repository, to the use
     * cases and the presenter. Car-brand data has its own cache, factory and mapper beside the
     * general filters ones.
     */
    private Provider<FiltersCacheDataSource> provideFiltersLocalDataSourceProvider;

    private Provider<RetrofitFiltersDataSource> bindRetrofitFiltersDataSourceProvider;

    private Provider<FiltersDataSourceFactory> bindFiltersDataSourceFactoryProvider;

    private Provider<FiltersCache> provideFilterCacheProvider;

    private Provider<FiltersCarbrandCacheDataSource> bindFiltersCarbrandCacheDataSourceProvider;

    private Provider<FiltersCarbrandCache> provideFiltersCarbrandCacheProvider;

    private Provider<FiltersCarbrandDataSourceFactory> bindFiltersCarbrandDataSourceFactoryProvider;

    private Provider<FilterCarbrandResponseMapper> provideFilterCarbrandResponseMapperProvider;

    private Provider<NewFiltersRepository> bindNewFiltersRepositoryProvider;

    private Provider<GetFiltersUseCase> getFiltersUseCaseProvider;

    private Provider<GetFiltersCarBrandUseCase> getFiltersCarBrandUseCaseProvider;

    private Provider<FiltersMapper> provideFiltersMapperProvider;

    private Provider<FiltersPresenter> provideFiltersPresenterProvider;

    private Provider<AdImagesPresenter> provideAdImagesPresenterProvider;

    private Provider<com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesPresenter> provideOldAdImagesPresenterProvider;

    /**
     * The price, label and product view mappers feed the upselling product list, which in turn
     * feeds the upselling presenter.
     */
    private Provider<PriceViewMapper> providePriceViewMapperProvider;

    private Provider<LabelViewMapper> provideLabelViewMapperProvider;

    private Provider<ProductViewMapper> provideProductViewMapperProvider;

    private Provider<GetUpSellingProductList> getUpSellingProductListProvider;

    private Provider<UpSellingPresenter> provideUpSellingPresenterProvider;

    /**
     * This holds one factory provider per fragment type this activity can inject. The navigation
     * fragment appears here but has no counterpart in the edit-ad subcomponent.
     */
    private Provider<NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory> navigationFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory> adInsertFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory> adImagesFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory> adImagesOldFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory> filtersFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory> upSellingFragmentSubcomponentFactoryProvider;

    /**
     * The constructor takes the same four modules as the edit-ad subcomponent, plus the
     * NavigationModule and the activity itself.
     */
    private AIAB_BAIA_AdInsertActivitySubcomponentImpl(AdInsertActivityModule module, AdInsertActivitiesModule module1, ProductMapperActivitiesModule module2, NewFiltersActivitiesModule module3, NavigationModule module4, AdInsertActivity activity) {
      // Provider wiring happens in initialize, which is called once from here. The provider fields
      // are read only after the constructor returns.
      initialize(module, module1, module2, module3, module4, activity);
    }

  }
}
