package cl.evveria.milkyway.di;

import androidx.fragment.app.Fragment;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.HomeNavigationModule;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.HomeNavigationModule_ProvideHomeNavigationViewModelFactory;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.HomeNavigationModule_ProvideHomeNavigationViewModelFactoryFactory;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.HomeNavigationModule_ProvideHomeRouterFactory;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent;
import cl.evveria.user.signin.SignInActivity;
import cl.evveria.user.signin.di.SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent;
import com.google.common.collect.ImmutableMap;
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.mapper.AccountModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.AccountsResponseModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.AdCountsModelToEntity;
import com.oblera.scm.nextgenapp.data.repository.account.datasource.AccountDataSourceFactory;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule_ProvideAccountDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule_ProvideAccountRepositoryFactory;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule_ProvideGetMyAccountFactory;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule_ProvideRetrofitAccountDataSourceFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideAccountModelMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideAccountsResponseModelMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideAdCountsModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideAdStatisticsModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideFacebookModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideLocationModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideMediaModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideStatisticModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.MyAccountActivityModule;
import com.oblera.scm.nextgenapp.di.account.MyAccountActivityModule_ProvideAccountPresenterFactory;
import com.oblera.scm.nextgenapp.di.account.MyAccountBinder_BindAccountFragment;
import com.oblera.scm.nextgenapp.di.account.MyAccountBinder_BindNavigationFragment;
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
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertActivity;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity;
import com.oblera.scm.nextgenapp.presentation.location.LocationActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountFragment;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountPresenter;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterActivity;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosActivity;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeActivity;
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsActivity;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity;
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment;
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Its provider fields are read by value when a subcomponent runs initialize, so
 * each must already be assigned before any subcomponent is built, or that subcomponent keeps a
 * null provider.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;

  private Provider<BaseApiConfig> provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider;

  /**
   * Activity and fragment injector factories are keyed by class in the per-activity map below; an
   * activity with no entry there cannot be injected through the dispatching injector.
   */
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

  private Provider<LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider2;

  private Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory> savedAdsActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory> savedSearchesActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory> remoteListActivitySubcomponentFactoryProvider;

  private Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  /**
   * Scope of one AccountActivity. Every DoubleCheck provider here caches one instance per
   * subcomponent, so repository, mappers, presenter and home view model are shared within a single
   * activity, but a new activity gets new ones.
   */
  private final class AccountActivitySubcomponentImpl implements LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent {
    private Provider<MyAccountBinder_BindAccountFragment.AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

    /**
     * Wraps the exact activity the subcomponent was created for; the router and home view model
     * are bound to it, so they must not outlive that activity.
     */
    private Provider<AccountActivity> arg0Provider;

    private Provider<MyAccountBinder_BindNavigationFragment.NavigationFragmentSubcomponent.Factory> navigationFragmentSubcomponentFactoryProvider;

    private Provider<com.oblera.scm.nextgenapp.domain.repository.AccountRepository> provideAccountRepositoryProvider;

    private Provider<AccountPresenter> provideAccountPresenterProvider;

    private Provider<AccountDataSourceFactory> provideAccountDataSourceFactoryProvider;

    private Provider<AccountModelToEntity> provideAccountModelMapperProvider;

    private Provider<AdCountsModelToEntity> provideAdCountsModelEntityMapperProvider;

    private Provider<AccountsResponseModelToEntity> provideAccountsResponseModelMapperProvider;

    /**
     * Builds a fresh map on every call. The expected size of 23 matches the number of put calls,
     * so the builder does not resize. ImmutableMap rejects a repeated key when build runs, so a
     * class cannot be bound twice; the two AdInsertActivity entries are different classes. The raw
     * Provider casts are unchecked, so a wrong factory type only shows up when that entry is used.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(23).put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(AccountFragment.class, (Provider) accountFragmentSubcomponentFactoryProvider).put(NavigationFragment.class, (Provider) navigationFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Fragment lookups can match only the AccountFragment and NavigationFragment entries; the
     * activity keys are carried along unused. Injecting any other fragment class through this
     * injector fails. The second, empty map means no string-keyed bindings exist.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Order matters: each create call receives the current value of the fields it depends on, so
     * every provider must be assigned before the line that passes it. Moving a line above its
     * dependency would hand a null provider to the factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MyAccountActivityModule myAccountActivityModule,
        final AccountActivitiesModule accountActivitiesModule,
        final AccountMappersModule accountMappersModule,
        final HomeNavigationModule homeNavigationModule, final AccountActivity arg0Param) {
      // Returns a new factory on each get, uncached; it keeps no state, so sharing is unnecessary.
      this.accountFragmentSubcomponentFactoryProvider = new Provider<MyAccountBinder_BindAccountFragment.AccountFragmentSubcomponent.Factory>() {
        @Override
        public MyAccountBinder_BindAccountFragment.AccountFragmentSubcomponent.Factory get() {
          return new AccountFragmentSubcomponentFactory();
        }
      };
      this.navigationFragmentSubcomponentFactoryProvider = new Provider<MyAccountBinder_BindNavigationFragment.NavigationFragmentSubcomponent.Factory>() {
        @Override
        public MyAccountBinder_BindNavigationFragment.NavigationFragmentSubcomponent.Factory get() {
          return new MAB_BNF_NavigationFragmentSubcomponentFactory();
        }
      };
      // Built from the root component's API config provider, which must be set before this
      // subcomponent is created.
      this.provideRetrofitAccountDataSourceProvider = DoubleCheck.provider(AccountActivitiesModule_ProvideRetrofitAccountDataSourceFactory.create(accountActivitiesModule, provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider));
      this.provideAccountDataSourceFactoryProvider = DoubleCheck.provider(AccountActivitiesModule_ProvideAccountDataSourceFactoryFactory.create(accountActivitiesModule, provideRetrofitAccountDataSourceProvider));
      this.provideLocationModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideLocationModelEntityMapperFactory.create(accountMappersModule));
      this.provideFacebookModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideFacebookModelEntityMapperFactory.create(accountMappersModule));
      this.provideMediaModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideMediaModelEntityMapperFactory.create(accountMappersModule));
      // Needs the location, Facebook and media mappers assigned on the three lines above.
      this.provideAccountModelMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideAccountModelMapperFactory.create(accountMappersModule, provideLocationModelEntityMapperProvider, provideFacebookModelEntityMapperProvider, provideMediaModelEntityMapperProvider));
      this.provideAdCountsModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideAdCountsModelEntityMapperFactory.create(accountMappersModule));
      this.provideStatisticModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideStatisticModelEntityMapperFactory.create(accountMappersModule));
      // Depends on the statistic mapper from the previous line.
      this.provideAdStatisticsModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideAdStatisticsModelEntityMapperFactory.create(accountMappersModule, provideStatisticModelEntityMapperProvider));
      // Combines the account, ad counts and ad statistics mappers; all three must be assigned
      // first.
      this.provideAccountsResponseModelMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideAccountsResponseModelMapperFactory.create(accountMappersModule, provideAccountModelMapperProvider, provideAdCountsModelEntityMapperProvider, provideAdStatisticsModelEntityMapperProvider));
      // The repository needs both the data source factory and the response mapper, so it comes
      // after both chains.
      this.provideAccountRepositoryProvider = DoubleCheck.provider(AccountActivitiesModule_ProvideAccountRepositoryFactory.create(accountActivitiesModule, provideAccountDataSourceFactoryProvider, provideAccountsResponseModelMapperProvider));
      // Thread executor and post-execution thread come from the root component; the use case is
      // cached per activity, not per app.
      this.provideGetMyAccountProvider = DoubleCheck.provider(AccountActivitiesModule_ProvideGetMyAccountFactory.create(accountActivitiesModule, provideThreadExecutor$NextgenAndroidApp_releaseProvider, providePostExecutionThread$NextgenAndroidApp_releaseProvider, provideAccountRepositoryProvider));
      // The presenter is built once per activity from the cached use case.
      this.provideAccountPresenterProvider = DoubleCheck.provider(MyAccountActivityModule_ProvideAccountPresenterFactory.create(myAccountActivityModule, provideGetMyAccountProvider));
      // Must precede the router and view model providers, which capture this provider.
      this.arg0Provider = InstanceFactory.create(arg0Param);
      // Router, then view model factory, then view model: each step takes the provider assigned
      // just before it.
      this.provideHomeRouterProvider = DoubleCheck.provider(HomeNavigationModule_ProvideHomeRouterFactory.create(homeNavigationModule, arg0Provider));
      this.provideHomeNavigationViewModelFactoryProvider = DoubleCheck.provider(HomeNavigationModule_ProvideHomeNavigationViewModelFactoryFactory.create(homeNavigationModule, provideHomeRouterProvider));
      // The view model provider takes the activity as well as the factory, so it is tied to this
      // activity instance.
      this.provideHomeNavigationViewModelProvider = DoubleCheck.provider(HomeNavigationModule_ProvideHomeNavigationViewModelFactory.create(homeNavigationModule, arg0Provider, provideHomeNavigationViewModelFactoryProvider));
    }

    /**
     * Only the support fragment injector is set on the activity; the presenter and repository
     * providers are reached through other paths, not this method.
     */
    @Override
    public void inject(AccountActivity activity) {
      injectAccountActivity(activity);
    }

    private AccountActivity injectAccountActivity(AccountActivity instance) {
      // A new dispatching injector and map are built on every injection; nothing is kept between
      // calls.
      AccountActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * The fragment argument is not stored. All state comes from the enclosing activity
     * subcomponent.
     */
    private final class MAB_BNF_NavigationFragmentSubcomponentImpl implements MyAccountBinder_BindNavigationFragment.NavigationFragmentSubcomponent {
      private MAB_BNF_NavigationFragmentSubcomponentImpl(NavigationFragment arg0Param) {

      }

      @Override
      public void inject(NavigationFragment fragment) {
        injectNavigationFragment(fragment);
      }

      /**
       * Reads the activity-scoped cached provider, so every NavigationFragment hosted in the same
       * AccountActivity receives the same view model instance, and a fragment in another activity
       * receives a different one.
       */
      private NavigationFragment injectNavigationFragment(NavigationFragment instance) {
        NavigationFragment_MembersInjector.injectNavigationViewModel(instance, AccountActivitySubcomponentImpl.this.provideHomeNavigationViewModelProvider.get());
        return instance;
      }
    }
  }
}
