package cl.evveria.milkyway.di;

import androidx.fragment.app.Fragment;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingSavedAdsBinder_BindAdListFragment$AdListFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingSavedAdsBinder_BindSavedAdsListFragment$SavedAdsListFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingSavedSearchesBinder_BindSavedSearchListFragment$SavedSearchListFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent;
import cl.evveria.user.signin.SignInActivity;
import cl.evveria.user.signin.di.SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent;
import com.google.common.collect.ImmutableMap;
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersCarbrandDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCarbrandCacheDataSource;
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
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.NewFiltersRepository;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortAdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortInsertAdUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.AddFavorite;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.DeleteFavorite;
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertActivity;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity;
import com.oblera.scm.nextgenapp.presentation.location.LocationActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterActivity;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosActivity;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeActivity;
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsActivity;
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsListFragment;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchListFragment;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity;
import com.oblera.scm.nextgenapp.ui.fragments.AdListFragment;
import com.oblera.scm.nextgenapp.ui.fragments.AdListFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level component. Its fields hold one subcomponent-factory provider per activity
 * class, plus the shared thread providers. The inner subcomponents reach these fields through
 * DaggerAppComponent.this, so they can only exist inside an instance of this class.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory> adDetailActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider;

  /**
   * This is a second AdInsert factory provider, for
   * com.oblera.scm.nextgenapp.activities.AdInsertActivity. That class differs from the imported
   * presentation AdInsertActivity, so both can be separate keys in the injector map without
   * clashing.
   */
  private Provider<LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider2;

  private Provider<MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory> autoFactActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory> bumpActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory> categoryActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory> combosActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent.Factory> editAccountActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent.Factory> editAdActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.Factory> insertingFeeActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory> mapViewActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory> myAdsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindNotificationActivity.NotificationCenterActivitySubcomponent.Factory> notificationCenterActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent.Factory> postInsertActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.Factory> productPaymentWebPayActivitySubcomponentFactoryProvider;

  /**
   * Read by every use case built in the inner subcomponents, for example AddFavorite and
   * DeleteFavorite below.
   */
  private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;

  private Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory> remoteListActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory> savedAdsActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory> savedSearchesActivitySubcomponentFactoryProvider;

  private Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  /**
   * Activity-level subcomponent for SavedSearchesActivity. Its fragment factory builds child
   * subcomponents bound to a single SavedSearchListFragment.
   */
  private final class SavedSearchesActivitySubcomponentImpl implements LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent {


    private final class SavedSearchListFragmentSubcomponentFactory implements ListingSavedSearchesBinder_BindSavedSearchListFragment$SavedSearchListFragmentSubcomponent.Factory {
      @Override
      public ListingSavedSearchesBinder_BindSavedSearchListFragment$SavedSearchListFragmentSubcomponent create(
          SavedSearchListFragment instance) {
        // Throws NullPointerException on a null fragment, so a subcomponent is never built without
        // an instance. The same check guards every factory in this class.
        Preconditions.checkNotNull(instance);
        return new SavedSearchListFragmentSubcomponentImpl(instance);
      }
    }
  }

  /**
   * Creates one subcomponent per SavedSearchesActivity instance; nothing is reused across
   * activities.
   */
  private final class SavedSearchesActivitySubcomponentFactory implements LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory {
    @Override
    public LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent create(
        SavedSearchesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SavedSearchesActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Activity-level subcomponent for SavedAdsActivity. It adds the two fragment factories
   * (AdListFragment and SavedAdsListFragment) on top of the activity factories held by the outer
   * component.
   */
  private final class SavedAdsActivitySubcomponentImpl implements LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent {
    private Provider<ListingSavedAdsBinder_BindAdListFragment$AdListFragmentSubcomponent.Factory> adListFragmentSubcomponentFactoryProvider;

    private Provider<ListingSavedAdsBinder_BindSavedAdsListFragment$SavedAdsListFragmentSubcomponent.Factory> savedAdsListFragmentSubcomponentFactoryProvider;

    /**
     * Calling initialize here guarantees that both fragment-factory fields are set before the
     * object can be used.
     */
    private SavedAdsActivitySubcomponentImpl(SavedAdsActivity instance) {

      initialize(instance);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Builds a new map on every call, keyed by the concrete class being injected. Activity
      // entries come from the outer component's fields, and the two fragment entries come from
      // this subcomponent. Guava's builder throws IllegalArgumentException at build() if a key
      // appears twice. The expected size of 23 matches the 23 entries; it only pre-sizes the
      // builder. The raw (Provider) casts are needed because a Provider of a specific Factory type
      // is not a Provider<AndroidInjector.Factory<?>> under Java's invariant generics.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(23).put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(SavedAdsListFragment.class, (Provider) savedAdsListFragmentSubcomponentFactoryProvider).put(AdListFragment.class, (Provider) adListFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second argument is the string-keyed map, and it is always empty here, so lookup
      // depends entirely on the class-keyed map. A fragment whose class is not a key in that map
      // gets no injector from this dispatcher. Because each call rebuilds both the map and the
      // injector, nothing is shared between two inject calls.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Must run before any inject call, because the map above reads these two fields and would hold
     * nulls if they were unset. The constructor calls it first for this reason.
     */
    private void initialize(final SavedAdsActivity instance) {
      // Every get() returns a fresh factory; no instance is cached between lookups.
      this.savedAdsListFragmentSubcomponentFactoryProvider = new Provider<ListingSavedAdsBinder_BindSavedAdsListFragment$SavedAdsListFragmentSubcomponent.Factory>() {
        @Override
        public ListingSavedAdsBinder_BindSavedAdsListFragment$SavedAdsListFragmentSubcomponent.Factory get(
            ) {
          return new SavedAdsListFragmentSubcomponentFactory();
        }
      };
      this.adListFragmentSubcomponentFactoryProvider = new Provider<ListingSavedAdsBinder_BindAdListFragment$AdListFragmentSubcomponent.Factory>() {
        @Override
        public ListingSavedAdsBinder_BindAdListFragment$AdListFragmentSubcomponent.Factory get(
            ) {
          return new LSAB_BALF_AdListFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(SavedAdsActivity activity) {
      // The returned instance is discarded; only the side effect on the activity matters.
      injectSavedAdsActivity(activity);
    }

    private SavedAdsActivity injectSavedAdsActivity(SavedAdsActivity instance) {
      // This is the only member set on the activity. The dispatcher it receives resolves both the
      // activity classes and the two fragment classes listed in the map.
      SavedAdsActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Child subcomponent that injects one AdListFragment. It creates a new AddFavorite and a new
     * DeleteFavorite for each injection.
     */
    private final class LSAB_BALF_AdListFragmentSubcomponentImpl implements ListingSavedAdsBinder_BindAdListFragment$AdListFragmentSubcomponent {
      private LSAB_BALF_AdListFragmentSubcomponentImpl(AdListFragment instance) {



      }

      private AddFavorite getAddFavorite() {
        // A new use case is built on every injection. It takes the outer component's
        // post-execution thread and thread executor, so every favorite use case shares those two.
        return new AddFavorite(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
      }

      private DeleteFavorite getDeleteFavorite() {
        // Built the same way as AddFavorite but as a separate instance; the two use cases share no
        // object created here.
        return new DeleteFavorite(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
      }

      @Override
      public void inject(AdListFragment fragment) {
        injectAdListFragment(fragment);
      }

      private AdListFragment injectAdListFragment(AdListFragment instance) {
        // The config repository, AddFavorite and DeleteFavorite are set in this order. Each getter
        // builds its value at the moment of the call.
        AdListFragment_MembersInjector.injectConfigRepository(instance, getConfigRepository());
        AdListFragment_MembersInjector.injectAddFavorite(instance, getAddFavorite());
        AdListFragment_MembersInjector.injectDeleteFavorite(instance, getDeleteFavorite());
        return instance;
      }
    }

    /**
     * The factory behind the AdListFragment entry in the injector map; it rejects a null fragment.
     */
    private final class LSAB_BALF_AdListFragmentSubcomponentFactory implements ListingSavedAdsBinder_BindAdListFragment$AdListFragmentSubcomponent.Factory {
      @Override
      public ListingSavedAdsBinder_BindAdListFragment$AdListFragmentSubcomponent create(
          AdListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LSAB_BALF_AdListFragmentSubcomponentImpl(instance);
      }
    }

    private final class SavedAdsListFragmentSubcomponentImpl implements ListingSavedAdsBinder_BindSavedAdsListFragment$SavedAdsListFragmentSubcomponent {
      private SavedAdsListFragmentSubcomponentImpl(SavedAdsListFragment instance) {



      }

      /**
       * Sets nothing on the fragment. The subcomponent still gives SavedAdsListFragment its entry
       * in the fragment injector map above.
       */
      @Override
      public void inject(SavedAdsListFragment fragment) {
      }
    }

    private final class SavedAdsListFragmentSubcomponentFactory implements ListingSavedAdsBinder_BindSavedAdsListFragment$SavedAdsListFragmentSubcomponent.Factory {
      @Override
      public ListingSavedAdsBinder_BindSavedAdsListFragment$SavedAdsListFragmentSubcomponent create(
          SavedAdsListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SavedAdsListFragmentSubcomponentImpl(instance);
      }
    }
  }

  /**
   * Top-level factory for the SavedAdsActivity entry in the injector map; it builds a new
   * subcomponent for each activity instance.
   */
  private final class SavedAdsActivitySubcomponentFactory implements LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory {
    @Override
    public LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent create(
        SavedAdsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SavedAdsActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Activity-level subcomponent for com.oblera.scm.nextgenapp.activities.AdInsertActivity. It
   * keeps providers for the insert, image and abort use cases, the filter data sources, and three
   * fragment factories.
   */
  private final class LAIAB_BAIA_AdInsertActivitySubcomponentImpl implements LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent {
    private Provider<com.oblera.scm.nextgenapp.activities.AdInsertActivity> arg0Provider;

    private Provider<AdInsertImageUseCase> adInsertImageUseCaseProvider;

    private Provider<AbortAdInsertImageUseCase> abortAdInsertImageUseCaseProvider;

    private Provider<AbortInsertAdUseCase> abortInsertAdUseCaseProvider;

    private Provider<AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory> adInsertFragmentSubcomponentFactoryProvider;

    private Provider<FiltersCarbrandCacheDataSource> bindFiltersCarbrandCacheDataSourceProvider;

    private Provider<FiltersCarbrandDataSourceFactory> bindFiltersCarbrandDataSourceFactoryProvider;

    private Provider<AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory> adImagesFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory> adImagesOldFragmentSubcomponentFactoryProvider;

    private Provider<NewFiltersRepository> bindNewFiltersRepositoryProvider;

    private Provider<FiltersDataSourceFactory> bindFiltersDataSourceFactoryProvider;

  }
}
