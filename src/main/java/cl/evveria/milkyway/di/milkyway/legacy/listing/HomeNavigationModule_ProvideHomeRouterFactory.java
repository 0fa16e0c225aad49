/*
 * Produces a Router for home navigation by handing the RemoteListActivity from its provider to
 * HomeNavigationModule.provideHomeRouter. Router is also the input type of
 * HomeNavigationModule_ProvideHomeNavigationViewModelFactoryFactory, so this factory can sit at
 * the start of the chain of activity, router, view model factory and view model.
 */
package cl.evveria.milkyway.di.milkyway.legacy.listing;

import cl.evveria.core.navigation.Router;

import com.oblera.scm.nextgenapp.activities.RemoteListActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeNavigationModule_ProvideHomeRouterFactory implements Factory<Router> {
  private final HomeNavigationModule module;

  private final Provider<RemoteListActivity> remoteListActivityProvider;

  public HomeNavigationModule_ProvideHomeRouterFactory(HomeNavigationModule module,
      Provider<RemoteListActivity> remoteListActivityProvider) {
    this.module = module;
    this.remoteListActivityProvider = remoteListActivityProvider;
  }

  @Override
  public Router get() {
    return provideHomeRouter(module, remoteListActivityProvider.get());
  }

  public static HomeNavigationModule_ProvideHomeRouterFactory create(HomeNavigationModule module,
      Provider<RemoteListActivity> remoteListActivityProvider) {
    return new HomeNavigationModule_ProvideHomeRouterFactory(module, remoteListActivityProvider);
  }

  public static Router provideHomeRouter(HomeNavigationModule instance,
      RemoteListActivity remoteListActivity) {
    // Throws a NullPointerException with this message if the module returns null, rather than
    // injecting a null Router.
    return Preconditions.checkNotNull(instance.provideHomeRouter(remoteListActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
