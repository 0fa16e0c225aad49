/*
 * Wraps the module's notification-center binding as a Dagger Factory: get() obtains a
 * NotificationCenterDataRepository from its provider and forwards it, with the held
 * RepositoryModule, to the static provideNotificationCenterRepository$NextgenAndroidApp_release,
 * which calls the module method of the same name and rejects null. The dollar-suffixed name must
 * match the module's method exactly, because the static method calls it by that name.
 */
package com.oblera.scm.nextgenapp.di.repository;

import com.oblera.scm.nextgenapp.data.repository.notificationcenter.NotificationCenterDataRepository;
import com.oblera.scm.nextgenapp.domain.repository.notificationcenter.NotificationCenterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideNotificationCenterRepository$NextgenAndroidApp_releaseFactory implements Factory<NotificationCenterRepository> {
  private final RepositoryModule module;

  private final Provider<NotificationCenterDataRepository> notificationCenterDataRepositoryProvider;

  public RepositoryModule_ProvideNotificationCenterRepository$NextgenAndroidApp_releaseFactory(
      RepositoryModule module,
      Provider<NotificationCenterDataRepository> notificationCenterDataRepositoryProvider) {
    this.module = module;
    this.notificationCenterDataRepositoryProvider = notificationCenterDataRepositoryProvider;
  }

  /**
   * Nothing is cached: each call fetches the dependency from the provider again and invokes the
   * module again.
   */
  @Override
  public NotificationCenterRepository get() {
    return provideNotificationCenterRepository$NextgenAndroidApp_release(module,
        notificationCenterDataRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideNotificationCenterRepository$NextgenAndroidApp_releaseFactory create(
      RepositoryModule module,
      Provider<NotificationCenterDataRepository> notificationCenterDataRepositoryProvider) {
    return new RepositoryModule_ProvideNotificationCenterRepository$NextgenAndroidApp_releaseFactory(
        module, notificationCenterDataRepositoryProvider);
  }

  public static NotificationCenterRepository provideNotificationCenterRepository$NextgenAndroidApp_release(
      RepositoryModule instance,
      NotificationCenterDataRepository notificationCenterDataRepository) {
    // A null from the module triggers a NullPointerException with this message rather than a null
    // injection.
    return Preconditions.checkNotNull(
        instance.provideNotificationCenterRepository$NextgenAndroidApp_release(notificationCenterDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
