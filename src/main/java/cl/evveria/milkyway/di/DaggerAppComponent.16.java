package cl.evveria.milkyway.di;
import cl.evveria.core.navigation.home.HomeNavigationViewModel;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityModule;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModule;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule;
import com.oblera.scm.nextgenapp.di.products.ProductMapperActivitiesModule;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersPresenter;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesPresenter;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivityPresenter;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertPresenter;
import com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImageAdapter;
import com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesOldFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesOldFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertActivity;
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingFragment;
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingPresenter;
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment;
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Activity-level subcomponent for AdInsertActivity. The fragment subcomponents below are inner
     * classes, so they read the presenter providers held in these fields rather than keeping their
     * own.
     */
    private final class AIAB_BAIA_AdInsertActivitySubcomponentImpl
            implements AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent {
        /**
         * Every presenter a fragment receives comes from one of these providers through get() at
         * the moment that fragment is injected.
         */
        private Provider<AdImagesPresenter> provideAdImagesPresenterProvider;

        /**
         * This is the oldImages AdImagesPresenter, a different type from the one above, used only
         * by AdImagesOldFragment.
         */
        private Provider<com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesPresenter> provideOldAdImagesPresenterProvider;

        private Provider<AdInsertPresenter> provideAdInsertPresenterProvider;

        private Provider<HomeNavigationViewModel> provideHomeNavigationViewModelProvider;

        private Provider<UpSellingPresenter> provideUpSellingPresenterProvider;

        private Provider<FiltersPresenter> provideFiltersPresenterProvider;

        @Override
        public void inject(final AdInsertActivity activity) {
            injectAdInsertActivity(activity);
        }

        /**
         * Returns the same instance it was given, after setting the presenter and then the
         * fragment injector.
         */
        private AdInsertActivity injectAdInsertActivity(final AdInsertActivity instance) {
            // A new AdInsertActivityPresenter is built on every call, so injecting the activity
            // twice replaces its presenter rather than sharing one.
            com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity_MembersInjector
                    .injectPresenter(instance, new AdInsertActivityPresenter());
            // Fragments hosted by this activity are injected through this dispatcher, which is how
            // they reach the fragment factories of this subcomponent.
            com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity_MembersInjector
                    .injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }

        private final class AdInsertFragmentSubcomponentFactory
                implements AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory {
            @Override
            public AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent create(
                    final AdInsertFragment instance) {
                // A null fragment fails here with a NullPointerException, before any subcomponent
                // is built.
                Preconditions.checkNotNull(instance);
                return new AdInsertFragmentSubcomponentImpl(instance);
            }
        }

        private final class NB_BNF_NavigationFragmentSubcomponentFactory
                implements NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory {
            @Override
            public NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent create(
                    final NavigationFragment instance) {
                Preconditions.checkNotNull(instance);
                return new NB_BNF_NavigationFragmentSubcomponentImpl(instance);
            }
        }

        private final class FiltersFragmentSubcomponentFactory
                implements AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory {
            @Override
            public AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent create(final FiltersFragment instance) {
                Preconditions.checkNotNull(instance);
                return new FiltersFragmentSubcomponentImpl(instance);
            }
        }

        private final class UpSellingFragmentSubcomponentFactory
                implements AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory {
            @Override
            public AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent create(
                    final UpSellingFragment instance) {
                Preconditions.checkNotNull(instance);
                return new UpSellingFragmentSubcomponentImpl(instance);
            }
        }

        private final class AdImagesOldFragmentSubcomponentFactory
                implements AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory {
            @Override
            public AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent create(
                    final AdImagesOldFragment instance) {
                Preconditions.checkNotNull(instance);
                return new AdImagesOldFragmentSubcomponentImpl(instance);
            }
        }

        private final class NB_BNF_NavigationFragmentSubcomponentImpl
                implements NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent {
            /**
             * The fragment is not kept. The same instance is passed again to inject, which does
             * the actual field setting.
             */
            private NB_BNF_NavigationFragmentSubcomponentImpl(final NavigationFragment fragment) {
            }

            @Override
            public void inject(final NavigationFragment fragment) {
                injectNavigationFragment(fragment);
            }

            private NavigationFragment injectNavigationFragment(final NavigationFragment instance) {
                // The view model is fetched only when the fragment is injected, not when its
                // subcomponent is created.
                NavigationFragment_MembersInjector.injectNavigationViewModel(instance,
                        provideHomeNavigationViewModelProvider.get());
                return instance;
            }
        }

        private final class AdImagesFragmentSubcomponentFactory
                implements AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory {
            @Override
            public AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent create(
                    final AdImagesFragment instance) {
                Preconditions.checkNotNull(instance);
                return new AdImagesFragmentSubcomponentImpl(instance);
            }
        }

        private final class FiltersFragmentSubcomponentImpl
                implements AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent {
            /**
             * As with the other fragment subcomponents, the constructor argument is ignored and
             * nothing is held per fragment.
             */
            private FiltersFragmentSubcomponentImpl(final FiltersFragment fragment) {
            }

            @Override
            public void inject(final FiltersFragment fragment) {
                injectFiltersFragment(fragment);
            }

            private FiltersFragment injectFiltersFragment(final FiltersFragment instance) {
                FiltersFragment_MembersInjector.injectPresenter(instance, provideFiltersPresenterProvider.get());
                return instance;
            }
        }

        private final class AdImagesOldFragmentSubcomponentImpl
                implements AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent {
            private AdImagesOldFragmentSubcomponentImpl(final AdImagesOldFragment fragment) {
            }

            @Override
            public void inject(final AdImagesOldFragment fragment) {
                injectAdImagesOldFragment(fragment);
            }

            private AdImagesOldFragment injectAdImagesOldFragment(final AdImagesOldFragment instance) {
                // A fresh AdImageAdapter is created for each injection and is set before the
                // presenter.
                AdImagesOldFragment_MembersInjector.injectAdImageAdapter(instance, new AdImageAdapter());
                AdImagesOldFragment_MembersInjector.injectPresenter(instance, provideOldAdImagesPresenterProvider.get());
                return instance;
            }
        }

        private final class AdInsertFragmentSubcomponentImpl
                implements AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent {
            private AdInsertFragmentSubcomponentImpl(final AdInsertFragment fragment) {
            }

            @Override
            public void inject(final AdInsertFragment fragment) {
                injectAdInsertFragment(fragment);
            }

            /**
             * Sets the presenter first and then the config repository. Both are taken from the
             * enclosing activity subcomponent.
             */
            private AdInsertFragment injectAdInsertFragment(final AdInsertFragment instance) {
                AdInsertFragment_MembersInjector
                        .injectPresenter(instance, provideAdInsertPresenterProvider.get());
                AdInsertFragment_MembersInjector
                        .injectConfigRepository(instance, getConfigRepository());
                return instance;
            }
        }

        private final class UpSellingFragmentSubcomponentImpl
                implements AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent {
            private UpSellingFragmentSubcomponentImpl(final UpSellingFragment fragment) {
            }

            @Override
            public void inject(final UpSellingFragment fragment) {
                injectUpSellingFragment(fragment);
            }

            private UpSellingFragment injectUpSellingFragment(final UpSellingFragment instance) {
                UpSellingFragment_MembersInjector
                        .injectPresenter(instance, provideUpSellingPresenterProvider.get());
                return instance;
            }
        }

        private final class AdImagesFragmentSubcomponentImpl
                implements AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent {
            private AdImagesFragmentSubcomponentImpl(final AdImagesFragment fragment) {
            }

            @Override
            public void inject(final AdImagesFragment fragment) {
                injectAdImagesFragment(fragment);
            }

            private AdImagesFragment injectAdImagesFragment(final AdImagesFragment instance) {
                AdImagesFragment_MembersInjector
                        .injectPresenter(instance, provideAdImagesPresenterProvider.get());
                return instance;
            }
        }
    }

    /**
     * Builds one activity subcomponent per AdInsertActivity instance passed to create.
     */
    private final class AIAB_BAIA_AdInsertActivitySubcomponentFactory
            implements AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory {
        @Override
        public AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent create(
                final AdInsertActivity instance) {
            // Rejects a null activity before any module is instantiated.
            Preconditions.checkNotNull(instance);
            // Every create call gets its own new module instances, so no module state is carried
            // over from one activity to the next. The activity itself is passed last.
            return new AIAB_BAIA_AdInsertActivitySubcomponentImpl(new AdInsertActivityModule(),
                    new AdInsertActivitiesModule(), new ProductMapperActivitiesModule(),
                    new NewFiltersActivitiesModule(), new NavigationModule(), instance);
        }
    }

    /**
     * Subcomponent for PostInsertActivity. It exposes its fragment factory only through a provider
     * field.
     */
    private final class PostInsertActivitySubcomponentImpl
            implements AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent {
        /**
         * The fragment subcomponent factory is reached through this provider instead of being
         * built directly.
         */
        private Provider<PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent.Factory> postInsertFragmentSubcomponentFactoryProvider;

        private PostInsertActivitySubcomponentImpl(final PostInsertActivity activity) {
            // The activity is handed to initialize during construction, so the subcomponent is
            // already set up by the time the constructor returns.
            initialize(activity);
        }
    }

}
