package cl.evveria.milkyway.di;

import androidx.fragment.app.Fragment;
import cl.evveria.core.navigation.home.HomeNavigationViewModel;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingBinder_BindAdGridFragment$AdGridFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingBinder_BindAdListFragment$AdListFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingBinder_BindListOfAdsFragment$ListOfAdsFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingBinder_BindNavigationFragment$NavigationFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingModule;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingSavedSearchesBinder_BindSavedSearchListFragment$SavedSearchListFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent;
import cl.evveria.user.signin.SignInActivity;
import cl.evveria.user.signin.di.SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent;
import com.google.common.collect.ImmutableMap;
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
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
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchListFragment;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity_MembersInjector;
import com.oblera.scm.nextgenapp.ui.fragments.AdGridFragment;
import com.oblera.scm.nextgenapp.ui.fragments.AdListFragment;
import com.oblera.scm.nextgenapp.ui.fragments.AdListFragment_MembersInjector;
import com.oblera.scm.nextgenapp.ui.fragments.ListOfAdsFragment;
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment;
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Activity subcomponents are inner classes so they can read the provider fields
 * declared below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Provider fields are read lazily by the nested subcomponents when they build their injector
  // maps. Each one must be assigned before the first activity or fragment injection, or the map
  // build fails on a null value.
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

  // Serves the AdInsertActivity under com.oblera.scm.nextgenapp.activities. The field named
  // without the suffix serves the one under presentation.adinsert.insert. Swapping the two hands
  // an activity a factory typed for the other class.
  private Provider<LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider2;

  private Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory> savedAdsActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory> savedSearchesActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory> remoteListActivitySubcomponentFactoryProvider;

  private Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;

  // A non-static inner class, so its fragment subcomponents can reach both this activity's
  // providers and the outer component's providers. One instance exists per create call on
  // RemoteListActivitySubcomponentFactory.
  private final class RemoteListActivitySubcomponentImpl implements LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent {
    private Provider<HomeNavigationViewModel> provideHomeNavigationViewModelProvider;

    /**
     * Rejects a null fragment up front. The returned subcomponent keeps no reference to the
     * fragment, so inject must be handed the instance again.
     */
    private final class LB_BNF_NavigationFragmentSubcomponentFactory implements ListingBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory {
      @Override
      public ListingBinder_BindNavigationFragment$NavigationFragmentSubcomponent create(
          NavigationFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LB_BNF_NavigationFragmentSubcomponentImpl(instance);
      }
    }

    private final class LB_BNF_NavigationFragmentSubcomponentImpl implements ListingBinder_BindNavigationFragment$NavigationFragmentSubcomponent {
      /**
       * The instance argument is not stored; only the inject call touches the fragment.
       */
      private LB_BNF_NavigationFragmentSubcomponentImpl(NavigationFragment instance) {
      }

      private NavigationFragment injectNavigationFragment(NavigationFragment instance) {
        // Reads the enclosing activity subcomponent's provider. Every NavigationFragment injected
        // under one RemoteListActivity gets its view model from that same provider.
        NavigationFragment_MembersInjector.injectNavigationViewModel(instance, provideHomeNavigationViewModelProvider.get());
        return instance;
      }

      @Override
      public void inject(NavigationFragment instance) {
        injectNavigationFragment(instance);
      }
    }

    private final class AdGridFragmentSubcomponentFactory implements ListingBinder_BindAdGridFragment$AdGridFragmentSubcomponent.Factory {
      @Override
      public ListingBinder_BindAdGridFragment$AdGridFragmentSubcomponent create(
          AdGridFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AdGridFragmentSubcomponentImpl(instance);
      }
    }

    private final class AdGridFragmentSubcomponentImpl implements ListingBinder_BindAdGridFragment$AdGridFragmentSubcomponent {
      private AdGridFragmentSubcomponentImpl(AdGridFragment instance) {
      }


      /**
       * Injects no members. AdGridFragment is still accepted so that a factory exists for its
       * class.
       */
      @Override
      public void inject(AdGridFragment instance) {
      }
    }

    private final class ListOfAdsFragmentSubcomponentFactory implements ListingBinder_BindListOfAdsFragment$ListOfAdsFragmentSubcomponent.Factory {
      @Override
      public ListingBinder_BindListOfAdsFragment$ListOfAdsFragmentSubcomponent create(
          ListOfAdsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ListOfAdsFragmentSubcomponentImpl(instance);
      }
    }

    private final class LB_BALF_AdListFragmentSubcomponentFactory implements ListingBinder_BindAdListFragment$AdListFragmentSubcomponent.Factory {
      @Override
      public ListingBinder_BindAdListFragment$AdListFragmentSubcomponent create(
          AdListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LB_BALF_AdListFragmentSubcomponentImpl(instance);
      }
    }

    private final class LB_BALF_AdListFragmentSubcomponentImpl implements ListingBinder_BindAdListFragment$AdListFragmentSubcomponent {
      /**
       * The fragment passed here is dropped; members are set only through inject.
       */
      private LB_BALF_AdListFragmentSubcomponentImpl(AdListFragment instance) {
      }

      private AddFavorite getAddFavorite() {
        // A new AddFavorite is built on every call, so fragments never share one instance. The
        // post-execution thread comes first and the thread executor second, matching the
        // constructor's parameter order.
        return new AddFavorite(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(),provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(),getFavoriteRepository());
      }

      private DeleteFavorite getDeleteFavorite() {
        // Same argument order and per-call construction as getAddFavorite.
        return new DeleteFavorite(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(),provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(),getFavoriteRepository());
      }

      /**
       * The config repository is set first, then the add and delete use cases. Each is fetched at
       * injection time, not when the subcomponent is created.
       */
      private AdListFragment injectAdListFragment(AdListFragment instance) {
        AdListFragment_MembersInjector.injectConfigRepository(instance, getConfigRepository());
        AdListFragment_MembersInjector.injectAddFavorite(instance, getAddFavorite());
        AdListFragment_MembersInjector.injectDeleteFavorite(instance, getDeleteFavorite());
        return instance;
      }

      @Override
      public void inject(AdListFragment instance) {
        injectAdListFragment(instance);
      }
    }
  }

  private final class RemoteListActivitySubcomponentFactory implements LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory {
    @Override
    public LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent create(
        RemoteListActivity instance) {
      // A null activity fails here with a NullPointerException before anything is built. Each call
      // creates new module instances, so module objects are never shared between two activity
      // subcomponents.
      Preconditions.checkNotNull(instance);
      // The listing package's HomeNavigationModule, not the one under myaccount
      return new RemoteListActivitySubcomponentImpl(new cl.evveria.milkyway.di.milkyway.legacy.listing.HomeNavigationModule(), new ListingModule(), instance);
    }
  }

  private final class SavedSearchesActivitySubcomponentImpl implements LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent {
    private Provider<ListingSavedSearchesBinder_BindSavedSearchListFragment$SavedSearchListFragmentSubcomponent.Factory> savedSearchListFragmentSubcomponentFactoryProvider;

    /**
     * The activity is forwarded to initialize, which does not use it.
     */
    private SavedSearchesActivitySubcomponentImpl(SavedSearchesActivity savedSearchesActivity) {

      // Must run inside the constructor, before any inject call. The map built at injection reads
      // savedSearchListFragmentSubcomponentFactoryProvider, and a null value there makes
      // ImmutableMap throw.
      initialize(savedSearchesActivity);
    }

    private void initialize(SavedSearchesActivity savedSearchesActivity) {
      // Every get() returns a new factory, so no factory state is shared between fragment
      // injections.
      this.savedSearchListFragmentSubcomponentFactoryProvider = new Provider<ListingSavedSearchesBinder_BindSavedSearchListFragment$SavedSearchListFragmentSubcomponent.Factory>() {
        @Override
        public ListingSavedSearchesBinder_BindSavedSearchListFragment$SavedSearchListFragmentSubcomponent.Factory get() {
          return new SavedSearchListFragmentSubcomponentFactory();
        }
      };
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Built again on every call, so each injection of a SavedSearchesActivity gets a fresh map
      // of 22 entries, matching the expected size. Guava's ImmutableMap rejects null values and
      // duplicate keys. If any provider field here is still unassigned, or a class is put twice,
      // build fails at injection time. The two AdInsertActivity keys live in different packages,
      // so they count as distinct keys. SavedSearchListFragment is the only fragment entry and the
      // only one owned by this subcomponent; all others come from the enclosing component.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(22).put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(SavedSearchListFragment.class, (Provider) savedSearchListFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The class-keyed map is the only source of factories; the string-keyed map is always empty.
      // DispatchingAndroidInjector throws IllegalArgumentException for any fragment whose class
      // has no entry in the first map. So a fragment shown in this activity must be added there
      // before it can inject itself.
      return DispatchingAndroidInjector_Factory.<Fragment>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private SavedSearchesActivity injectSavedSearchesActivity(SavedSearchesActivity instance) {
      // The dispatching injector is created per injection, so two activities never share one map
      // or injector.
      SavedSearchesActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(SavedSearchesActivity savedSearchesActivity) {
      injectSavedSearchesActivity(savedSearchesActivity);
    }

    private final class SavedSearchListFragmentSubcomponentImpl implements ListingSavedSearchesBinder_BindSavedSearchListFragment$SavedSearchListFragmentSubcomponent {

      /**
       * The instance is not kept; the fragment is supplied again to inject.
       */
      private SavedSearchListFragmentSubcomponentImpl(SavedSearchListFragment instance) {
      }

      /**
       * Built per call with the post-execution thread before the thread executor. No instance is
       * shared with the AdListFragment subcomponent.
       */
      private AddFavorite getAddFavorite() {
        return new AddFavorite(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(),provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(),getFavoriteRepository());
      }

      private DeleteFavorite getDeleteFavorite() {
        return new DeleteFavorite(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(),provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(),getFavoriteRepository());
      }

      private SavedSearchListFragment injectSavedSearchListFragment(SavedSearchListFragment instance) {
        // SavedSearchListFragment goes through AdListFragment's member injectors. This compiles
        // only while SavedSearchListFragment stays assignable to the type those methods take. A
        // fragment receives exactly the same three members as AdListFragment, in the same order.
        AdListFragment_MembersInjector.injectConfigRepository(instance, getConfigRepository());
        AdListFragment_MembersInjector.injectAddFavorite(instance, getAddFavorite());
        AdListFragment_MembersInjector.injectDeleteFavorite(instance, getDeleteFavorite());
        return instance;
      }

      @Override
      public void inject(SavedSearchListFragment instance) {
        injectSavedSearchListFragment(instance);
      }
    }
  }
}
