package cl.evveria.milkyway.di;
import cl.evveria.core.navigation.home.HomeNavigationViewModel;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityModule;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModuleOld;
import com.oblera.scm.nextgenapp.activities.AdInsertActivity_MembersInjector;
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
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
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment;
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * App-level component. The activity subcomponents below read app-wide bindings such as the config
 * repository through DaggerAppComponent.this, so they cannot outlive or exist without this
 * instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Subcomponent for one AdInsertActivity. It owns the presenter and view-model providers that its
   * nested fragment subcomponents read through LAIAB_BAIA_AdInsertActivitySubcomponentImpl.this,
   * so every fragment under the same activity draws from this one set of providers. Whether they
   * get the same presenter instance depends on how each provider is bound.
   */
  private final class LAIAB_BAIA_AdInsertActivitySubcomponentImpl implements LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent {
    private Provider<AdImagesPresenter> provideAdImagesPresenterProvider;

    private Provider<AdInsertPresenter> provideAdInsertPresenterProvider;

    private Provider<FiltersPresenter> provideFiltersPresenterProvider;

    private Provider<HomeNavigationViewModel> provideHomeNavigationViewModelProvider;

    /**
     * Fully qualified because this AdImagesPresenter is a different type from the imported one in
     * adinsert.image. The old-images fragment takes this one, and AdImagesFragment takes the
     * other.
     */
    private Provider<com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesPresenter> provideOldAdImagesPresenterProvider;

    private Provider<UpSellingPresenter> provideUpSellingPresenterProvider;

    /**
     * Entry point for the activity. The instance returned by the helper is discarded, because
     * injection only sets fields on the object passed in.
     */
    @Override
    public void inject(com.oblera.scm.nextgenapp.activities.AdInsertActivity instance) {
      injectAdInsertActivity(instance);
    }

    private com.oblera.scm.nextgenapp.activities.AdInsertActivity injectAdInsertActivity(
        com.oblera.scm.nextgenapp.activities.AdInsertActivity instance) {
      // The activity gets only the fragment injector here, with no presenter of its own. Its
      // fragments are filled later, when they are injected through that injector.
      AdInsertActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Each create call yields a fresh subcomponent per NavigationFragment instance. Nothing is
     * cached between calls.
     */
    private final class NB_BNF_NavigationFragmentSubcomponentFactory implements NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory {
      @Override
      public NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent create(
          NavigationFragment instance) {
        // A null fragment fails here with NullPointerException, before any subcomponent is built.
        Preconditions.checkNotNull(instance);
        return new NB_BNF_NavigationFragmentSubcomponentImpl(instance);
      }
    }

    private final class NB_BNF_NavigationFragmentSubcomponentImpl implements NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent {
      /**
       * The fragment argument is not stored. inject works only on the instance handed to it, which
       * may differ from the one given to the factory.
       */
      private NB_BNF_NavigationFragmentSubcomponentImpl(NavigationFragment fragment) {


      }

      @Override
      public void inject(NavigationFragment instance) {
        injectNavigationFragment(instance);
      }

      private NavigationFragment injectNavigationFragment(NavigationFragment instance) {
        // The view model comes from the enclosing activity subcomponent's provider, not from this
        // fragment subcomponent. This provider is read on every injection of a NavigationFragment.
        NavigationFragment_MembersInjector.injectNavigationViewModel(instance, LAIAB_BAIA_AdInsertActivitySubcomponentImpl.this.provideHomeNavigationViewModelProvider.get());
        return instance;
      }
    }

    private final class FiltersFragmentSubcomponentFactory implements AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent create(
          FiltersFragment instance) {
        // Null fragments are rejected with NullPointerException, the same as in every factory in
        // this class.
        Preconditions.checkNotNull(instance);
        return new FiltersFragmentSubcomponentImpl(instance);
      }
    }

    private final class FiltersFragmentSubcomponentImpl implements AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent {
      private FiltersFragmentSubcomponentImpl(FiltersFragment fragment) {


      }

      @Override
      public void inject(FiltersFragment instance) {
        injectFiltersFragment(instance);
      }

      private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
        // The presenter is fetched from the activity-level provider at injection time.
        // Re-injecting the same fragment calls get() again.
        FiltersFragment_MembersInjector.injectPresenter(instance, LAIAB_BAIA_AdInsertActivitySubcomponentImpl.this.provideFiltersPresenterProvider.get());
        return instance;
      }
    }

    private final class UpSellingFragmentSubcomponentFactory implements AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent create(
          UpSellingFragment instance) {
        Preconditions.checkNotNull(instance);
        return new UpSellingFragmentSubcomponentImpl(instance);
      }
    }

    private final class UpSellingFragmentSubcomponentImpl implements AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent {
      private UpSellingFragmentSubcomponentImpl(UpSellingFragment fragment) {


      }

      @Override
      public void inject(UpSellingFragment instance) {
        injectUpSellingFragment(instance);
      }

      private UpSellingFragment injectUpSellingFragment(UpSellingFragment instance) {
        // The up-selling presenter also comes from the enclosing activity subcomponent, so it
        // shares whatever scope that provider has with the other fragments.
        UpSellingFragment_MembersInjector.injectPresenter(instance, LAIAB_BAIA_AdInsertActivitySubcomponentImpl.this.provideUpSellingPresenterProvider.get());
        return instance;
      }
    }

    private final class AdImagesOldFragmentSubcomponentFactory implements AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent create(
          AdImagesOldFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AdImagesOldFragmentSubcomponentImpl(instance);
      }
    }

    private final class AdImagesOldFragmentSubcomponentImpl implements AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent {
      private AdImagesOldFragmentSubcomponentImpl(AdImagesOldFragment fragment) {


      }

      @Override
      public void inject(AdImagesOldFragment instance) {
        injectAdImagesOldFragment(instance);
      }

      private AdImagesOldFragment injectAdImagesOldFragment(AdImagesOldFragment instance) {
        // A new AdImageAdapter is built on each injection. It is never shared between fragments or
        // with the presenter through the graph.
        AdImagesOldFragment_MembersInjector.injectAdImageAdapter(instance, new AdImageAdapter());
        // This uses the old-images presenter type, not the one given to AdImagesFragment. Swapping
        // the two providers would not compile.
        AdImagesOldFragment_MembersInjector.injectPresenter(instance, LAIAB_BAIA_AdInsertActivitySubcomponentImpl.this.provideOldAdImagesPresenterProvider.get());
        return instance;
      }
    }

    private final class AdImagesFragmentSubcomponentFactory implements AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent create(
          AdImagesFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AdImagesFragmentSubcomponentImpl(instance);
      }
    }

    private final class AdImagesFragmentSubcomponentImpl implements AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent {
      private AdImagesFragmentSubcomponentImpl(AdImagesFragment fragment) {


      }

      @Override
      public void inject(AdImagesFragment instance) {
        injectAdImagesFragment(instance);
      }

      private AdImagesFragment injectAdImagesFragment(AdImagesFragment instance) {
        // The presenter for the newer images fragment is read from the activity-level provider on
        // each injection.
        AdImagesFragment_MembersInjector.injectPresenter(instance, LAIAB_BAIA_AdInsertActivitySubcomponentImpl.this.provideAdImagesPresenterProvider.get());
        return instance;
      }
    }

    private final class AdInsertFragmentSubcomponentFactory implements AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent create(
          AdInsertFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AdInsertFragmentSubcomponentImpl(instance);
      }
    }

    private final class AdInsertFragmentSubcomponentImpl implements AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent {
      private AdInsertFragmentSubcomponentImpl(AdInsertFragment fragment) {


      }

      @Override
      public void inject(AdInsertFragment instance) {
        injectAdInsertFragment(instance);
      }

      private AdInsertFragment injectAdInsertFragment(AdInsertFragment instance) {
        // The presenter comes from the activity subcomponent's provider.
        AdInsertFragment_MembersInjector.injectPresenter(instance, LAIAB_BAIA_AdInsertActivitySubcomponentImpl.this.provideAdInsertPresenterProvider.get());
        // The config repository comes from the outer app component rather than this activity
        // subcomponent, so every activity subcomponent reads it from the same DaggerAppComponent.
        AdInsertFragment_MembersInjector.injectConfigRepository(instance, DaggerAppComponent.this.getConfigRepository());
        return instance;
      }
    }
  }

  /**
   * Factory for the AdInsertActivity subcomponent. Every create call builds new module instances,
   * so no module state carries over between activity instances.
   */
  private final class LAIAB_BAIA_AdInsertActivitySubcomponentFactory implements LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory {
    @Override
    public LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent create(
        com.oblera.scm.nextgenapp.activities.AdInsertActivity instance) {
      // A null activity throws NullPointerException, and no modules are created.
      Preconditions.checkNotNull(instance);
      // The module order must match the subcomponent constructor's parameters. NavigationModuleOld
      // is included here, and it is what lets NavigationFragment receive a HomeNavigationViewModel
      // under this activity.
      return new LAIAB_BAIA_AdInsertActivitySubcomponentImpl(new AdInsertActivityModule(), new AdInsertActivitiesModule(), new ProductMapperActivitiesModule(), new NewFiltersActivitiesModule(), new NavigationModuleOld(), instance);
    }
  }

  /**
   * Subcomponent for EditAdActivity. It holds its own full chain of providers: data sources,
   * repositories, use cases, presenters and fragment subcomponent factories. None of these are
   * shared with the AdInsertActivity subcomponent.
   */
  private final class EditAdActivitySubcomponentImpl implements AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent {
    private Provider<AbortAdInsertImageUseCase> abortAdInsertImageUseCaseProvider;

    private Provider<AbortInsertAdUseCase> abortInsertAdUseCaseProvider;

    /**
     * Fragment subcomponent factories are held as providers, so a fragment subcomponent is made
     * only when that fragment is injected.
     */
    private Provider<AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory> adImagesFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory> adImagesOldFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory> adInsertFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertImageUseCase> adInsertImageUseCaseProvider;

    private Provider<FiltersCarbrandCacheDataSource> bindFiltersCarbrandCacheDataSourceProvider;

    private Provider<FiltersCarbrandDataSourceFactory> bindFiltersCarbrandDataSourceFactoryProvider;

    private Provider<FiltersDataSourceFactory> bindFiltersDataSourceFactoryProvider;

    /**
     * The filters repository is provided by this activity subcomponent. It is not taken from the
     * app component.
     */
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

    /**
     * The provider is kept under this name. Its type is RemoteDataSource.
     */
    private Provider<RemoteDataSource> provideVolleyVolleyRemoteDataSourceProvider;

    private Provider<RestoreAdDraftUseCase> restoreAdDraftUseCaseProvider;

    private Provider<StoreAdDraftUseCase> storeAdDraftUseCaseProvider;

    private Provider<AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory> upSellingFragmentSubcomponentFactoryProvider;

    /**
     * Unlike the AdInsertActivity path, no NavigationModuleOld is passed in, so this subcomponent
     * takes only four modules plus the activity.
     */
    private EditAdActivitySubcomponentImpl(AdInsertActivityModule module, AdInsertActivitiesModule module1,
        ProductMapperActivitiesModule module2, NewFiltersActivitiesModule module3,
        EditAdActivity activity) {

      // Every provider field is left unset until this call, and the constructor does nothing after
      // it. Any provider must be read only once construction has finished.
      initialize(module, module1, module2, module3, activity);
    }
  }
}
