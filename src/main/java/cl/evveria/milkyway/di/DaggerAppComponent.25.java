package cl.evveria.milkyway.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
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
import com.oblera.scm.nextgenapp.data.repository.adreply.datasource.AdReplyDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.adreply.datasource.net.retrofit.RetrofitAdReplyDataSource;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule;
import com.oblera.scm.nextgenapp.di.account.EditAccountActivityModule;
import com.oblera.scm.nextgenapp.di.account.EditAccountBinder_BindAccountFragment;
import com.oblera.scm.nextgenapp.di.addetail.AdReplyActivitiesModule;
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
import com.oblera.scm.nextgenapp.di.map.MapBinder_BindAdReplyDialog;
import com.oblera.scm.nextgenapp.di.map.MapBinder_BindMapFragment;
import com.oblera.scm.nextgenapp.di.notificationcenter.NotificationCenterBinder_BindNotificationFragment;
import com.oblera.scm.nextgenapp.domain.repository.adreply.AdReplyRepository;
import com.oblera.scm.nextgenapp.domain.usecase.adreply.PostAdReply;
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adreply.AdReplyFragment;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountFragment;
import com.oblera.scm.nextgenapp.presentation.location.LocationActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterActivity;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterFragment;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosActivity;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeActivity;
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsActivity;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the app. Each Provider field below yields the factory for one activity's
 * subcomponent. Nested subcomponents read these fields whenever they build their injector maps, so
 * the fields must be assigned before any activity is injected.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Activity-level factory providers. Each one is put into the class-keyed injector maps below,
   * and ImmutableMap rejects null values, so an unassigned field fails as soon as a map is built.
   */
  private Provider<ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory>
      mapViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindNotificationActivity
      .NotificationCenterActivitySubcomponent.Factory>
      notificationCenterActivitySubcomponentFactoryProvider;

  /**
   * Shared by every fragment that gets a view-model factory from this component. It is read with
   * get() on each injection, not once.
   */
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private Provider<MigrationActivityBinder_BindEditAccountActivity
      .EditAccountActivitySubcomponent.Factory>
      editAccountActivitySubcomponentFactoryProvider;

  private Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory>
      accountActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory>
      adDetailActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory>
      adInsertActivitySubcomponentFactoryProvider;

  /**
   * The suffix 2 keeps this field apart from adInsertActivitySubcomponentFactoryProvider. This one
   * is keyed by com.oblera.scm.nextgenapp.activities.AdInsertActivity, a different class with
   * the same simple name.
   */
  private Provider<LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory>
      adInsertActivitySubcomponentFactoryProvider2;

  private Provider<MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory>
      autoFactActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory>
      bumpActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory>
      categoryActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory>
      combosActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent.Factory>
      editAdActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindInsertingFeeActivity
      .InsertingFeeActivitySubcomponent.Factory>
      insertingFeeActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory>
      locationActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory>
      myAdsActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent.Factory>
      postInsertActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindProductPaymentWebPayActivity
      .ProductPaymentWebPayActivitySubcomponent.Factory>
      productPaymentWebPayActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory>
      remoteListActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory>
      savedAdsActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory>
      savedSearchesActivitySubcomponentFactoryProvider;

  private Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory>
      signInActivitySubcomponentFactoryProvider;

  /**
   * Per-activity scope for MapViewActivity. It holds the ad-reply chain (data source, repository,
   * PostAdReply) and the factories for the two fragments hosted by this activity.
   */
  private final class MapViewActivitySubcomponentImpl
      implements ActivityBinder_BindMapActivity.MapViewActivitySubcomponent {
    private Provider<AdReplyDataSourceFactory> provideAdReplyDataSourceFactoryProvider;

    private Provider<MapBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory>
        adReplyFragmentSubcomponentFactoryProvider;

    private Provider<MapBinder_BindMapFragment.MapViewFragmentSubcomponent.Factory>
        mapViewFragmentSubcomponentFactoryProvider;

    private Provider<PostAdReply> providePostAdReplyProvider;

    private Provider<AdReplyRepository> provideAdReplyRepositoryProvider;

    private Provider<RetrofitAdReplyDataSource> provideRetrofitAdReplyDataSourceProvider;

    /**
     * The module and activity are handed straight to initialize. The fields above stay null until
     * it returns.
     */
    private MapViewActivitySubcomponentImpl(
        AdReplyActivitiesModule adReplyActivitiesModuleParam,
        MapViewActivity mapViewActivityParam) {

      initialize(adReplyActivitiesModuleParam, mapViewActivityParam);
    }

    /**
     * Builds a new map on every call, so each injector sees the current values of the provider
     * fields. The 21 activity keys come from the root component and the last two fragment keys are
     * local. That gives 21 + 2 = 23 entries, the size hint passed to the builder.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The builder throws at build() on a duplicate key. The two AdInsertActivity entries are
      // distinct only because they are different classes in different packages. The raw (Provider)
      // casts are needed because Provider<X.Factory> is not a subtype of
      // Provider<AndroidInjector.Factory<?>>.
      return ImmutableMap
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(23)
          .put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider)
          .put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider)
          .put(
              NotificationCenterActivity.class,
              (Provider) notificationCenterActivitySubcomponentFactoryProvider)
          .put(
              EditAccountActivity.class,
              (Provider) editAccountActivitySubcomponentFactoryProvider)
          .put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider)
          .put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider)
          .put(
              InsertingFeeActivity.class,
              (Provider) insertingFeeActivitySubcomponentFactoryProvider)
          .put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider)
          .put(
              ProductPaymentWebPayActivity.class,
              (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider)
          .put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider)
          .put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider)
          .put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider)
          .put(
              PostInsertActivity.class,
              (Provider) postInsertActivitySubcomponentFactoryProvider)
          .put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider)
          .put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider)
          .put(
              com.oblera.scm.nextgenapp.activities.AdInsertActivity.class,
              (Provider) adInsertActivitySubcomponentFactoryProvider2)
          .put(
              SavedAdsActivity.class,
              (Provider) savedAdsActivitySubcomponentFactoryProvider)
          .put(
              SavedSearchesActivity.class,
              (Provider) savedSearchesActivitySubcomponentFactoryProvider)
          .put(
              RemoteListActivity.class,
              (Provider) remoteListActivitySubcomponentFactoryProvider)
          .put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider)
          .put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider)
          .put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider)
          .put(AdReplyFragment.class, (Provider) adReplyFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Only fragments whose class is a key in the map above can be injected through this injector.
     * Here those are MapViewFragment and AdReplyFragment. The string-keyed map is always empty.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }
  }

  /**
   * Creates the EditAccountActivity scope. A null activity is rejected with checkNotNull before
   * any module is built.
   */
  private final class EditAccountActivitySubcomponentFactory
      implements MigrationActivityBinder_BindEditAccountActivity
          .EditAccountActivitySubcomponent.Factory {
    @Override
    public MigrationActivityBinder_BindEditAccountActivity
        .EditAccountActivitySubcomponent create(
        EditAccountActivity instance) {
      Preconditions.checkNotNull(instance);
      // Fresh module instances are created for each activity, so module state is never shared
      // between two EditAccountActivity instances.
      return new EditAccountActivitySubcomponentImpl(
          new EditAccountActivityModule(), new AccountActivitiesModule(),
              new AccountMappersModule(), instance);
    }
  }

  /**
   * Per-activity scope for EditAccountActivity. Its fragment factory is an inner class, so
   * fragment subcomponents can reach this activity's bindings.
   */
  private final class EditAccountActivitySubcomponentImpl
      implements MigrationActivityBinder_BindEditAccountActivity
          .EditAccountActivitySubcomponent {

    private final class EditAccountFragmentSubcomponentFactory
        implements EditAccountBinder_BindAccountFragment.EditAccountFragmentSubcomponent.Factory {
      @Override
      public EditAccountBinder_BindAccountFragment.EditAccountFragmentSubcomponent create(
          EditAccountFragment instance) {
        Preconditions.checkNotNull(instance);
        return new EditAccountFragmentSubcomponentImpl(instance);
      }
    }
  }

  /**
   * Creates a NotificationCenterActivity scope for one activity instance. A null instance fails
   * fast on checkNotNull.
   */
  private final class NotificationCenterActivitySubcomponentFactory
      implements ActivityBinder_BindNotificationActivity
          .NotificationCenterActivitySubcomponent.Factory {
    @Override
    public ActivityBinder_BindNotificationActivity
        .NotificationCenterActivitySubcomponent create(
        NotificationCenterActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationCenterActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Per-activity scope for NotificationCenterActivity. It adds a single fragment binding,
   * NotificationCenterFragment, on top of the activity keys from the root.
   */
  private final class NotificationCenterActivitySubcomponentImpl
      implements ActivityBinder_BindNotificationActivity
          .NotificationCenterActivitySubcomponent {
    private Provider<NotificationCenterBinder_BindNotificationFragment
        .NotificationCenterFragmentSubcomponent.Factory>
        notificationCenterFragmentSubcomponentFactoryProvider;

    private NotificationCenterActivitySubcomponentImpl(
        NotificationCenterActivity notificationCenterActivityParam) {

      initialize(notificationCenterActivityParam);
    }

    /**
     * Same activity keys as the other activity maps plus one fragment key: 21 + 1 = 22, matching
     * the size hint. Any key added here must not repeat an existing one, or build() throws.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(22)
          .put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider)
          .put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider)
          .put(
              NotificationCenterActivity.class,
              (Provider) notificationCenterActivitySubcomponentFactoryProvider)
          .put(
              EditAccountActivity.class,
              (Provider) editAccountActivitySubcomponentFactoryProvider)
          .put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider)
          .put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider)
          .put(
              InsertingFeeActivity.class,
              (Provider) insertingFeeActivitySubcomponentFactoryProvider)
          .put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider)
          .put(
              ProductPaymentWebPayActivity.class,
              (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider)
          .put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider)
          .put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider)
          .put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider)
          .put(
              PostInsertActivity.class,
              (Provider) postInsertActivitySubcomponentFactoryProvider)
          .put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider)
          .put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider)
          .put(
              com.oblera.scm.nextgenapp.activities.AdInsertActivity.class,
              (Provider) adInsertActivitySubcomponentFactoryProvider2)
          .put(
              SavedAdsActivity.class,
              (Provider) savedAdsActivitySubcomponentFactoryProvider)
          .put(
              SavedSearchesActivity.class,
              (Provider) savedSearchesActivitySubcomponentFactoryProvider)
          .put(
              RemoteListActivity.class,
              (Provider) remoteListActivitySubcomponentFactoryProvider)
          .put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider)
          .put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider)
          .put(
              NotificationCenterFragment.class,
              (Provider) notificationCenterFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * A new dispatching injector is built on every call. Fragments of other activities are not
     * keyed in this map, so they cannot be injected through it.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * The provider is created once per activity scope. Each get() returns a new fragment factory;
     * the factory is not cached.
     */
    private void initialize(final NotificationCenterActivity notificationCenterActivityParam) {

      this.notificationCenterFragmentSubcomponentFactoryProvider =
          new Provider<NotificationCenterBinder_BindNotificationFragment
              .NotificationCenterFragmentSubcomponent.Factory>() {
            @Override
            public NotificationCenterBinder_BindNotificationFragment
                  .NotificationCenterFragmentSubcomponent.Factory
                get() {
              return new NotificationCenterFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(NotificationCenterActivity activity) {
      injectNotificationCenterActivity(activity);
    }

    /**
     * Sets the activity's fragment injector to the dispatcher built from this scope's map.
     * Fragments attached to this activity resolve through it, which is how
     * NotificationCenterFragment reaches its own subcomponent.
     */
    private NotificationCenterActivity injectNotificationCenterActivity(
        NotificationCenterActivity instance) {
      NotificationCenterActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Rejects a null fragment before creating the fragment scope.
     */
    private final class NotificationCenterFragmentSubcomponentFactory
        implements NotificationCenterBinder_BindNotificationFragment
            .NotificationCenterFragmentSubcomponent.Factory {
      @Override
      public NotificationCenterBinder_BindNotificationFragment
          .NotificationCenterFragmentSubcomponent create(
          NotificationCenterFragment instance) {
        Preconditions.checkNotNull(instance);
        return new NotificationCenterFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Fragment scope for NotificationCenterFragment. It keeps no state of its own, and the
     * constructor ignores its argument.
     */
    private final class NotificationCenterFragmentSubcomponentImpl
        implements NotificationCenterBinder_BindNotificationFragment
            .NotificationCenterFragmentSubcomponent {
      private NotificationCenterFragmentSubcomponentImpl(
          NotificationCenterFragment notificationCenterFragmentParam) {
      }

      @Override
      public void inject(NotificationCenterFragment fragment) {
        injectNotificationCenterFragment(fragment);
      }

      /**
       * The view-model factory is fetched from the root provider at injection time, so a fragment
       * recreated later gets the provider's current result.
       */
      private NotificationCenterFragment injectNotificationCenterFragment(
          NotificationCenterFragment instance) {
        NotificationCenterFragment_MembersInjector.injectViewModelFactory(
            instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}
