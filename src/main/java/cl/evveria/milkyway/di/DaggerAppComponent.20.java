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
import com.oblera.scm.nextgenapp.di.payment.WebpayPaymentBinder_BindWebpayPaymentFragment;
import com.oblera.scm.nextgenapp.di.products.CombosActivivityModule;
import com.oblera.scm.nextgenapp.di.products.CombosActivivityModule_BindCombosPresenterFactory;
import com.oblera.scm.nextgenapp.di.products.CombosBinder_BindCombosFragment;
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;
import com.oblera.scm.nextgenapp.domain.usecase.payment.GetWebpayPaymentDetail;
import com.oblera.scm.nextgenapp.domain.usecase.payment.PostWebpayPayment;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetComboProductList;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetComboProductList_Factory;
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
import com.oblera.scm.nextgenapp.presentation.payment.webpay.WebpayPaymentFragment;
import com.oblera.scm.nextgenapp.presentation.payment.webpay.WebpayPaymentPresenter;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosActivity;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosFragment;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosPresenter;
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
 * Root component. Each Provider field supplies one per-screen injector factory or one shared
 * dependency, and the subcomponents below read these fields through DaggerAppComponent.this at
 * call time. So a field must be assigned before any activity or fragment that needs it is
 * injected.
 */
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
    private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;
    private Provider<ProductRepository> provideProductRepositoryProvider;
    private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;
    private Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory> remoteListActivitySubcomponentFactoryProvider;
    private Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory> savedAdsActivitySubcomponentFactoryProvider;
    private Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory> savedSearchesActivitySubcomponentFactoryProvider;
    private Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

    /**
     * Builds a fresh Combos subcomponent for each CombosActivity, always with a new
     * CombosActivivityModule, so no module state is shared between activities.
     */
    private final class CombosActivitySubcomponentFactory
            implements MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory {
        @Override
        public MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent create(CombosActivity activity) {
            // A null activity fails here with NullPointerException rather than later inside
            // injection.
            Preconditions.checkNotNull(activity);
            return new CombosActivitySubcomponentImpl(new CombosActivivityModule(), activity);
        }
    }

    /**
     * Per-activity scope for CombosActivity. It owns the CombosFragment factory and the presenter
     * that every CombosFragment under this activity receives.
     */
    private final class CombosActivitySubcomponentImpl
            implements MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent {
        private Provider<CombosPresenter> bindCombosPresenterProvider;
        private Provider<CombosBinder_BindCombosFragment.CombosFragmentSubcomponent.Factory> combosFragmentSubcomponentFactoryProvider;
        private Provider<GetComboProductList> getComboProductListProvider;

        /**
         * Class-keyed table used to pick an injector factory for a fragment. It holds the 21 root
         * activity entries plus CombosFragment, so 22 entries in all.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The expected size of 22 matches the puts below. Adding or removing a binding without
            // changing it only affects presizing, not correctness. ImmutableMap.Builder.build
            // rejects duplicate keys and put rejects null values, so each class may appear once
            // and each provider must already be set.
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
            builder.put(AdDetailActivity.class, DaggerAppComponent.this.adDetailActivitySubcomponentFactoryProvider);
            builder.put(MapViewActivity.class, DaggerAppComponent.this.mapViewActivitySubcomponentFactoryProvider);
            builder.put(NotificationCenterActivity.class,
                    DaggerAppComponent.this.notificationCenterActivitySubcomponentFactoryProvider);
            builder.put(EditAccountActivity.class,
                    DaggerAppComponent.this.editAccountActivitySubcomponentFactoryProvider);
            builder.put(MyAdsActivity.class, DaggerAppComponent.this.myAdsActivitySubcomponentFactoryProvider);
            builder.put(AutoFactActivity.class, DaggerAppComponent.this.autoFactActivitySubcomponentFactoryProvider);
            builder.put(InsertingFeeActivity.class,
                    DaggerAppComponent.this.insertingFeeActivitySubcomponentFactoryProvider);
            builder.put(BumpActivity.class, DaggerAppComponent.this.bumpActivitySubcomponentFactoryProvider);
            builder.put(ProductPaymentWebPayActivity.class,
                    DaggerAppComponent.this.productPaymentWebPayActivitySubcomponentFactoryProvider);
            builder.put(CombosActivity.class, DaggerAppComponent.this.combosActivitySubcomponentFactoryProvider);
            builder.put(LocationActivity.class, DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider);
            builder.put(CategoryActivity.class, DaggerAppComponent.this.categoryActivitySubcomponentFactoryProvider);
            builder.put(PostInsertActivity.class, DaggerAppComponent.this.postInsertActivitySubcomponentFactoryProvider);
            builder.put(AdInsertActivity.class, DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider);
            builder.put(EditAdActivity.class, DaggerAppComponent.this.editAdActivitySubcomponentFactoryProvider);
            // This legacy AdInsertActivity is a different class from the one on the line above, so
            // the two keys do not collide.
            builder.put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class,
                    DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider2);
            builder.put(SavedAdsActivity.class, DaggerAppComponent.this.savedAdsActivitySubcomponentFactoryProvider);
            builder.put(SavedSearchesActivity.class,
                    DaggerAppComponent.this.savedSearchesActivitySubcomponentFactoryProvider);
            builder.put(RemoteListActivity.class, DaggerAppComponent.this.remoteListActivitySubcomponentFactoryProvider);
            builder.put(AccountActivity.class, DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider);
            builder.put(SignInActivity.class, DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider);
            // This is the only entry local to this scope. The other entries are shared with the
            // root component.
            builder.put(CombosFragment.class, combosFragmentSubcomponentFactoryProvider);
            return builder.build();
        }

        /**
         * A new map and a new dispatcher are built on every call, so each activity injection gets
         * its own dispatcher over the same providers.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            // The second argument is the string-keyed map, which is empty here. Lookup therefore
            // relies only on the class keys above. Injecting a fragment whose class has no entry
            // makes the dispatcher throw IllegalArgumentException.
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                    ImmutableMap.of());
        }

        /**
         * Must run before the first fragment injection. injectCombosFragment reads
         * bindCombosPresenterProvider, and the map reads
         * combosFragmentSubcomponentFactoryProvider.
         */
        private void initialize(CombosActivivityModule module, CombosActivity activity) {
            // Each get() returns a new factory. The factory holds no state of its own and reaches
            // the presenter through the enclosing subcomponent.
            combosFragmentSubcomponentFactoryProvider = new Provider<CombosBinder_BindCombosFragment.CombosFragmentSubcomponent.Factory>() {
                @Override
                public CombosBinder_BindCombosFragment.CombosFragmentSubcomponent.Factory get() {
                    return new CombosFragmentSubcomponentFactory();
                }
            };
            // DoubleCheck caches the first presenter, so all CombosFragments injected through this
            // subcomponent share one CombosPresenter. GetComboProductList_Factory is unscoped, but
            // it is called only once, when that first presenter is created.
            // getComboProductListProvider is assigned inline so the field and the presenter use
            // the same provider.
            bindCombosPresenterProvider = DoubleCheck.provider(CombosActivivityModule_BindCombosPresenterFactory.create(module,
                    getComboProductListProvider = GetComboProductList_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
                    DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
                    DaggerAppComponent.this.provideProductRepositoryProvider)));
        }

        @Override
        public void inject(CombosActivity activity) {
            injectCombosActivity(activity);
        }

        /**
         * Sets only the fragment injector on the activity. The activity gets no presenter
         * directly; fragments obtain it through this injector.
         */
        private CombosActivity injectCombosActivity(CombosActivity activity) {
            // The injector is built at injection time, so the providers it reads must already be
            // assigned at this point.
            CombosActivity_MembersInjector.injectSupportFragmentInjector(activity,
                    getDispatchingAndroidInjectorOfFragment());
            return activity;
        }

        /**
         * Creates the per-fragment subcomponent. A null fragment throws NullPointerException from
         * the check below.
         */
        private final class CombosFragmentSubcomponentFactory
                implements CombosBinder_BindCombosFragment.CombosFragmentSubcomponent.Factory {
            @Override
            public CombosBinder_BindCombosFragment.CombosFragmentSubcomponent create(CombosFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CombosFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Holds no per-fragment state, and the fragment passed to the constructor is not kept.
         * Everything it injects comes from the enclosing activity subcomponent.
         */
        private final class CombosFragmentSubcomponentImpl
                implements CombosBinder_BindCombosFragment.CombosFragmentSubcomponent {
            private CombosFragmentSubcomponentImpl(CombosFragment fragment) {}

            @Override
            public void inject(CombosFragment fragment) {
                injectCombosFragment(fragment);
            }

            /**
             * Calling get() on the DoubleCheck provider creates the shared presenter on first use
             * and returns the cached one afterwards.
             */
            private CombosFragment injectCombosFragment(CombosFragment fragment) {
                CombosFragment_MembersInjector.injectPresenter(fragment,
                        (CombosPresenter) CombosActivitySubcomponentImpl.this.bindCombosPresenterProvider.get());
                return fragment;
            }
        }
    }

    /**
     * Per-activity scope for ProductPaymentWebPayActivity. It plays the same role as the Combos
     * scope, but for WebpayPaymentFragment and its payment use cases.
     */
    private final class ProductPaymentWebPayActivitySubcomponentImpl
            implements MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent {
        private Provider<GetWebpayPaymentDetail> getWebpayPaymentDetailProvider;
        private Provider<PostWebpayPayment> postWebpayPaymentProvider;
        private Provider<WebpayPaymentPresenter> provideWebPaymentPresenterProvider;
        private Provider<WebpayPaymentBinder_BindWebpayPaymentFragment.WebpayPaymentFragmentSubcomponent.Factory> webpayPaymentFragmentSubcomponentFactoryProvider;

        /**
         * initialize runs in the constructor, so the providers used by the map are in place before
         * any fragment injection.
         */
        private ProductPaymentWebPayActivitySubcomponentImpl(ProductPaymentWebPayActivityModule module,
                ProductPaymentWebPayActivity activity) {
            initialize(module, activity);
        }

        /**
         * Same 21 root activity entries as the Combos scope, plus WebpayPaymentFragment, so the
         * expected size is again 22. build() throws on a duplicate class key. A null
         * webpayPaymentFragmentSubcomponentFactoryProvider would fail at put, because ImmutableMap
         * rejects null values.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
            builder.put(AdDetailActivity.class, DaggerAppComponent.this.adDetailActivitySubcomponentFactoryProvider);
            builder.put(MapViewActivity.class, DaggerAppComponent.this.mapViewActivitySubcomponentFactoryProvider);
            builder.put(NotificationCenterActivity.class,
                    DaggerAppComponent.this.notificationCenterActivitySubcomponentFactoryProvider);
            builder.put(EditAccountActivity.class,
                    DaggerAppComponent.this.editAccountActivitySubcomponentFactoryProvider);
            builder.put(MyAdsActivity.class, DaggerAppComponent.this.myAdsActivitySubcomponentFactoryProvider);
            builder.put(AutoFactActivity.class, DaggerAppComponent.this.autoFactActivitySubcomponentFactoryProvider);
            builder.put(InsertingFeeActivity.class,
                    DaggerAppComponent.this.insertingFeeActivitySubcomponentFactoryProvider);
            builder.put(BumpActivity.class, DaggerAppComponent.this.bumpActivitySubcomponentFactoryProvider);
            builder.put(ProductPaymentWebPayActivity.class,
                    DaggerAppComponent.this.productPaymentWebPayActivitySubcomponentFactoryProvider);
            builder.put(CombosActivity.class, DaggerAppComponent.this.combosActivitySubcomponentFactoryProvider);
            builder.put(LocationActivity.class, DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider);
            builder.put(CategoryActivity.class, DaggerAppComponent.this.categoryActivitySubcomponentFactoryProvider);
            builder.put(PostInsertActivity.class, DaggerAppComponent.this.postInsertActivitySubcomponentFactoryProvider);
            builder.put(AdInsertActivity.class, DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider);
            builder.put(EditAdActivity.class, DaggerAppComponent.this.editAdActivitySubcomponentFactoryProvider);
            builder.put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class,
                    DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider2);
            builder.put(SavedAdsActivity.class, DaggerAppComponent.this.savedAdsActivitySubcomponentFactoryProvider);
            builder.put(SavedSearchesActivity.class,
                    DaggerAppComponent.this.savedSearchesActivitySubcomponentFactoryProvider);
            builder.put(RemoteListActivity.class, DaggerAppComponent.this.remoteListActivitySubcomponentFactoryProvider);
            builder.put(AccountActivity.class, DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider);
            builder.put(SignInActivity.class, DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider);
            // Only fragment class this scope can inject. Any other fragment class under this
            // activity has no entry and is rejected by the dispatcher.
            builder.put(WebpayPaymentFragment.class, webpayPaymentFragmentSubcomponentFactoryProvider);
            return builder.build();
        }

        /**
         * Same contract as in the Combos scope: a fresh dispatcher on each call, and an empty
         * string-keyed map.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                    ImmutableMap.of());
        }
    }
}
