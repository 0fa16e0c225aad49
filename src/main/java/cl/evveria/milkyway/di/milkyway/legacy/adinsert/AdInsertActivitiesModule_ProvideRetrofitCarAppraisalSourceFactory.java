/*
 * Supplies a CarAppraisalDataSource through the module's provideRetrofitCarAppraisalSource, which
 * takes no arguments. get(), the static create and the static proxy differ only in whether the
 * module is held by a factory object or passed in. A null source from the module is rejected with
 * a NullPointerException on both call paths.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.CarAppraisalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdInsertActivitiesModule_ProvideRetrofitCarAppraisalSourceFactory implements Factory<CarAppraisalDataSource> {
  private final AdInsertActivitiesModule module;

  public AdInsertActivitiesModule_ProvideRetrofitCarAppraisalSourceFactory(AdInsertActivitiesModule module) {
    this.module = module;
  }

  @Override
  public CarAppraisalDataSource get() {
    // The module is called again on each get(); this class keeps no reference to any earlier
    // source it returned.
    return Preconditions.checkNotNull(
        module.provideRetrofitCarAppraisalSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdInsertActivitiesModule_ProvideRetrofitCarAppraisalSourceFactory create(AdInsertActivitiesModule module) {
    return new AdInsertActivitiesModule_ProvideRetrofitCarAppraisalSourceFactory(module);
  }

  /** Proxies {@link AdInsertActivitiesModule#provideRetrofitCarAppraisalSource()}. */
  public static CarAppraisalDataSource provideRetrofitCarAppraisalSource(AdInsertActivitiesModule instance) {
    // The only input is the module instance, which is not itself null-checked before use.
    return Preconditions.checkNotNull(
        instance.provideRetrofitCarAppraisalSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
