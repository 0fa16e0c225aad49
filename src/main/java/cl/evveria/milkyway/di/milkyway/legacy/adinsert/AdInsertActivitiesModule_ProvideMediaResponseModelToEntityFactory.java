/*
 * Supplies a MediaResponseModelToEntity mapper by calling the module's no-argument
 * provideMediaResponseModelToEntity. With no Providers to resolve, get() depends only on the
 * module instance held from construction. The static create and the static proxy give the same
 * result with or without a factory object. Both reject a null mapper with a NullPointerException.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.data.mapper.MediaResponseModelToEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdInsertActivitiesModule_ProvideMediaResponseModelToEntityFactory implements Factory<MediaResponseModelToEntity> {
  private final AdInsertActivitiesModule module;

  public AdInsertActivitiesModule_ProvideMediaResponseModelToEntityFactory(AdInsertActivitiesModule module) {
    this.module = module;
  }

  @Override
  public MediaResponseModelToEntity get() {
    // Each call re-invokes the module method, so whether callers share one mapper depends on that
    // method or on any scoping applied around this factory.
    return Preconditions.checkNotNull(
        module.provideMediaResponseModelToEntity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdInsertActivitiesModule_ProvideMediaResponseModelToEntityFactory create(AdInsertActivitiesModule module) {
    return new AdInsertActivitiesModule_ProvideMediaResponseModelToEntityFactory(module);
  }

  /** Proxies {@link AdInsertActivitiesModule#provideMediaResponseModelToEntity()}. */
  public static MediaResponseModelToEntity provideMediaResponseModelToEntity(AdInsertActivitiesModule instance) {
    // Same check as get(), applied to an explicitly passed module instance.
    return Preconditions.checkNotNull(
        instance.provideMediaResponseModelToEntity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
