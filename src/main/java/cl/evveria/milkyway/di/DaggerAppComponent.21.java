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
import com.oblera.scm.nextgenapp.di.payment.ProductPaymentWebPayActivityModule;
import com.oblera.scm.nextgenapp.di.payment.ProductPaymentWebPayActivityModule_ProvideWebPaymentPresenterFactory;
import com.oblera.scm.nextgenapp.di.payment.WebpayPaymentBinder_BindWebpayPaymentFragment;
import com.oblera.scm.nextgenapp.di.products.BumpActivityModule;
import com.oblera.scm.nextgenapp.di.products.BumpActivityModule_BindBumpPresenterFactory;
import com.oblera.scm.nextgenapp.di.products.BumpBinder_BindBumpFragment;
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;
import com.oblera.scm.nextgenapp.domain.usecase.payment.GetWebpayPaymentDetail;
import com.oblera.scm.nextgenapp.domain.usecase.payment.GetWebpayPaymentDetail_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.payment.PostWebpayPayment;
import com.oblera.scm.nextgenapp.domain.usecase.payment.PostWebpayPayment_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetBumpProductList;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetBumpProductList_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetInsertingFeeProduct;
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity;
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity_MembersInjector;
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
import com.oblera.scm.nextgenapp.presentation.payment.webpay.WebpayPaymentFragment;
import com.oblera.scm.nextgenapp.presentation.payment.webpay.WebpayPaymentFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.payment.webpay.WebpayPaymentPresenter;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpFragment;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpPresenter;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosActivity;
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
 * Holds the providers that outlive a single activity. Nested subcomponents read them through
 * `DaggerAppComponent.this`, so each one must be set before any subcomponent is created.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by the payment and bump use cases. Subcomponents read this field once, in their
   * `initialize`.
   */
  private Provider<ProductRepository> provideProductRepositoryProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;

  private Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory> adDetailActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider;

  /**
   * The `2` suffix separates this from `adInsertActivitySubcomponentFactoryProvider`. Both factory
   * interfaces are named `AdInsertActivitySubcomponent`, but they are bound to different
   * `AdInsertActivity` classes.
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

  private Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory> remoteListActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory> savedAdsActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory> savedSearchesActivitySubcomponentFactoryProvider;

  private Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  private final class ProductPaymentWebPayActivitySubcomponentFactory implements MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.Factory {
    @Override
    public MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent create(
        ProductPaymentWebPayActivity activity) {
      // Fails fast with `NullPointerException` on a null activity, before any module or
      // subcomponent is created.
      Preconditions.checkNotNull(activity);
      // Each activity instance gets a fresh module, and therefore its own scoped presenter.
      // Nothing is carried over between activity instances.
      return new ProductPaymentWebPayActivitySubcomponentImpl(new ProductPaymentWebPayActivityModule(), activity);
    }
  }

  /**
   * Scope for one `ProductPaymentWebPayActivity`. It owns the payment presenter and builds the
   * fragment subcomponents that receive it.
   */
  private final class ProductPaymentWebPayActivitySubcomponentImpl implements MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent {
    private Provider<WebpayPaymentBinder_BindWebpayPaymentFragment.WebpayPaymentFragmentSubcomponent.Factory> webpayPaymentFragmentSubcomponentFactoryProvider;

    private Provider<PostWebpayPayment> postWebpayPaymentProvider;

    private Provider<GetWebpayPaymentDetail> getWebpayPaymentDetailProvider;

    private Provider<WebpayPaymentPresenter> provideWebPaymentPresenterProvider;

    private ProductPaymentWebPayActivitySubcomponentImpl(
        ProductPaymentWebPayActivityModule productPaymentWebPayActivityModuleParam,
        ProductPaymentWebPayActivity activityParam) {

      // All providers are wired in the constructor, so they are in place before `inject` can be
      // called.
      initialize(productPaymentWebPayActivityModuleParam, activityParam);

    }

    private void initialize(
        final ProductPaymentWebPayActivityModule productPaymentWebPayActivityModuleParam,
        final ProductPaymentWebPayActivity activityParam) {

      // Each `get()` returns a new factory. Because the factory is an inner class, the
      // subcomponents it builds read this activity subcomponent's presenter provider.
      this.webpayPaymentFragmentSubcomponentFactoryProvider = new Provider<WebpayPaymentBinder_BindWebpayPaymentFragment.WebpayPaymentFragmentSubcomponent.Factory>() {
          @Override
          public WebpayPaymentBinder_BindWebpayPaymentFragment.WebpayPaymentFragmentSubcomponent.Factory get() {

            return new WebpayPaymentFragmentSubcomponentFactory();
          }
        };

      // Unscoped, so each `get()` builds a new `PostWebpayPayment`. In practice it is built once,
      // by the double-checked presenter provider. The arguments must follow the factory's `create`
      // order: repository, post-execution thread, thread executor.
      this.postWebpayPaymentProvider = PostWebpayPayment_Factory.create(DaggerAppComponent.this.provideProductRepositoryProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider);

      // Same argument order as the line above. `GetBumpProductList` below takes the same three
      // providers in a different order, so an order copied from here would not match that factory.
      this.getWebpayPaymentDetailProvider = GetWebpayPaymentDetail_Factory.create(DaggerAppComponent.this.provideProductRepositoryProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider);

      // `DoubleCheck` makes the presenter a lazy, thread-safe single instance for this activity
      // subcomponent. It is built on the first `get()` and then reused by every fragment injected
      // through it. This line must run after the two use-case providers above, because it reads
      // those fields when it runs.
      this.provideWebPaymentPresenterProvider = DoubleCheck.provider(ProductPaymentWebPayActivityModule_ProvideWebPaymentPresenterFactory.create(productPaymentWebPayActivityModuleParam, postWebpayPaymentProvider, getWebpayPaymentDetailProvider));
    }

    @Override
    public void inject(ProductPaymentWebPayActivity activity) {
      injectProductPaymentWebPayActivity(activity);
    }

    private ProductPaymentWebPayActivity injectProductPaymentWebPayActivity(
        ProductPaymentWebPayActivity instance) {
      ProductPaymentWebPayActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private final class WebpayPaymentFragmentSubcomponentFactory implements WebpayPaymentBinder_BindWebpayPaymentFragment.WebpayPaymentFragmentSubcomponent.Factory {
      @Override
      public WebpayPaymentBinder_BindWebpayPaymentFragment.WebpayPaymentFragmentSubcomponent create(
          WebpayPaymentFragment fragment) {
        // Rejects a null fragment before building the subcomponent.
        Preconditions.checkNotNull(fragment);
        return new WebpayPaymentFragmentSubcomponentImpl(fragment);
      }
    }

    private final class WebpayPaymentFragmentSubcomponentImpl implements WebpayPaymentBinder_BindWebpayPaymentFragment.WebpayPaymentFragmentSubcomponent {
      /**
       * Keeps no per-fragment state. Everything this subcomponent injects comes from the enclosing
       * activity subcomponent.
       */
      private WebpayPaymentFragmentSubcomponentImpl(WebpayPaymentFragment fragmentParam) {

      }


      @Override
      public void inject(WebpayPaymentFragment fragment) {
        injectWebpayPaymentFragment(fragment);
      }

      private WebpayPaymentFragment injectWebpayPaymentFragment(WebpayPaymentFragment instance) {
        // Every `WebpayPaymentFragment` injected through the same activity subcomponent gets the
        // same presenter instance, because the provider is double-checked.
        WebpayPaymentFragment_MembersInjector.injectPresenter(instance, provideWebPaymentPresenterProvider.get());
        return instance;
      }
    }
  }

  private final class BumpActivitySubcomponentFactory implements MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory {
    @Override
    public MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent create(
        BumpActivity activity) {
      // Same rule as the payment factory: a null activity is rejected, and each call creates a new
      // module and a new subcomponent.
      Preconditions.checkNotNull(activity);
      return new BumpActivitySubcomponentImpl(new BumpActivityModule(), activity);
    }
  }

  /**
   * Scope for one `BumpActivity`. It owns the bump presenter and the class map used to inject its
   * fragments.
   */
  private final class BumpActivitySubcomponentImpl implements MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent {
    private Provider<BumpBinder_BindBumpFragment.BumpFragmentSubcomponent.Factory> bumpFragmentSubcomponentFactoryProvider;

    private Provider<BumpPresenter> bindBumpPresenterProvider;

    private Provider<GetBumpProductList> getBumpProductListProvider;

    private BumpActivitySubcomponentImpl(BumpActivityModule bumpActivityModuleParam,
        BumpActivity activityParam) {

      // All providers are wired in the constructor, so they are in place before `inject` or the
      // fragment map can read them.
      initialize(bumpActivityModuleParam, activityParam);

    }

    private void initialize(final BumpActivityModule bumpActivityModuleParam,
        final BumpActivity activityParam) {

      // A new factory on each `get()`. Its subcomponents resolve the presenter through this
      // enclosing `BumpActivitySubcomponentImpl`.
      this.bumpFragmentSubcomponentFactoryProvider = new Provider<BumpBinder_BindBumpFragment.BumpFragmentSubcomponent.Factory>() {
          @Override
          public BumpBinder_BindBumpFragment.BumpFragmentSubcomponent.Factory get() {

            return new BumpFragmentSubcomponentFactory();
          }
        };

      // Argument order is post-execution thread, thread executor, repository, matching
      // `GetBumpProductList_Factory.create`. This must be set before `bindBumpPresenterProvider`,
      // which receives this field's current value.
      this.getBumpProductListProvider = GetBumpProductList_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideProductRepositoryProvider);

      // One `BumpPresenter` per activity subcomponent, created lazily on first `get()` and shared
      // by every `BumpFragment` injected through it.
      this.bindBumpPresenterProvider = DoubleCheck.provider(BumpActivityModule_BindBumpPresenterFactory.create(bumpActivityModuleParam, getBumpProductListProvider));
    }

    @Override
    public void inject(BumpActivity activity) {
      injectBumpActivity(activity);
    }

    private BumpActivity injectBumpActivity(BumpActivity instance) {
      // Gives the activity a fragment injector built from the class map below. Fragments of a
      // class that is not in that map cannot be injected through it.
      BumpActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Maps each activity or fragment class to the provider of its subcomponent factory. Keys are
      // matched by exact class, so `AdInsertActivity` and
      // `com.oblera.scm.nextgenapp.activities.AdInsertActivity` are separate entries, each with
      // its own factory. The expected size of 22 matches the number of `put` calls. `ImmutableMap`
      // throws at `build()` if a key is added twice. The raw `(Provider)` casts are needed because
      // a provider of a specific factory type is not a generic subtype of
      // `Provider<AndroidInjector.Factory<?>>`.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(22).put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(BumpFragment.class, (Provider) bumpFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Builds a new injector and a new class map on every call, so the provider fields must
      // already be set by `initialize`. The map keyed by class name is always empty here, so
      // lookup relies only on the class map.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private final class BumpFragmentSubcomponentFactory implements BumpBinder_BindBumpFragment.BumpFragmentSubcomponent.Factory {
      @Override
      public BumpBinder_BindBumpFragment.BumpFragmentSubcomponent create(BumpFragment fragment) {
        // Rejects a null fragment before building the subcomponent.
        Preconditions.checkNotNull(fragment);
        return new BumpFragmentSubcomponentImpl(fragment);
      }
    }

    private final class BumpFragmentSubcomponentImpl implements BumpBinder_BindBumpFragment.BumpFragmentSubcomponent {
      /**
       * Keeps no per-fragment state. The presenter comes from the enclosing
       * `BumpActivitySubcomponentImpl`.
       */
      private BumpFragmentSubcomponentImpl(BumpFragment fragmentParam) {

      }


      @Override
      public void inject(BumpFragment fragment) {
        injectBumpFragment(fragment);
      }

      private BumpFragment injectBumpFragment(BumpFragment instance) {
        // All `BumpFragment` instances under this activity subcomponent receive the same presenter
        // instance.
        BumpFragment_MembersInjector.injectPresenter(instance, bindBumpPresenterProvider.get());
        return instance;
      }
    }
  }

  private final class InsertingFeeActivitySubcomponentImpl implements MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent {
    private Provider<GetInsertingFeeProduct> getInsertingFeeProductProvider;

  }
}
