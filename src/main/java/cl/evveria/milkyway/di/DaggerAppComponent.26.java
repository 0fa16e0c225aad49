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
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.repository.adreply.datasource.AdReplyDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.adreply.datasource.net.retrofit.RetrofitAdReplyDataSource;
import com.oblera.scm.nextgenapp.di.addetail.AdDetailBinder_BindAdDetailFragment;
import com.oblera.scm.nextgenapp.di.addetail.AdDetailBinder_BindAdRecommenderFragment;
import com.oblera.scm.nextgenapp.di.addetail.AdDetailBinder_BindAdReplyDialog;
import com.oblera.scm.nextgenapp.di.addetail.AdReplyActivitiesModule;
import com.oblera.scm.nextgenapp.di.addetail.AdReplyActivitiesModule_ProvideAdReplyDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.addetail.AdReplyActivitiesModule_ProvideAdReplyRepositoryFactory;
import com.oblera.scm.nextgenapp.di.addetail.AdReplyActivitiesModule_ProvidePostAdReplyFactory;
import com.oblera.scm.nextgenapp.di.addetail.AdReplyActivitiesModule_ProvideRetrofitAdReplyDataSourceFactory;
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
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.adreply.AdReplyRepository;
import com.oblera.scm.nextgenapp.domain.usecase.adreply.PostAdReply;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.AddFavorite;
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailFragment;
import com.oblera.scm.nextgenapp.presentation.addetail.adrecommender.AdRecommenderFragment;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewFragment;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adreply.AdReplyFragment;
import com.oblera.scm.nextgenapp.presentation.adreply.AdReplyFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity;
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
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-wide component holding one provider per bound activity subcomponent factory. It also
 * holds the shared API config, thread executor and post execution thread providers that child
 * subcomponents read.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<BaseApiConfig> provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider;
    private Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory> remoteListActivitySubcomponentFactoryProvider;
    private Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory> savedAdsActivitySubcomponentFactoryProvider;
    private Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory> savedSearchesActivitySubcomponentFactoryProvider;
    private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;
    private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;
    private Provider<AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider;
    private Provider<LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider2;
    private Provider<AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent.Factory> editAdActivitySubcomponentFactoryProvider;
    private Provider<AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent.Factory> postInsertActivitySubcomponentFactoryProvider;
    private Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;
    private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;
    private Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;
    private Provider<MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory> autoFactActivitySubcomponentFactoryProvider;
    private Provider<MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory> bumpActivitySubcomponentFactoryProvider;
    private Provider<MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory> categoryActivitySubcomponentFactoryProvider;
    private Provider<MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory> combosActivitySubcomponentFactoryProvider;
    private Provider<MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent.Factory> editAccountActivitySubcomponentFactoryProvider;
    private Provider<MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.Factory> insertingFeeActivitySubcomponentFactoryProvider;
    private Provider<MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;
    private Provider<MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory> myAdsActivitySubcomponentFactoryProvider;
    private Provider<MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.Factory> productPaymentWebPayActivitySubcomponentFactoryProvider;
    private Provider<ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory> adDetailActivitySubcomponentFactoryProvider;
    private Provider<ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory> mapViewActivitySubcomponentFactoryProvider;
    private Provider<ActivityBinder_BindNotificationActivity.NotificationCenterActivitySubcomponent.Factory> notificationCenterActivitySubcomponentFactoryProvider;

    /**
     * Per-activity subcomponent for MapViewActivity. It owns the ad-reply chain from data source
     * to PostAdReply and the factories for the two fragments it can inject.
     */
    private final class MapViewActivitySubcomponentImpl implements ActivityBinder_BindMapActivity.MapViewActivitySubcomponent {

        private Provider<AdReplyDataSourceFactory> provideAdReplyDataSourceFactoryProvider;

        private Provider<RetrofitAdReplyDataSource> provideRetrofitAdReplyDataSourceProvider;

        private Provider<AdReplyRepository> provideAdReplyRepositoryProvider;

        private Provider<PostAdReply> providePostAdReplyProvider;

        private Provider<MapBinder_BindMapFragment.MapViewFragmentSubcomponent.Factory> mapViewFragmentSubcomponentFactoryProvider;

        private Provider<MapBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory> adReplyFragmentSubcomponentFactoryProvider;

        private MapViewActivitySubcomponentImpl(AdReplyActivitiesModule adReplyActivitiesModule, MapViewActivity activity) {

            // All provider wiring happens once, here. The activity argument is not kept by this
            // subcomponent.
            initialize(adReplyActivitiesModule, activity);


        }

        /**
         * Fragment factory providers are assigned first. The ad-reply chain is then built
         * bottom-up, because each provider takes the one below it as an argument.
         */
        private void initialize(final AdReplyActivitiesModule adReplyActivitiesModule, final MapViewActivity activity) {
            // Each get() returns a new, stateless factory. Nothing is memoized because the factory
            // holds no state beyond the enclosing subcomponent.
            this.mapViewFragmentSubcomponentFactoryProvider = new Provider<MapBinder_BindMapFragment.MapViewFragmentSubcomponent.Factory>() {
                @Override
                public MapBinder_BindMapFragment.MapViewFragmentSubcomponent.Factory get() {
                    return new MapViewFragmentSubcomponentFactory();
                }
            };
            // The MB_BARD factory reads the ad-reply providers of this MapViewActivity
            // subcomponent when it injects. Fragments it creates therefore share that activity's
            // PostAdReply.
            this.adReplyFragmentSubcomponentFactoryProvider = new Provider<MapBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory>() {
                @Override
                public MapBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory get() {
                    return new MB_BARD_AdReplyFragmentSubcomponentFactory();
                }
            };
            // The retrofit data source provider is assigned inside the argument list, so it is set
            // before the data source factory that wraps it. Both are wrapped in DoubleCheck, so
            // each activity subcomponent builds at most one instance of each, shared by everything
            // that asks for it. The parent's base API config provider is read here, at
            // construction time, so it must already be set on DaggerAppComponent.
            this.provideAdReplyDataSourceFactoryProvider = DoubleCheck.provider(AdReplyActivitiesModule_ProvideAdReplyDataSourceFactoryFactory.create(adReplyActivitiesModule, this.provideRetrofitAdReplyDataSourceProvider = DoubleCheck.provider(AdReplyActivitiesModule_ProvideRetrofitAdReplyDataSourceFactory.create(adReplyActivitiesModule, DaggerAppComponent.this.provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider))));
            this.provideAdReplyRepositoryProvider = DoubleCheck.provider(AdReplyActivitiesModule_ProvideAdReplyRepositoryFactory.create(adReplyActivitiesModule, this.provideAdReplyDataSourceFactoryProvider));
            // Arguments are passed in the order the module factory declares them: repository, post
            // execution thread, then thread executor. Swapping the two thread providers would
            // still compile only if their types matched, so keep the order.
            this.providePostAdReplyProvider = DoubleCheck.provider(AdReplyActivitiesModule_ProvidePostAdReplyFactory.create(adReplyActivitiesModule, this.provideAdReplyRepositoryProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider));
        }

        /**
         * Entry point called with the activity instance. It only performs member injection and
         * returns nothing.
         */
        @Override
        public void inject(MapViewActivity activity) {
            this.injectMapViewActivity(activity);
        }


        private MapViewActivity injectMapViewActivity(MapViewActivity activity) {

            DIActivity_MembersInjector.injectSupportFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            return activity;
        }

        /**
         * Holds no state of its own. Injection reads the app-level view model factory through the
         * outer DaggerAppComponent.
         */
        private final class MapViewFragmentSubcomponentImpl implements MapBinder_BindMapFragment.MapViewFragmentSubcomponent {

            /**
             * The fragment is only needed to select this subcomponent and is not stored.
             */
            private MapViewFragmentSubcomponentImpl(MapViewFragment fragment) {


            }

            @Override
            public void inject(MapViewFragment fragment) {
                this.injectMapViewFragment(fragment);
            }


            private MapViewFragment injectMapViewFragment(MapViewFragment fragment) {

                // The view model factory comes from the app-level component and is fetched with
                // get() on each injection. MapViewFragment only ever sees the application's
                // factory, never an activity-local one.
                MapViewFragment_MembersInjector.injectViewModelFactory(fragment, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
                return fragment;
            }

        }

        private final class MapViewFragmentSubcomponentFactory implements MapBinder_BindMapFragment.MapViewFragmentSubcomponent.Factory {
            @Override
            public MapBinder_BindMapFragment.MapViewFragmentSubcomponent create(MapViewFragment fragment) {
                // A null fragment fails here with a NullPointerException, before any subcomponent
                // is created.
                Preconditions.checkNotNull(fragment);
                return new MapViewFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for AdReplyFragment when it is shown from the map screen. Its only
         * dependency is the activity's PostAdReply.
         */
        private final class MB_BARD_AdReplyFragmentSubcomponentImpl implements MapBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent {

            /**
             * The fragment is not stored. Injection happens later through inject().
             */
            private MB_BARD_AdReplyFragmentSubcomponentImpl(AdReplyFragment fragment) {


            }

            @Override
            public void inject(AdReplyFragment fragment) {
                this.injectAdReplyFragment(fragment);
            }


            private AdReplyFragment injectAdReplyFragment(AdReplyFragment fragment) {

                // providePostAdReplyProvider is DoubleCheck-wrapped in the enclosing activity
                // subcomponent. Every AdReplyFragment injected under the same MapViewActivity
                // therefore receives the same PostAdReply.
                AdReplyFragment_MembersInjector.injectPostAdReply(fragment, providePostAdReplyProvider.get());
                return fragment;
            }

        }

        private final class MB_BARD_AdReplyFragmentSubcomponentFactory implements MapBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory {
            @Override
            public MapBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent create(AdReplyFragment fragment) {
                // Same null rule as the map fragment factory: a null fragment is rejected before
                // construction.
                Preconditions.checkNotNull(fragment);
                return new MB_BARD_AdReplyFragmentSubcomponentImpl(fragment);
            }
        }
    }

    /**
     * Creates one MapViewActivitySubcomponentImpl per activity instance.
     */
    private final class MapViewActivitySubcomponentFactory implements ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory {
        @Override
        public ActivityBinder_BindMapActivity.MapViewActivitySubcomponent create(MapViewActivity activity) {
            // Rejects a null activity before the module and subcomponent are created.
            Preconditions.checkNotNull(activity);
            // Each MapViewActivity gets a fresh AdReplyActivitiesModule and its own subcomponent.
            // The scoped ad-reply providers are therefore per activity instance, not shared across
            // activities.
            return new MapViewActivitySubcomponentImpl(new AdReplyActivitiesModule(), activity);
        }
    }

    /**
     * Per-activity subcomponent for AdDetailActivity. It has the same ad-reply provider fields as
     * the map screen, plus factories for the detail, reply and recommender fragments.
     */
    private final class AdDetailActivitySubcomponentImpl implements ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent {

        private Provider<AdReplyDataSourceFactory> provideAdReplyDataSourceFactoryProvider;

        private Provider<RetrofitAdReplyDataSource> provideRetrofitAdReplyDataSourceProvider;

        private Provider<AdReplyRepository> provideAdReplyRepositoryProvider;

        private Provider<PostAdReply> providePostAdReplyProvider;

        private Provider<AdDetailBinder_BindAdDetailFragment.AdDetailFragmentSubcomponent.Factory> adDetailFragmentSubcomponentFactoryProvider;

        private Provider<AdDetailBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory> adReplyFragmentSubcomponentFactoryProvider;

        private Provider<AdDetailBinder_BindAdRecommenderFragment.AdRecommenderFragmentSubcomponent.Factory> adRecommenderFragmentSubcomponentFactoryProvider;


        private AdDetailActivitySubcomponentImpl(AdReplyActivitiesModule adReplyActivitiesModule, AdDetailActivity activity) {

            initialize(adReplyActivitiesModule, activity);
        }


        private AddFavorite getAddFavorite() {
            // A new AddFavorite is built on each call, not cached. Its thread providers are read
            // with get() at that moment.
            return new AddFavorite(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), DaggerAppComponent.this.getFavoriteRepository());
        }

        /**
         * Combines the parent's activity factory providers with this subcomponent's three fragment
         * factory providers. The fragment entries read this subcomponent's fields, so the map
         * reflects the values those fields hold when it is built.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // Expected size 24 matches the entries below: 21 activities and 3 fragments. Two
            // different AdInsertActivity classes from separate packages are keys here, and they
            // stay distinct because map keys are Class objects. ImmutableMap's builder throws at
            // build() if the same class is put twice. The raw Provider casts are needed because
            // each subcomponent factory has its own type. A new map is built on every call.
            return ImmutableMap.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>builderWithExpectedSize(24).put(AdDetailActivity.class, (javax.inject.Provider)DaggerAppComponent.this.adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (javax.inject.Provider)DaggerAppComponent.this.mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (javax.inject.Provider)DaggerAppComponent.this.notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (javax.inject.Provider)DaggerAppComponent.this.editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (javax.inject.Provider)DaggerAppComponent.this.myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (javax.inject.Provider)DaggerAppComponent.this.autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (javax.inject.Provider)DaggerAppComponent.this.insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (javax.inject.Provider)DaggerAppComponent.this.bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (javax.inject.Provider)DaggerAppComponent.this.productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (javax.inject.Provider)DaggerAppComponent.this.combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (javax.inject.Provider)DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (javax.inject.Provider)DaggerAppComponent.this.categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (javax.inject.Provider)DaggerAppComponent.this.postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (javax.inject.Provider)DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (javax.inject.Provider)DaggerAppComponent.this.editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (javax.inject.Provider)DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (javax.inject.Provider)DaggerAppComponent.this.savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (javax.inject.Provider)DaggerAppComponent.this.savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (javax.inject.Provider)DaggerAppComponent.this.remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (javax.inject.Provider)DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (javax.inject.Provider)DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider).put(AdDetailFragment.class, (javax.inject.Provider)this.adDetailFragmentSubcomponentFactoryProvider).put(AdReplyFragment.class, (javax.inject.Provider)this.adReplyFragmentSubcomponentFactoryProvider).put(AdRecommenderFragment.class, (javax.inject.Provider)this.adRecommenderFragmentSubcomponentFactoryProvider).build();
        }

        /**
         * Builds a new dispatching injector on each call, from a freshly built class map.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            // The second map, keyed by class name, is empty, so lookups only go through the Class
            // keys above. DispatchingAndroidInjector looks up the exact runtime class of the
            // instance it injects. A fragment whose class is missing from the map cannot be
            // injected through it.
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
        }

    }

}
