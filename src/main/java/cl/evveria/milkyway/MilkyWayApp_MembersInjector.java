/*
 * Dagger members injector that fills the activityInjector and configRepository fields of a
 * MilkyWayApp. injectMembers takes a value from each Provider, in that order, and assigns it
 * through the static helpers, which callers can also use directly.
 */
package cl.evveria.milkyway;

import android.app.Activity;

import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MilkyWayApp_MembersInjector implements MembersInjector<MilkyWayApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public MilkyWayApp_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider, Provider<ConfigRepository> configRepositoryProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public void injectMembers(MilkyWayApp instance) {
    // Each get runs the Provider; its binding decides whether the object is new or cached.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  public static void injectActivityInjector(MilkyWayApp instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    // Writes the field directly, so MilkyWayApp must keep it non-private.
    instance.activityInjector = activityInjector;
  }

  public static void injectConfigRepository(MilkyWayApp instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
