package cl.evveria.milkyway.di;
import android.app.Application;
import androidx.lifecycle.ViewModelProvider;
import cl.evveria.legacy.storage.LegacyLocalStorage;
import cl.evveria.milkyway.di.milkyway.legacy.storage.LegacyLocalStorageModule;
import cl.evveria.milkyway.di.milkyway.schedule.ScheduleModule;
import cl.evveria.user.session.di.SessionModule;
import com.oblera.scm.nextgenapp.backend.managers.AccountManager;
import com.oblera.scm.nextgenapp.backend.managers.AccountManager_MembersInjector;
import com.oblera.scm.nextgenapp.backend.managers.legacy.LegacyLocalStorageComponent;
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
import com.oblera.scm.nextgenapp.di.general.FavoritesComponent;
import com.oblera.scm.nextgenapp.di.general.NetworkModule;
import com.oblera.scm.nextgenapp.di.general.SchedulerModule;
import com.oblera.scm.nextgenapp.di.products.ProductModule;
import com.oblera.scm.nextgenapp.di.repository.RepositoryModule;
import com.oblera.scm.nextgenapp.di.viewmodel.ViewModelFactoryModule;
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.adreply.AdReplyRepository;
import com.oblera.scm.nextgenapp.domain.usecase.adreply.PostAdReply;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.AddFavorite;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.AddFavorites;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.DeleteFavorite;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.FirstSyncFavorites;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.GetFavoriteList;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.SyncFavorites;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.VerifyChecksum;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailFragment;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.addetail.adrecommender.AdRecommenderFragment;
import com.oblera.scm.nextgenapp.presentation.addetail.adrecommender.AdRecommenderFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.adreply.AdReplyFragment;
import com.oblera.scm.nextgenapp.presentation.adreply.AdReplyFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.core.general.DIActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites;
import com.oblera.scm.nextgenapp.presentation.favorite.FavoritesPresenter;
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites_Factory;
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for the app. App-wide providers are held in fields here, and the nested classes are
 * inner classes that read those fields through the enclosing instance, so every subcomponent stays
 * tied to the DaggerAppComponent that created it.
 */
@SuppressWarnings("WeakerAccess")
public final class DaggerAppComponent implements AppComponent {

    private final Application application;

    /**
     * Every favorite use case and PostAdReply take this executor together with the post-execution
     * thread; the constructors disagree on which of the two comes first.
     */
    private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;

    private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;

    private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

    private Provider<LegacyLocalStorage> provideLegacyLocalStorageProvider;

    /**
     * Feeds the Retrofit ad reply data source that each AdDetailActivity subcomponent builds.
     */
    private Provider<BaseApiConfig> provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider;

    /**
     * Collects the one required input, the Application, before the graph can be built.
     */
    @SuppressWarnings("WeakerAccess")
    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public AppComponent.Builder application(Application application) {
            setApplication(application);
            return this;
        }

        public DaggerAppComponent.Builder setApplication(Application application) {
            // A null application fails here with a NullPointerException instead of later at build
            // time.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException when application was never set, so build() must come
            // after application() or setApplication().
            Preconditions.checkBuilderRequirement(application, Application.class);
            // Each build() passes fresh module instances, so two components never share module
            // objects. The milkyway NetworkModule is written fully qualified because it has the
            // same simple name as the imported NetworkModule.
            return new DaggerAppComponent(new AppModule(), new SchedulerModule(), new RepositoryModule(), new NetworkModule(), new ProductModule(), new ViewModelFactoryModule(), new cl.evveria.milkyway.di.milkyway.network.NetworkModule(), new ScheduleModule(), new SessionModule(), new LegacyLocalStorageModule(), application);
        }
    }

    /**
     * Each create() returns a new subcomponent. It holds no state of its own and reads everything
     * from the enclosing component.
     */
    private final class LegacyLocalStorageComponentFactory implements LegacyLocalStorageComponent.Factory {
        private LegacyLocalStorageComponentFactory() {}

        @Override
        public LegacyLocalStorageComponent create() {
            return new LegacyLocalStorageComponentImpl();
        }
    }

    private final class FavoritesComponentFactory implements FavoritesComponent.Factory {
        private FavoritesComponentFactory() {}

        @Override
        public FavoritesComponent create() {
            return new FavoritesComponentImpl();
        }
    }

    /**
     * Only fills AccountManager's local storage; it has no providers of its own.
     */
    @SuppressWarnings("WeakerAccess")
    private final class LegacyLocalStorageComponentImpl implements LegacyLocalStorageComponent {
        private LegacyLocalStorageComponentImpl() {}

        @Override
        public void inject(AccountManager manager) {
            injectAccountManager(manager);
        }

        private AccountManager injectAccountManager(AccountManager instance) {
            // The storage comes from the outer component's provider. Whether all AccountManagers
            // share one instance depends on how that provider is scoped.
            AccountManager_MembersInjector.injectLocalStorage(instance, provideLegacyLocalStorageProvider.get());
            return instance;
        }
    }

    /**
     * Builds a fresh favorites graph on every injection: one new presenter and seven new use case
     * objects per call, with nothing cached between calls.
     */
    private final class FavoritesComponentImpl implements FavoritesComponent {
        private FavoritesComponentImpl() { }

        @Override
        public void inject(Favorites favorites) {
            injectFavorites(favorites);
        }

        private Favorites injectFavorites(Favorites instance) {
            Favorites_MembersInjector.injectPresenter(instance, getFavoritesPresenter());
            return instance;
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private FavoritesPresenter getFavoritesPresenter() {
            // Arguments follow the presenter constructor order: add, add many, delete, list, sync,
            // first sync, checksum.
            return new FavoritesPresenter(getAddFavorite(), getAddFavorites(), getDeleteFavorite(),
                    getGetFavoriteList(), getSyncFavorites(), getFirstSyncFavorites(),
                    getVerifyChecksum());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private AddFavorite getAddFavorite() {
            return new AddFavorite(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private AddFavorites getAddFavorites() {
            return new AddFavorites(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private DeleteFavorite getDeleteFavorite() {
            return new DeleteFavorite(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private GetFavoriteList getGetFavoriteList() {
            return new GetFavoriteList(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private SyncFavorites getSyncFavorites() {
            // SyncFavorites takes the thread executor before the post-execution thread, the
            // reverse of AddFavorite and the others.
            return new SyncFavorites(provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private FirstSyncFavorites getFirstSyncFavorites() {
            // Same reversed order as SyncFavorites: thread executor first.
            return new FirstSyncFavorites(provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private VerifyChecksum getVerifyChecksum() {
            return new VerifyChecksum(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

    }

    private final class AdDetailActivitySubcomponentFactory implements ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory {
        private AdDetailActivitySubcomponentFactory() {}

        @Override
        public ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent create(AdDetailActivity activity) {
            // A null activity throws before any provider or module is created.
            Preconditions.checkNotNull(activity);
            // A new AdReplyActivitiesModule for each activity means the DoubleCheck providers in
            // this subcomponent are cached per AdDetailActivity, not app-wide. A second activity
            // gets its own PostAdReply.
            return new AdDetailActivitySubcomponentImpl(new AdReplyActivitiesModule(), activity);
        }
    }

    /**
     * Per-activity graph. It owns the ad reply chain and the factories for the three fragments
     * hosted by AdDetailActivity.
     */
    private final class AdDetailActivitySubcomponentImpl implements ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent {
        private Provider<AdReplyDataSourceFactory> provideAdReplyDataSourceFactoryProvider;

        private Provider<RetrofitAdReplyDataSource> provideRetrofitAdReplyDataSourceProvider;

        private Provider<AdReplyRepository> provideAdReplyRepositoryProvider;

        private Provider<PostAdReply> providePostAdReplyProvider;

        private Provider<AdDetailBinder_BindAdDetailFragment.AdDetailFragmentSubcomponent.Factory> adDetailFragmentSubcomponentFactoryProvider;

        private Provider<AdDetailBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory> adReplyFragmentSubcomponentFactoryProvider;

        private Provider<AdDetailBinder_BindAdRecommenderFragment.AdRecommenderFragmentSubcomponent.Factory> adRecommenderFragmentSubcomponentFactoryProvider;

        private AdDetailActivitySubcomponentImpl(AdReplyActivitiesModule adReplyActivitiesModuleParam, AdDetailActivity adDetailActivityParam) {

            initialize(adReplyActivitiesModuleParam, adDetailActivityParam);
        }

        @Override
        public void inject(AdDetailActivity adDetailActivity) {
            injectAdDetailActivity(adDetailActivity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AdReplyActivitiesModule adReplyActivitiesModuleParam, final AdDetailActivity adDetailActivityParam) {
            // Order matters. Each provider captures the field assigned on the line before it, so
            // reordering these lines would pass a null provider to the next factory. The chain
            // runs: Retrofit data source, data source factory, repository, PostAdReply.
            // DoubleCheck makes each one return a single instance for the life of this
            // subcomponent.
            this.provideRetrofitAdReplyDataSourceProvider = DoubleCheck.provider(AdReplyActivitiesModule_ProvideRetrofitAdReplyDataSourceFactory.create(adReplyActivitiesModuleParam, DaggerAppComponent.this.provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider));
            this.provideAdReplyDataSourceFactoryProvider = DoubleCheck.provider(AdReplyActivitiesModule_ProvideAdReplyDataSourceFactoryFactory.create(adReplyActivitiesModuleParam, provideRetrofitAdReplyDataSourceProvider));
            this.provideAdReplyRepositoryProvider = DoubleCheck.provider(AdReplyActivitiesModule_ProvideAdReplyRepositoryFactory.create(adReplyActivitiesModuleParam, provideAdReplyDataSourceFactoryProvider));
            // This one PostAdReply instance is what AdDetailFragment, AdReplyFragment and
            // AdRecommenderFragment all receive while they run under the same activity.
            this.providePostAdReplyProvider = DoubleCheck.provider(AdReplyActivitiesModule_ProvidePostAdReplyFactory.create(adReplyActivitiesModuleParam, provideAdReplyRepositoryProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider));
            // Not cached: every get() returns a new factory object. This costs little because the
            // factories hold no state.
            this.adDetailFragmentSubcomponentFactoryProvider = new Provider<AdDetailBinder_BindAdDetailFragment.AdDetailFragmentSubcomponent.Factory>() {
                @Override
                public AdDetailBinder_BindAdDetailFragment.AdDetailFragmentSubcomponent.Factory get() {
                    return new AdDetailFragmentSubcomponentFactory();
                }
            };
            this.adReplyFragmentSubcomponentFactoryProvider = new Provider<AdDetailBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory>() {
                @Override
                public AdDetailBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory get() {
                    return new ADB_BARD_AdReplyFragmentSubcomponentFactory();
                }
            };
            this.adRecommenderFragmentSubcomponentFactoryProvider = new Provider<AdDetailBinder_BindAdRecommenderFragment.AdRecommenderFragmentSubcomponent.Factory>() {
                @Override
                public AdDetailBinder_BindAdRecommenderFragment.AdRecommenderFragmentSubcomponent.Factory get() {
                    return new AdRecommenderFragmentSubcomponentFactory();
                }
            };
        }

        private AdDetailActivity injectAdDetailActivity(AdDetailActivity instance) {
            // The fragment injector hands out the fragment subcomponent factories built in
            // initialize.
            DIActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            // This Favorites is a different instance from the one AdDetailFragment receives,
            // because getFavorites() builds a new one on every call.
            AdDetailActivity_MembersInjector.injectFavorites(instance, getFavorites());
            return instance;
        }

        /**
         * Constructed with the application and then given a freshly built presenter. No instance
         * is reused.
         */
        private Favorites getFavorites() {
            return injectFavorites(Favorites_Factory.newInstance(application));
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private AddFavorites getAddFavorites() {
            return new AddFavorites(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private DeleteFavorite getDeleteFavorite() {
            return new DeleteFavorite(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private GetFavoriteList getGetFavoriteList() {
            return new GetFavoriteList(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private SyncFavorites getSyncFavorites() {
            return new SyncFavorites(provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private FirstSyncFavorites getFirstSyncFavorites() {
            return new FirstSyncFavorites(provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private VerifyChecksum getVerifyChecksum() {
            return new VerifyChecksum(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        /**
         * Same steps as FavoritesComponentImpl.injectFavorites, so Favorites built here and
         * Favorites injected through FavoritesComponent are wired alike.
         */
        private Favorites injectFavorites(Favorites instance) {
            Favorites_MembersInjector.injectPresenter(instance, getFavoritesPresenter());
            return instance;
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private FavoritesPresenter getFavoritesPresenter() {
            return new FavoritesPresenter(getAddFavorite(), getAddFavorites(), getDeleteFavorite(),
                    getGetFavoriteList(), getSyncFavorites(), getFirstSyncFavorites(),
                    getVerifyChecksum());
        }

        /**
         * Each create() gets a new fragment subcomponent. Only null is rejected.
         */
        private final class AdDetailFragmentSubcomponentFactory implements AdDetailBinder_BindAdDetailFragment.AdDetailFragmentSubcomponent.Factory {
            private AdDetailFragmentSubcomponentFactory() {}

            @Override
            public AdDetailBinder_BindAdDetailFragment.AdDetailFragmentSubcomponent create(AdDetailFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new AdDetailFragmentSubcomponentImpl(fragment);
            }
        }

        private final class ADB_BARD_AdReplyFragmentSubcomponentFactory implements AdDetailBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory {
            private ADB_BARD_AdReplyFragmentSubcomponentFactory() {}

            @Override
            public AdDetailBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent create(AdReplyFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ADB_BARD_AdReplyFragmentSubcomponentImpl(fragment);
            }
        }

        private final class AdRecommenderFragmentSubcomponentFactory implements AdDetailBinder_BindAdRecommenderFragment.AdRecommenderFragmentSubcomponent.Factory {
            private AdRecommenderFragmentSubcomponentFactory() {}

            @Override
            public AdDetailBinder_BindAdRecommenderFragment.AdRecommenderFragmentSubcomponent create(AdRecommenderFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new AdRecommenderFragmentSubcomponentImpl(fragment);
            }
        }

        private final class AdDetailFragmentSubcomponentImpl implements AdDetailBinder_BindAdDetailFragment.AdDetailFragmentSubcomponent {
            /**
             * The fragment argument is not kept. Everything injected comes from this activity
             * subcomponent or from the app component.
             */
            private AdDetailFragmentSubcomponentImpl(AdDetailFragment fragmentParam) {
            }

            @Override
            public void inject(AdDetailFragment fragment) {
                injectAdDetailFragment(fragment);
            }

            @SuppressWarnings("WeakerAccess")
            private AdDetailFragment injectAdDetailFragment(AdDetailFragment instance) {
                // The cached per-activity PostAdReply, shared with the reply dialog and the
                // recommender fragment.
                AdDetailFragment_MembersInjector.injectPostAdReply(instance, providePostAdReplyProvider.get());
                // The ViewModel factory comes from the app-level provider, not from this
                // activity's graph.
                AdDetailFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
                AdDetailFragment_MembersInjector.injectConfigRepository(instance, DaggerAppComponent.this.getConfigRepository());
                // Another new Favorites with its own presenter, separate from the activity's.
                AdDetailFragment_MembersInjector.injectFavorites(instance, getFavorites());
                return instance;
            }
        }

        private final class ADB_BARD_AdReplyFragmentSubcomponentImpl implements AdDetailBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent {
            private ADB_BARD_AdReplyFragmentSubcomponentImpl(AdReplyFragment fragmentParam) {
            }

            @Override
            public void inject(AdReplyFragment fragment) {
                injectAdReplyFragment(fragment);
            }

            @SuppressWarnings("WeakerAccess")
            private AdReplyFragment injectAdReplyFragment(AdReplyFragment instance) {
                // The reply dialog gets only PostAdReply, and it is the same instance the detail
                // fragment holds.
                AdReplyFragment_MembersInjector.injectPostAdReply(instance, providePostAdReplyProvider.get());
                return instance;
            }
        }

        private final class AdRecommenderFragmentSubcomponentImpl implements AdDetailBinder_BindAdRecommenderFragment.AdRecommenderFragmentSubcomponent {
            private AdRecommenderFragmentSubcomponentImpl(AdRecommenderFragment fragmentParam) {
            }

            @Override
            public void inject(AdRecommenderFragment fragment) {
                injectAdRecommenderFragment(fragment);
            }

            @SuppressWarnings("WeakerAccess")
            private AdRecommenderFragment injectAdRecommenderFragment(AdRecommenderFragment instance) {
                // The recommender gets the app-level ViewModel factory plus the shared
                // per-activity PostAdReply.
                AdRecommenderFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
                AdRecommenderFragment_MembersInjector.injectPostAdReply(instance, providePostAdReplyProvider.get());
                return instance;
            }
        }
    }
}
