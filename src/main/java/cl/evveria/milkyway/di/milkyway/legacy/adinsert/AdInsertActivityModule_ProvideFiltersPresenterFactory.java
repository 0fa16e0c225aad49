/*
 * Supplies a FiltersPresenter to Dagger's object graph by handing two use cases to
 * AdInsertActivityModule.provideFiltersPresenter. Each get() call pulls a value from both use-case
 * providers and passes them through the static provideFiltersPresenter, which refuses a null
 * result. The static create and provideFiltersPresenter methods let wiring code build the factory,
 * or get a presenter from plain values, without holding an instance.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersCarBrandUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersUseCase;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdInsertActivityModule_ProvideFiltersPresenterFactory implements Factory<FiltersPresenter> {
  private final AdInsertActivityModule module;

  private final Provider<GetFiltersCarBrandUseCase> filtersCarBrandProvider;

  private final Provider<GetFiltersUseCase> filtersProvider;

  public AdInsertActivityModule_ProvideFiltersPresenterFactory(AdInsertActivityModule module,
      Provider<GetFiltersCarBrandUseCase> filtersCarBrandProvider,
      Provider<GetFiltersUseCase> filtersProvider) {
    this.module = module;
    this.filtersCarBrandProvider = filtersCarBrandProvider;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public FiltersPresenter get() {
    // Both providers are asked on every call, car brand first because Java evaluates arguments
    // left to right; whether the use cases are shared depends on those providers' scopes.
    return provideFiltersPresenter(module, filtersCarBrandProvider.get(), filtersProvider.get());
  }

  public static AdInsertActivityModule_ProvideFiltersPresenterFactory create(
      AdInsertActivityModule module, Provider<GetFiltersCarBrandUseCase> filtersCarBrandProvider,
      Provider<GetFiltersUseCase> filtersProvider) {
    return new AdInsertActivityModule_ProvideFiltersPresenterFactory(module,
        filtersCarBrandProvider, filtersProvider);
  }

  public static FiltersPresenter provideFiltersPresenter(AdInsertActivityModule instance,
      GetFiltersCarBrandUseCase filtersCarBrandUseCase, GetFiltersUseCase filtersUseCase) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so a null presenter never reaches an injection site.
    return Preconditions.checkNotNull(
        instance.provideFiltersPresenter(filtersCarBrandUseCase, filtersUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
