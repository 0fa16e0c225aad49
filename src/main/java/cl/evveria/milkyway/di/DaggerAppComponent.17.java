package cl.evveria.milkyway.di;

import androidx.fragment.app.Fragment;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent;
import cl.evveria.user.signin.SignInActivity;
import cl.evveria.user.signin.di.SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent;
import com.google.common.collect.ImmutableMap;
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.data.mapper.FilterValueModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.category.CategoryModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.category.SubCategoryModelToEntity;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.CategoryDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.api.RetrofitCategoryDataSource;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CacheCategoryDataSource;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCache;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCacheFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryActivitiesModule;
import com.oblera.scm.nextgenapp.di.filters.CategoryActivityModule;
import com.oblera.scm.nextgenapp.di.filters.CategoryBinder_BindCategoryFragment;
import com.oblera.scm.nextgenapp.di.filters.CategoryCacheActivitiesModule;
import com.oblera.scm.nextgenapp.di.filters.CategoryMappersModule;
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
import com.oblera.scm.nextgenapp.domain.repository.CategoryRepository;
import com.oblera.scm.nextgenapp.domain.usecase.category.GetCategoriesUseCase;
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertFragment;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity;
import com.oblera.scm.nextgenapp.presentation.category.CategoryFragment;
import com.oblera.scm.nextgenapp.presentation.category.CategoryPresenter;
import com.oblera.scm.nextgenapp.presentation.core.general.DIActivity_MembersInjector;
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
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Each Provider field below supplies the subcomponent factory for one activity
 * class, and the fragment-injector maps in the nested subcomponents read these fields each time
 * they are built. Every field must be set before any nested subcomponent is created, because
 * ImmutableMap rejects null values and the build would throw a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory> 
      adDetailActivitySubcomponentFactoryProvider;

  private Provider<
          LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory>
      accountActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory>
      mapViewActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.Factory>
      insertingFeeActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory>
      bumpActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory>
      autoFactActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory>
      myAdsActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent.Factory>
      editAccountActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindNotificationActivity.NotificationCenterActivitySubcomponent
          .Factory>
      notificationCenterActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory> 
      categoryActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.Factory>
      productPaymentWebPayActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory>
      combosActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory> 
      locationActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent
          .Factory>
      postInsertActivitySubcomponentFactoryProvider;

  private Provider<
          AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory>
      adInsertActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent
          .Factory>
      editAdActivitySubcomponentFactoryProvider;

  /**
   * This serves the legacy com.oblera.scm.nextgenapp.activities.AdInsertActivity. It is a
   * different class from the presentation AdInsertActivity bound in
   * adInsertActivitySubcomponentFactoryProvider, so the two are separate map keys.
   */
  private Provider<
          LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory>
      adInsertActivitySubcomponentFactoryProvider2;

  private Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent
          .Factory>
      savedAdsActivitySubcomponentFactoryProvider;

  private Provider<
          LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent
              .Factory>
      savedSearchesActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent
          .Factory>
      remoteListActivitySubcomponentFactoryProvider;

  private Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory>
      signInActivitySubcomponentFactoryProvider;

  /**
   * Per-activity subcomponent for PostInsertActivity. It adds a PostInsertFragment factory to the
   * root bindings, so that fragment can be injected only through an instance of this class.
   */
  private final class PostInsertActivitySubcomponentImpl
      implements AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent {
    private Provider<PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent.Factory>
        postInsertFragmentSubcomponentFactoryProvider;

    private PostInsertActivitySubcomponentImpl(PostInsertActivity activity) {
      // This must run before inject(). The map built during injection reads
      // postInsertFragmentSubcomponentFactoryProvider, and a null value there would make the
      // builder throw.
      initialize(activity);
    }

    /**
     * The map is keyed by Class. It holds the 21 activity factories from the root plus one
     * fragment factory, 22 in total, which matches the expected size. ImmutableMap.Builder.build()
     * throws on a duplicate key, so each class may appear only once. The two AdInsertActivity
     * classes are distinct keys because their packages differ.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
      builder.put(AdDetailActivity.class, adDetailActivitySubcomponentFactoryProvider);
      builder.put(MapViewActivity.class, mapViewActivitySubcomponentFactoryProvider);
      builder.put(
          NotificationCenterActivity.class, notificationCenterActivitySubcomponentFactoryProvider);
      builder.put(EditAccountActivity.class, editAccountActivitySubcomponentFactoryProvider);
      builder.put(MyAdsActivity.class, myAdsActivitySubcomponentFactoryProvider);
      builder.put(AutoFactActivity.class, autoFactActivitySubcomponentFactoryProvider);
      builder.put(InsertingFeeActivity.class, insertingFeeActivitySubcomponentFactoryProvider);
      builder.put(BumpActivity.class, bumpActivitySubcomponentFactoryProvider);
      builder.put(
          ProductPaymentWebPayActivity.class,
          productPaymentWebPayActivitySubcomponentFactoryProvider);
      builder.put(CombosActivity.class, combosActivitySubcomponentFactoryProvider);
      builder.put(LocationActivity.class, locationActivitySubcomponentFactoryProvider);
      builder.put(CategoryActivity.class, categoryActivitySubcomponentFactoryProvider);
      builder.put(PostInsertActivity.class, postInsertActivitySubcomponentFactoryProvider);
      builder.put(AdInsertActivity.class, adInsertActivitySubcomponentFactoryProvider);
      builder.put(EditAdActivity.class, editAdActivitySubcomponentFactoryProvider);
      builder.put(
          com.oblera.scm.nextgenapp.activities.AdInsertActivity.class,
          adInsertActivitySubcomponentFactoryProvider2);
      builder.put(SavedAdsActivity.class, savedAdsActivitySubcomponentFactoryProvider);
      builder.put(SavedSearchesActivity.class, savedSearchesActivitySubcomponentFactoryProvider);
      builder.put(RemoteListActivity.class, remoteListActivitySubcomponentFactoryProvider);
      builder.put(AccountActivity.class, accountActivitySubcomponentFactoryProvider);
      builder.put(SignInActivity.class, signInActivitySubcomponentFactoryProvider);
      builder.put(PostInsertFragment.class, postInsertFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    /**
     * A new map and injector are built on every call, so each PostInsertActivity gets its own
     * instance. The second, name-keyed map is empty, so lookup goes only by Class. A fragment
     * class missing from the map cannot be injected through this injector.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Every get() returns a fresh factory, and no factory instance is cached between lookups.
     */
    private void initialize(PostInsertActivity activity) {
      this.postInsertFragmentSubcomponentFactoryProvider =
          new Provider<PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent.Factory>() {
            @Override
            public PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent.Factory get() {
              return new PostInsertFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(PostInsertActivity activity) {
      injectPostInsertActivity(activity);
    }

    /**
     * The injector is stored on the activity through the shared DIActivity members injector. Its
     * fragments resolve their factories from it, not from the root.
     */
    private PostInsertActivity injectPostInsertActivity(PostInsertActivity activity) {
      DIActivity_MembersInjector.injectSupportFragmentInjector(
          activity, getDispatchingAndroidInjectorOfFragment());
      return activity;
    }

    /**
     * Injection sets nothing on the fragment. The subcomponent exists so the dispatching injector
     * finds a factory for PostInsertFragment instead of failing the lookup.
     */
    private final class PostInsertFragmentSubcomponentImpl
        implements PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent {
      private PostInsertFragmentSubcomponentImpl(PostInsertFragment fragment) {}

      @Override
      public void inject(PostInsertFragment fragment) {}
    }

    private final class PostInsertFragmentSubcomponentFactory
        implements PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent.Factory {
      @Override
      public PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent create(
          PostInsertFragment fragment) {
        // A null fragment fails here with a NullPointerException at creation time, not later
        // during injection.
        Preconditions.checkNotNull(fragment);
        return new PostInsertFragmentSubcomponentImpl(fragment);
      }
    }
  }

  private final class PostInsertActivitySubcomponentFactory
      implements AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent.Factory {
    @Override
    public AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent create(
        PostInsertActivity activity) {
      // A null activity is rejected here with a NullPointerException before any subcomponent state
      // is built.
      Preconditions.checkNotNull(activity);
      return new PostInsertActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent for CategoryActivity. It holds the chain from data sources and
   * mappers through cache, repository and use case to CategoryPresenter. Its fragment map exposes
   * CategoryFragment instead of PostInsertFragment, so neither fragment can be injected under the
   * other activity.
   */
  private final class CategoryActivitySubcomponentImpl
      implements MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent {
    private Provider<CacheCategoryDataSource> provideCacheCategoryDataSourceProvider;

    private Provider<CategoryModelToEntity> provideCategoryModelToEntityProvider;

    private Provider<SubCategoryModelToEntity> provideSubCategoryModelToEntityProvider;

    private Provider<RetrofitCategoryDataSource> provideRetrofitCategoryDataSourceProvider;

    /**
     * One of two CategoryCache bindings in this subcomponent; the other is
     * provideCategoryCacheAdInsertProvider. Both have the same type, so only the field used
     * decides which cache a consumer receives.
     */
    private Provider<CategoryCache> provideCategoryCacheFiltersProvider;

    private Provider<FilterValueModelToEntity> provideFilterValueModelToEntityProvider;

    private Provider<CategoryCacheFactory> provideCategoryCacheFactoryProvider;

    private Provider<CategoryDataSourceFactory> provideCategoryDataSourceFactoryProvider;

    private Provider<CategoryRepository> provideCategoryRepositoryProvider;

    private Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

    private Provider<CategoryPresenter> provideCategoryPresenterProvider;

    private Provider<CategoryBinder_BindCategoryFragment.CategoryFragmentSubcomponent.Factory>
        categoryFragmentSubcomponentFactoryProvider;

    /**
     * Second CategoryCache binding, held apart from provideCategoryCacheFiltersProvider.
     */
    private Provider<CategoryCache> provideCategoryCacheAdInsertProvider;

    /**
     * The four modules and the activity are passed to initialize() in the order shown. module
     * through module3 map to CategoryActivityModule, CategoryActivitiesModule,
     * CategoryCacheActivitiesModule and CategoryMappersModule.
     */
    private CategoryActivitySubcomponentImpl(
        CategoryActivityModule module,
        CategoryActivitiesModule module1,
        CategoryCacheActivitiesModule module2,
        CategoryMappersModule module3,
        CategoryActivity activity) {
      initialize(module, module1, module2, module3, activity);
    }

    /**
     * The same 21 activity entries as the PostInsertActivity map, plus CategoryFragment, for 22
     * entries. An activity added to the root must be added to both maps, or fragments under the
     * activity left out will not see it.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
      builder.put(AdDetailActivity.class, adDetailActivitySubcomponentFactoryProvider);
      builder.put(MapViewActivity.class, mapViewActivitySubcomponentFactoryProvider);
      builder.put(
          NotificationCenterActivity.class, notificationCenterActivitySubcomponentFactoryProvider);
      builder.put(EditAccountActivity.class, editAccountActivitySubcomponentFactoryProvider);
      builder.put(MyAdsActivity.class, myAdsActivitySubcomponentFactoryProvider);
      builder.put(AutoFactActivity.class, autoFactActivitySubcomponentFactoryProvider);
      builder.put(InsertingFeeActivity.class, insertingFeeActivitySubcomponentFactoryProvider);
      builder.put(BumpActivity.class, bumpActivitySubcomponentFactoryProvider);
      builder.put(
          ProductPaymentWebPayActivity.class,
          productPaymentWebPayActivitySubcomponentFactoryProvider);
      builder.put(CombosActivity.class, combosActivitySubcomponentFactoryProvider);
      builder.put(LocationActivity.class, locationActivitySubcomponentFactoryProvider);
      builder.put(CategoryActivity.class, categoryActivitySubcomponentFactoryProvider);
      builder.put(PostInsertActivity.class, postInsertActivitySubcomponentFactoryProvider);
      builder.put(AdInsertActivity.class, adInsertActivitySubcomponentFactoryProvider);
      builder.put(EditAdActivity.class, editAdActivitySubcomponentFactoryProvider);
      builder.put(
          com.oblera.scm.nextgenapp.activities.AdInsertActivity.class,
          adInsertActivitySubcomponentFactoryProvider2);
      builder.put(SavedAdsActivity.class, savedAdsActivitySubcomponentFactoryProvider);
      builder.put(SavedSearchesActivity.class, savedSearchesActivitySubcomponentFactoryProvider);
      builder.put(RemoteListActivity.class, remoteListActivitySubcomponentFactoryProvider);
      builder.put(AccountActivity.class, accountActivitySubcomponentFactoryProvider);
      builder.put(SignInActivity.class, signInActivitySubcomponentFactoryProvider);
      // categoryFragmentSubcomponentFactoryProvider must already be set when this runs. A null
      // value makes put() throw.
      builder.put(CategoryFragment.class, categoryFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    /**
     * Like the PostInsertActivity version, this builds a new map and injector on every call. Only
     * CategoryFragment is injectable as a fragment under this activity.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }
  }
}
