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
import com.oblera.scm.nextgenapp.di.products.AutoFactBinder_BindAutoFactFragment;
import com.oblera.scm.nextgenapp.di.products.InsertingFeeActivityModule;
import com.oblera.scm.nextgenapp.di.products.InsertingFeeActivityModule_ProvideInsertingFeePresenterFactory;
import com.oblera.scm.nextgenapp.di.products.InsertingFeeBinder_BindInsertingFeeFragment;
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetInsertingFeeProduct;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetInsertingFeeProduct_Factory;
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
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactFragment;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosActivity;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeActivity;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeFragment;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeePresenter;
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
 * Root component. The provider fields below are read by the nested activity subcomponents through
 * DaggerAppComponent.this. They must therefore be set before the first activity injection.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Together with the next two providers, this feeds GetInsertingFeeProduct inside the
   * InsertingFee activity subcomponent.
   */
  private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;

  private Provider<ProductRepository> provideProductRepositoryProvider;

  private Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory> adDetailActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent.Factory> editAdActivitySubcomponentFactoryProvider;

  private Provider<LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider2;

  private Provider<MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory> autoFactActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory> bumpActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory> categoryActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory> combosActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent.Factory> editAccountActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.Factory> insertingFeeActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory> mapViewActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory> myAdsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindNotificationActivity.NotificationCenterActivitySubcomponent.Factory> notificationCenterActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent.Factory> postInsertActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.Factory> productPaymentWebPayActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory> remoteListActivitySubcomponentFactoryProvider;

  private Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory> savedAdsActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory> savedSearchesActivitySubcomponentFactoryProvider;

  /**
   * There is one instance per InsertingFeeActivity. It owns the activity-scoped presenter and the
   * injector factory for InsertingFeeFragment.
   */
  private final class InsertingFeeActivitySubcomponentImpl implements MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent {
    private Provider<InsertingFeeBinder_BindInsertingFeeFragment.InsertingFeeFragmentSubcomponent.Factory> insertingFeeFragmentSubcomponentFactoryProvider;

    private Provider<GetInsertingFeeProduct> getInsertingFeeProductProvider;

    private Provider<InsertingFeePresenter> provideInsertingFeePresenterProvider;

    private InsertingFeeActivitySubcomponentImpl(InsertingFeeActivityModule insertingFeeActivityModuleParam, InsertingFeeActivity insertingFeeActivityParam) {
      initialize(insertingFeeActivityModuleParam, insertingFeeActivityParam);
    }

    // Injector factories for every activity plus this activity's fragment.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Guava's ImmutableMap rejects null values, so every outer provider field must be assigned
      // before any activity is injected, or build() throws NullPointerException. build() also
      // throws on a duplicate key. The two AdInsertActivity classes come from different packages,
      // so they are distinct keys. The size hint 22 is 21 activity factories plus one fragment
      // factory. Adding entries past the hint still works. The raw (Provider) casts are needed
      // because each field has its own factory type, not AndroidInjector.Factory<?>.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(22).put(AdDetailActivity.class, (Provider) DaggerAppComponent.this.adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) DaggerAppComponent.this.mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) DaggerAppComponent.this.notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) DaggerAppComponent.this.editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) DaggerAppComponent.this.myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) DaggerAppComponent.this.autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) DaggerAppComponent.this.insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) DaggerAppComponent.this.bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) DaggerAppComponent.this.productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) DaggerAppComponent.this.combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) DaggerAppComponent.this.categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) DaggerAppComponent.this.postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) DaggerAppComponent.this.editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) DaggerAppComponent.this.savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) DaggerAppComponent.this.savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) DaggerAppComponent.this.remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider).put(InsertingFeeFragment.class, (Provider) insertingFeeFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      // Lookups are by class only, so the String-keyed map is empty. The class map is rebuilt on
      // every call, which happens once per activity injection.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * The fragment factory provider is set before the presenter chain. The presenter depends only
     * on the use-case provider and the module.
     */
    private void initialize(final InsertingFeeActivityModule insertingFeeActivityModuleParam,
        final InsertingFeeActivity insertingFeeActivityParam) {
      // Each get() returns a new fragment factory. The factory holds nothing but its link to this
      // activity subcomponent, so every copy reaches the same cached presenter.
      this.insertingFeeFragmentSubcomponentFactoryProvider = new Provider<InsertingFeeBinder_BindInsertingFeeFragment.InsertingFeeFragmentSubcomponent.Factory>() {
        @Override
        public InsertingFeeBinder_BindInsertingFeeFragment.InsertingFeeFragmentSubcomponent.Factory get(
            ) {
          return new InsertingFeeFragmentSubcomponentFactory();
        }
      };
      this.getInsertingFeeProductProvider = GetInsertingFeeProduct_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideProductRepositoryProvider);
      // DoubleCheck caches the first presenter built, so every InsertingFeeFragment injected
      // through this subcomponent gets the same InsertingFeePresenter. Without the wrapper, each
      // fragment injection would build a new presenter and GetInsertingFeeProduct.
      this.provideInsertingFeePresenterProvider = DoubleCheck.provider(InsertingFeeActivityModule_ProvideInsertingFeePresenterFactory.create(insertingFeeActivityModuleParam, getInsertingFeeProductProvider));
    }

    @Override
    public void inject(InsertingFeeActivity insertingFeeActivity) {
      injectInsertingFeeActivity(insertingFeeActivity);
    }

    /**
     * Only the fragment injector is injected into the activity. The presenter is not injected
     * here; it reaches fragments instead.
     */
    private InsertingFeeActivity injectInsertingFeeActivity(
        InsertingFeeActivity insertingFeeActivity) {
      // The dispatching injector handed to the activity is what later resolves
      // InsertingFeeFragment to its subcomponent factory.
      InsertingFeeActivity_MembersInjector.injectSupportFragmentInjector(insertingFeeActivity, getDispatchingAndroidInjectorOfFragment());
      return insertingFeeActivity;
    }

    /**
     * Creates one fragment subcomponent per create() call. All of them share the enclosing
     * activity subcomponent.
     */
    private final class InsertingFeeFragmentSubcomponentFactory implements InsertingFeeBinder_BindInsertingFeeFragment.InsertingFeeFragmentSubcomponent.Factory {
      @Override
      public InsertingFeeBinder_BindInsertingFeeFragment.InsertingFeeFragmentSubcomponent create(
          InsertingFeeFragment insertingFeeFragment) {
        // A null fragment fails here with NullPointerException before any subcomponent is built.
        Preconditions.checkNotNull(insertingFeeFragment);
        return new InsertingFeeFragmentSubcomponentImpl(insertingFeeFragment);
      }
    }

    /**
     * Holds no state of its own. The presenter comes from the enclosing activity subcomponent.
     */
    private final class InsertingFeeFragmentSubcomponentImpl implements InsertingFeeBinder_BindInsertingFeeFragment.InsertingFeeFragmentSubcomponent {
      private InsertingFeeFragmentSubcomponentImpl(InsertingFeeFragment insertingFeeFragmentParam) {
      }

      @Override
      public void inject(InsertingFeeFragment insertingFeeFragment) {
        injectInsertingFeeFragment(insertingFeeFragment);
      }

      private InsertingFeeFragment injectInsertingFeeFragment(
          InsertingFeeFragment insertingFeeFragment) {
        // This reads the activity-level cached provider. The first fragment injected triggers
        // presenter creation, and later fragments in the same activity reuse that instance.
        InsertingFeeFragment_MembersInjector.injectPresenter(insertingFeeFragment, InsertingFeeActivitySubcomponentImpl.this.provideInsertingFeePresenterProvider.get());
        return insertingFeeFragment;
      }
    }
  }

  /**
   * There is one instance per AutoFactActivity. Its only binding is the factory for
   * AutoFactFragment.
   */
  private final class AutoFactActivitySubcomponentImpl implements MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent {
    private Provider<AutoFactBinder_BindAutoFactFragment.AutoFactFragmentSubcomponent.Factory> autoFactFragmentSubcomponentFactoryProvider;

    private AutoFactActivitySubcomponentImpl(AutoFactActivity autoFactActivityParam) {
      initialize(autoFactActivityParam);
    }

    // Injector factories for every activity plus this activity's fragment.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // This must list the same 21 activity entries as the InsertingFee map. Only the final
      // fragment entry differs. A fragment class that is absent from the map cannot be injected
      // through this activity's injector.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(22).put(AdDetailActivity.class, (Provider) DaggerAppComponent.this.adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) DaggerAppComponent.this.mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) DaggerAppComponent.this.notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) DaggerAppComponent.this.editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) DaggerAppComponent.this.myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) DaggerAppComponent.this.autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) DaggerAppComponent.this.insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) DaggerAppComponent.this.bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) DaggerAppComponent.this.productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) DaggerAppComponent.this.combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) DaggerAppComponent.this.categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) DaggerAppComponent.this.postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) DaggerAppComponent.this.editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) DaggerAppComponent.this.savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) DaggerAppComponent.this.savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) DaggerAppComponent.this.remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider).put(AutoFactFragment.class, (Provider) autoFactFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * This only wires the fragment factory. Nothing here is cached per activity.
     */
    private void initialize(final AutoFactActivity autoFactActivityParam) {
      this.autoFactFragmentSubcomponentFactoryProvider = new Provider<AutoFactBinder_BindAutoFactFragment.AutoFactFragmentSubcomponent.Factory>() {
        @Override
        public AutoFactBinder_BindAutoFactFragment.AutoFactFragmentSubcomponent.Factory get(
            ) {
          return new AutoFactFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(AutoFactActivity autoFactActivity) {
      injectAutoFactActivity(autoFactActivity);
    }

    private AutoFactActivity injectAutoFactActivity(AutoFactActivity autoFactActivity) {
      // The dispatching injector handed to the activity is what later resolves AutoFactFragment to
      // its subcomponent factory.
      AutoFactActivity_MembersInjector.injectSupportFragmentInjector(autoFactActivity, getDispatchingAndroidInjectorOfFragment());
      return autoFactActivity;
    }

    private final class AutoFactFragmentSubcomponentImpl implements AutoFactBinder_BindAutoFactFragment.AutoFactFragmentSubcomponent {
      private AutoFactFragmentSubcomponentImpl(AutoFactFragment autoFactFragmentParam) {
      }

      /**
       * AutoFactFragment receives no members from this subcomponent.
       */
      @Override
      public void inject(AutoFactFragment autoFactFragment) {
      }
    }
  }

  /**
   * This is the entry point for each InsertingFeeActivity. It supplies a fresh
   * InsertingFeeActivityModule on every call.
   */
  private final class InsertingFeeActivitySubcomponentFactory implements MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.Factory {
    @Override
    public MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent create(
        InsertingFeeActivity insertingFeeActivity) {
      // A null activity fails here with NullPointerException before the module or subcomponent is
      // created.
      Preconditions.checkNotNull(insertingFeeActivity);
      return new InsertingFeeActivitySubcomponentImpl(new InsertingFeeActivityModule(), insertingFeeActivity);
    }
  }
}
