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
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.repository.myads.datasource.MyAdsDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.myads.datasource.net.RetrofitMyAdsDataSource;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivitiesModule;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivitiesModule_ProvideMyAdsDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivitiesModule_ProvideMyAdsFactory;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivitiesModule_ProvideMyAdsRepositoryFactory;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivitiesModule_ProvideRetrofitMyAdsDataSourceFactory;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivitiesModule_ProvideReviveAdFactory;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivityModule;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivityModule_ProvideMyAdsPresenterFactory;
import com.oblera.scm.nextgenapp.di.account.MyAdsBinder_BindMyAdsFragment;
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
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.MyAdsRepository;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;
import com.oblera.scm.nextgenapp.domain.usecase.myads.GetMyAdsUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.myads.ReviveAdUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetAutoFactProduct;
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
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsFragment;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsPresenter;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterActivity;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactFragment;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity;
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
 * The root component holds the app-wide subcomponent factory providers and shared services. The
 * subcomponents are inner classes and reach those fields through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory> remoteListActivitySubcomponentFactoryProvider;

  private Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory> bumpActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory> autoFactActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory> myAdsActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory> categoryActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider;

  private Provider<LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider2;

  private Provider<AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent.Factory> editAdActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent.Factory> postInsertActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory> savedAdsActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory> savedSearchesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindNotificationActivity.NotificationCenterActivitySubcomponent.Factory> notificationCenterActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent.Factory> editAccountActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory> adDetailActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory> combosActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory> mapViewActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.Factory> insertingFeeActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.Factory> productPaymentWebPayActivitySubcomponentFactoryProvider;

  private Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  /**
   * The app-level providers below are not final and are not set in this code. They must be
   * non-null before any MyAds activity subcomponent is built, because initialize captures the
   * Provider objects themselves.
   */
  private Provider<BaseApiConfig> provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;

  private Provider<ProductRepository> provideProductRepositoryProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;

  private final class AutoFactActivitySubcomponentImpl implements MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent {
    /**
     * The activity argument is not stored. This subcomponent keeps no reference to the instance it
     * was created for.
     */
    private AutoFactActivitySubcomponentImpl(AutoFactActivity activity) {
    }

    private final class AutoFactFragmentSubcomponentFactory implements AutoFactBinder_BindAutoFactFragment.AutoFactFragmentSubcomponent.Factory {
      @Override
      public AutoFactBinder_BindAutoFactFragment.AutoFactFragmentSubcomponent create(AutoFactFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent is created.
        Preconditions.checkNotNull(fragment);
        return new AutoFactFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AutoFactFragmentSubcomponentImpl implements AutoFactBinder_BindAutoFactFragment.AutoFactFragmentSubcomponent {
      /**
       * The fragment argument is not stored, so the subcomponent holds no reference to it.
       */
      private AutoFactFragmentSubcomponentImpl(AutoFactFragment fragment) {
      }

      private GetAutoFactProduct getGetAutoFactProduct() {
        // A new GetAutoFactProduct is built on every call, so each AutoFactFragment injection gets
        // its own instance. The three constructor arguments are fetched from the root component's
        // providers at that moment.
        return new GetAutoFactProduct(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), DaggerAppComponent.this.provideProductRepositoryProvider.get());
      }

      /**
       * This returns the same instance it was given, after field injection.
       */
      private AutoFactFragment injectAutoFactFragment(AutoFactFragment instance) {
        // The use case is created at injection time, not when the fragment subcomponent is built.
        AutoFactFragment_MembersInjector.injectGetAutoFactProduct(instance, getGetAutoFactProduct());
        return instance;
      }

      @Override
      public void inject(AutoFactFragment fragment) {
        injectAutoFactFragment(fragment);
      }
    }
  }

  private final class AutoFactActivitySubcomponentFactory implements MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory {
    @Override
    public MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent create(AutoFactActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent is created.
      Preconditions.checkNotNull(activity);
      return new AutoFactActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This subcomponent scopes the MyAds repository, use cases and presenter to one activity. Its
   * fragment subcomponents share that state.
   */
  private final class MyAdsActivitySubcomponentImpl implements MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent {
    private Provider<GetInsertingFeeProduct> getInsertingFeeProductProvider;

    private Provider<MyAdsDataSourceFactory> provideMyAdsDataSourceFactoryProvider;

    private Provider<RetrofitMyAdsDataSource> provideRetrofitMyAdsDataSourceProvider;

    private Provider<MyAdsRepository> provideMyAdsRepositoryProvider;

    private Provider<GetMyAdsUseCase> provideMyAdsProvider;

    private Provider<ReviveAdUseCase> provideReviveAdProvider;

    private Provider<MyAdsPresenter> provideMyAdsPresenterProvider;

    private Provider<MyAdsBinder_BindMyAdsFragment.MyAdsFragmentSubcomponent.Factory> myAdsFragmentSubcomponentFactoryProvider;

    private MyAdsActivitySubcomponentImpl(MyAdsActivityModule myAdsActivityModuleParam,
        MyAdsActivitiesModule myAdsActivitiesModuleParam, MyAdsActivity activity) {
      // Providers are wired once at construction. Each get() afterwards reuses that wiring, and
      // the memoized ones reuse their instances.
      initialize(myAdsActivityModuleParam, myAdsActivitiesModuleParam, activity);
    }

    /**
     * This returns the same instance it was given, after field injection.
     */
    private MyAdsActivity injectMyAdsActivity(MyAdsActivity instance) {
      // The activity receives the fragment dispatcher. MyAdsFragment instances can then be
      // injected through this activity subcomponent rather than through the root component.
      MyAdsActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyAdsActivityModule myAdsActivityModuleParam,
        final MyAdsActivitiesModule myAdsActivitiesModuleParam, final MyAdsActivity activity) {
      // Each get() returns a new fragment subcomponent factory bound to this activity
      // subcomponent. That binding is what lets fragment injection reach this activity's
      // presenter.
      this.myAdsFragmentSubcomponentFactoryProvider = new Provider<MyAdsBinder_BindMyAdsFragment.MyAdsFragmentSubcomponent.Factory>() {
        @Override
        public MyAdsBinder_BindMyAdsFragment.MyAdsFragmentSubcomponent.Factory get() {
          return new MyAdsFragmentSubcomponentFactory();
        }};
      // This provider is not wrapped in DoubleCheck, so each get() builds a new
      // GetInsertingFeeProduct. In practice the memoized presenter asks for it only once per
      // activity subcomponent.
      this.getInsertingFeeProductProvider = GetInsertingFeeProduct_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideProductRepositoryProvider);
      // The nested assignment stores the Retrofit data source provider while it is passed in. So
      // it exists before the data source factory provider that wraps it, and later code can read
      // the same memoized instance. Both are wrapped in DoubleCheck, so each MyAds activity
      // subcomponent holds one data source and one data source factory.
      this.provideMyAdsDataSourceFactoryProvider = DoubleCheck.provider(MyAdsActivitiesModule_ProvideMyAdsDataSourceFactoryFactory.create(myAdsActivitiesModuleParam, provideRetrofitMyAdsDataSourceProvider = DoubleCheck.provider(MyAdsActivitiesModule_ProvideRetrofitMyAdsDataSourceFactory.create(myAdsActivitiesModuleParam, DaggerAppComponent.this.provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider))));
      this.provideMyAdsRepositoryProvider = DoubleCheck.provider(MyAdsActivitiesModule_ProvideMyAdsRepositoryFactory.create(myAdsActivitiesModuleParam, provideMyAdsDataSourceFactoryProvider));
      // This passes the thread executor before the post-execution thread, the reverse of the
      // GetInsertingFeeProduct and GetAutoFactProduct calls. The order has to match each factory's
      // create parameters.
      this.provideMyAdsProvider = DoubleCheck.provider(MyAdsActivitiesModule_ProvideMyAdsFactory.create(myAdsActivitiesModuleParam, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, provideMyAdsRepositoryProvider));
      this.provideReviveAdProvider = DoubleCheck.provider(MyAdsActivitiesModule_ProvideReviveAdFactory.create(myAdsActivitiesModuleParam, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, provideMyAdsRepositoryProvider));
      // The presenter provider is assigned last because its factory is handed the three use case
      // provider fields. Moving this line above their assignments would give it null providers,
      // which would fail on the first get().
      this.provideMyAdsPresenterProvider = DoubleCheck.provider(MyAdsActivityModule_ProvideMyAdsPresenterFactory.create(myAdsActivityModuleParam, getInsertingFeeProductProvider, provideMyAdsProvider, provideReviveAdProvider));
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 22 equals the number of put calls. The two AdInsertActivity keys are
      // different classes from different packages, so they don't collide. ImmutableMap's build()
      // throws on a duplicate key, so adding an entry for a class already present fails here. The
      // raw Provider casts are needed because Java generics are invariant: a provider of a
      // specific subcomponent factory is not a Provider<AndroidInjector.Factory<?>>.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(22).put(AdDetailActivity.class, (Provider) DaggerAppComponent.this.adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) DaggerAppComponent.this.mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) DaggerAppComponent.this.notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) DaggerAppComponent.this.editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) DaggerAppComponent.this.myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) DaggerAppComponent.this.autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) DaggerAppComponent.this.insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) DaggerAppComponent.this.bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) DaggerAppComponent.this.productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) DaggerAppComponent.this.combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) DaggerAppComponent.this.categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) DaggerAppComponent.this.postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) DaggerAppComponent.this.editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) DaggerAppComponent.this.savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) DaggerAppComponent.this.savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) DaggerAppComponent.this.remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider).put(MyAdsFragment.class, (Provider) myAdsFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new map and dispatcher are built on every call. The only caller runs once per
     * MyAdsActivity injection. The string-keyed map is empty, so lookups depend only on the
     * class-keyed entries above. Among fragments, only MyAdsFragment has a factory here.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(MyAdsActivity activity) {
      injectMyAdsActivity(activity);
    }

    private final class MyAdsFragmentSubcomponentFactory implements MyAdsBinder_BindMyAdsFragment.MyAdsFragmentSubcomponent.Factory {
      @Override
      public MyAdsBinder_BindMyAdsFragment.MyAdsFragmentSubcomponent create(MyAdsFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent is created.
        Preconditions.checkNotNull(fragment);
        return new MyAdsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MyAdsFragmentSubcomponentImpl implements MyAdsBinder_BindMyAdsFragment.MyAdsFragmentSubcomponent {
      /**
       * The fragment argument is not stored, so the subcomponent holds no reference to it.
       */
      private MyAdsFragmentSubcomponentImpl(MyAdsFragment fragment) {
      }

      /**
       * This returns the same instance it was given, after field injection.
       */
      private MyAdsFragment injectMyAdsFragment(MyAdsFragment instance) {
        // The presenter comes from the enclosing activity subcomponent's memoized provider. Every
        // MyAdsFragment injected under the same MyAdsActivity therefore gets the same presenter
        // instance, and fragments under different activities get different ones.
        MyAdsFragment_MembersInjector.injectPresenter(instance, MyAdsActivitySubcomponentImpl.this.provideMyAdsPresenterProvider.get());
        return instance;
      }

      @Override
      public void inject(MyAdsFragment fragment) {
        injectMyAdsFragment(fragment);
      }
    }
  }
}
