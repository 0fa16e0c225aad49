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
import com.oblera.scm.nextgenapp.data.mapper.AccountModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.AccountsResponseModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.AdCountsModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.AdStatisticsModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.FacebookAccountModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.LocationModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.MediaModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.StatisticModelToEntity;
import com.oblera.scm.nextgenapp.data.repository.account.datasource.AccountDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.account.datasource.net.RetrofitAccountDataSource;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule_ProvideAccountDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule_ProvideAccountRepositoryFactory;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule_ProvideRetrofitAccountDataSourceFactory;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule_ProvideUpdateAccountFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideAccountModelMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideAccountsResponseModelMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideAdCountsModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideAdStatisticsModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideFacebookModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideLocationModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideMediaModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideStatisticModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.EditAccountActivityModule;
import com.oblera.scm.nextgenapp.di.account.EditAccountActivityModule_ProvideEditAccountPresenterFactory;
import com.oblera.scm.nextgenapp.di.account.EditAccountBinder_BindAccountFragment;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivitiesModule;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivityModule;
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
import com.oblera.scm.nextgenapp.domain.usecase.account.UpdateAccountUseCase;
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertActivity;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountFragment;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountPresenter;
import com.oblera.scm.nextgenapp.presentation.location.LocationActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterActivity;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity;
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

public final class DaggerAppComponent implements AppComponent {
  private Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory> adDetailActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider;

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

  private Provider<BaseApiConfig> provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;

  private Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory> remoteListActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory> savedAdsActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory> savedSearchesActivitySubcomponentFactoryProvider;

  private Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  /**
   * Creates one MyAds subcomponent per activity instance passed to create().
   */
  private final class MyAdsActivitySubcomponentFactory implements MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory {
    @Override
    public MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent create(MyAdsActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent is created.
      Preconditions.checkNotNull(activity);
      // Each subcomponent gets fresh module instances. Nothing held by these modules is shared
      // between two MyAdsActivity subcomponents.
      return new MyAdsActivitySubcomponentImpl(new MyAdsActivityModule(), new MyAdsActivitiesModule(), activity);
    }
  }

  /**
   * Scope for a single EditAccountActivity. It holds the account data chain and the fragment
   * injector for EditAccountFragment.
   */
  private final class EditAccountActivitySubcomponentImpl implements MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent {
    private Provider<EditAccountBinder_BindAccountFragment.EditAccountFragmentSubcomponent.Factory> editAccountFragmentSubcomponentFactoryProvider;

    private Provider<RetrofitAccountDataSource> provideRetrofitAccountDataSourceProvider;

    private Provider<AccountDataSourceFactory> provideAccountDataSourceFactoryProvider;

    private Provider<LocationModelToEntity> provideLocationModelEntityMapperProvider;

    private Provider<FacebookAccountModelToEntity> provideFacebookModelEntityMapperProvider;

    private Provider<MediaModelToEntity> provideMediaModelEntityMapperProvider;

    private Provider<AccountModelToEntity> provideAccountModelMapperProvider;

    private Provider<AdCountsModelToEntity> provideAdCountsModelEntityMapperProvider;

    private Provider<AdStatisticsModelToEntity> provideAdStatisticsModelEntityMapperProvider;

    private Provider<StatisticModelToEntity> provideStatisticModelEntityMapperProvider;

    private Provider<AccountsResponseModelToEntity> provideAccountsResponseModelMapperProvider;

    private Provider<com.oblera.scm.nextgenapp.domain.repository.AccountRepository> provideAccountRepositoryProvider;

    private Provider<UpdateAccountUseCase> provideUpdateAccountProvider;

    private Provider<EditAccountPresenter> provideEditAccountPresenterProvider;

    /**
     * All providers are wired in the constructor, so the object is fully set up before inject can
     * be called.
     */
    private EditAccountActivitySubcomponentImpl(EditAccountActivityModule editAccountActivityModuleParam, AccountActivitiesModule accountActivitiesModuleParam, AccountMappersModule accountMappersModuleParam, EditAccountActivity editAccountActivityParam) {

      initialize(editAccountActivityModuleParam, accountActivitiesModuleParam, accountMappersModuleParam, editAccountActivityParam);

    }

    /**
     * Maps each injectable class to the provider of its injector factory. Outer-component entries
     * are read through DaggerAppComponent.this, so they reflect the outer fields at call time.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 22 matches the 21 activity entries plus the one fragment entry below.
      // Adding or removing an entry without changing it only affects presizing, not correctness.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
      builder.put(AdDetailActivity.class, DaggerAppComponent.this.adDetailActivitySubcomponentFactoryProvider);
      builder.put(MapViewActivity.class, DaggerAppComponent.this.mapViewActivitySubcomponentFactoryProvider);
      builder.put(NotificationCenterActivity.class, DaggerAppComponent.this.notificationCenterActivitySubcomponentFactoryProvider);
      builder.put(EditAccountActivity.class, DaggerAppComponent.this.editAccountActivitySubcomponentFactoryProvider);
      builder.put(MyAdsActivity.class, DaggerAppComponent.this.myAdsActivitySubcomponentFactoryProvider);
      builder.put(AutoFactActivity.class, DaggerAppComponent.this.autoFactActivitySubcomponentFactoryProvider);
      builder.put(InsertingFeeActivity.class, DaggerAppComponent.this.insertingFeeActivitySubcomponentFactoryProvider);
      builder.put(BumpActivity.class, DaggerAppComponent.this.bumpActivitySubcomponentFactoryProvider);
      builder.put(ProductPaymentWebPayActivity.class, DaggerAppComponent.this.productPaymentWebPayActivitySubcomponentFactoryProvider);
      builder.put(CombosActivity.class, DaggerAppComponent.this.combosActivitySubcomponentFactoryProvider);
      builder.put(LocationActivity.class, DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider);
      builder.put(CategoryActivity.class, DaggerAppComponent.this.categoryActivitySubcomponentFactoryProvider);
      builder.put(PostInsertActivity.class, DaggerAppComponent.this.postInsertActivitySubcomponentFactoryProvider);
      builder.put(AdInsertActivity.class, DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider);
      builder.put(EditAdActivity.class, DaggerAppComponent.this.editAdActivitySubcomponentFactoryProvider);
      // This key is the AdInsertActivity in the activities package, not the one imported from
      // presentation.adinsert.insert. The two classes are distinct keys and map to different
      // factory providers (adInsertActivitySubcomponentFactoryProvider2 versus
      // adInsertActivitySubcomponentFactoryProvider).
      builder.put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider2);
      builder.put(SavedAdsActivity.class, DaggerAppComponent.this.savedAdsActivitySubcomponentFactoryProvider);
      builder.put(SavedSearchesActivity.class, DaggerAppComponent.this.savedSearchesActivitySubcomponentFactoryProvider);
      builder.put(RemoteListActivity.class, DaggerAppComponent.this.remoteListActivitySubcomponentFactoryProvider);
      builder.put(AccountActivity.class, DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider);
      builder.put(SignInActivity.class, DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider);
      // This is the only entry keyed by a fragment class and the only one drawn from this
      // subcomponent rather than the outer component. It is the entry a Fragment injector actually
      // resolves here.
      builder.put(EditAccountFragment.class, editAccountFragmentSubcomponentFactoryProvider);
      // build() rejects duplicate keys, so binding the same class twice fails here at runtime
      // instead of letting one entry override the other.
      return builder.build();
    }

    /**
     * A new map and a new injector are built on every call. This only happens once per
     * injectEditAccountActivity call, so nothing is cached between activity injections.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map is empty, so lookups succeed only through the class-keyed map above. A
      // fragment class missing from that map has no injector to dispatch to.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Each provider is assigned before any later provider that takes it as an argument, so moving
     * a line above its inputs would pass a null field into the dependent factory. Fields of the
     * outer DaggerAppComponent are read once, when this runs, so they must already be set before
     * this subcomponent is built.
     */
    private void initialize(final EditAccountActivityModule editAccountActivityModuleParam,
        final AccountActivitiesModule accountActivitiesModuleParam,
        final AccountMappersModule accountMappersModuleParam, final EditAccountActivity activity) {
      // This provider is not memoized. Each get() returns a new factory, so each fragment
      // injection builds its own fragment subcomponent, while the presenter it receives is still
      // shared.
      this.editAccountFragmentSubcomponentFactoryProvider = new Provider<EditAccountBinder_BindAccountFragment.EditAccountFragmentSubcomponent.Factory>() {
        @Override
        public EditAccountBinder_BindAccountFragment.EditAccountFragmentSubcomponent.Factory get() {
          return new EditAccountFragmentSubcomponentFactory();
        }
      };
      // Wrapping in DoubleCheck.provider memoizes the first result. Every later get() on this
      // subcomponent returns that same instance, so the data source, mappers, repository, use case
      // and presenter are each shared for the life of one EditAccountActivity subcomponent.
      this.provideRetrofitAccountDataSourceProvider = DoubleCheck.provider(AccountActivitiesModule_ProvideRetrofitAccountDataSourceFactory.create(accountActivitiesModuleParam, DaggerAppComponent.this.provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider));
      // The data source factory depends on the Retrofit source above, which in turn uses the outer
      // BaseApiConfig provider.
      this.provideAccountDataSourceFactoryProvider = DoubleCheck.provider(AccountActivitiesModule_ProvideAccountDataSourceFactoryFactory.create(accountActivitiesModuleParam, provideRetrofitAccountDataSourceProvider));
      this.provideLocationModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideLocationModelEntityMapperFactory.create(accountMappersModuleParam));
      this.provideFacebookModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideFacebookModelEntityMapperFactory.create(accountMappersModuleParam));
      this.provideMediaModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideMediaModelEntityMapperFactory.create(accountMappersModuleParam));
      // The account mapper needs the location, Facebook and media mappers. All three must be
      // assigned on the lines above this one.
      this.provideAccountModelMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideAccountModelMapperFactory.create(accountMappersModuleParam, provideLocationModelEntityMapperProvider, provideFacebookModelEntityMapperProvider, provideMediaModelEntityMapperProvider));
      this.provideAdCountsModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideAdCountsModelEntityMapperFactory.create(accountMappersModuleParam));
      this.provideStatisticModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideStatisticModelEntityMapperFactory.create(accountMappersModuleParam));
      // The statistic mapper is assigned first because the ad statistics mapper takes it as input.
      this.provideAdStatisticsModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideAdStatisticsModelEntityMapperFactory.create(accountMappersModuleParam, provideStatisticModelEntityMapperProvider));
      // The accounts response mapper is built from the account, ad counts and ad statistics
      // mappers.
      this.provideAccountsResponseModelMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideAccountsResponseModelMapperFactory.create(accountMappersModuleParam, provideAccountModelMapperProvider, provideAdCountsModelEntityMapperProvider, provideAdStatisticsModelEntityMapperProvider));
      // The repository combines the data source factory with the response mapper.
      this.provideAccountRepositoryProvider = DoubleCheck.provider(AccountActivitiesModule_ProvideAccountRepositoryFactory.create(accountActivitiesModuleParam, provideAccountDataSourceFactoryProvider, provideAccountsResponseModelMapperProvider));
      // The use case takes the outer component's thread executor and post-execution thread
      // together with this subcomponent's repository.
      this.provideUpdateAccountProvider = DoubleCheck.provider(AccountActivitiesModule_ProvideUpdateAccountFactory.create(accountActivitiesModuleParam, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, provideAccountRepositoryProvider));
      // This is the last step because the presenter depends on the whole chain above it.
      this.provideEditAccountPresenterProvider = DoubleCheck.provider(EditAccountActivityModule_ProvideEditAccountPresenterFactory.create(editAccountActivityModuleParam, provideUpdateAccountProvider));
    }

    @Override
    public void inject(EditAccountActivity activity) {
      injectEditAccountActivity(activity);
    }

    private EditAccountActivity injectEditAccountActivity(EditAccountActivity instance) {
      // The activity receives a fragment injector built from this subcomponent's map. This is how
      // EditAccountFragment later reaches the presenter held here.
      EditAccountActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Inner class so that it can read the enclosing activity subcomponent's presenter provider.
     */
    private final class EditAccountFragmentSubcomponentImpl implements EditAccountBinder_BindAccountFragment.EditAccountFragmentSubcomponent {
      private EditAccountFragmentSubcomponentImpl(EditAccountFragment fragment) {

      }

      @Override
      public void inject(EditAccountFragment fragment) {
        injectEditAccountFragment(fragment);
      }

      private EditAccountFragment injectEditAccountFragment(EditAccountFragment instance) {
        // The presenter comes from the enclosing activity subcomponent's memoized provider.
        // Injecting the fragment twice, or injecting several fragments under one activity
        // subcomponent, hands over the same EditAccountPresenter instance.
        EditAccountFragment_MembersInjector.injectPresenter(instance, EditAccountActivitySubcomponentImpl.this.provideEditAccountPresenterProvider.get());
        return instance;
      }
    }
  }
}
