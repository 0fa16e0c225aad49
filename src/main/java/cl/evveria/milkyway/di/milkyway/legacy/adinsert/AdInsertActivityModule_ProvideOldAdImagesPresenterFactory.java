/*
 * Supplies an AdImagesPresenter by passing an AdInsertImageUseCase, read from its provider on each
 * get() call, to AdInsertActivityModule.provideOldAdImagesPresenter. The module instance is fixed
 * at construction, and only the use case is looked up per request.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase;
import com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdInsertActivityModule_ProvideOldAdImagesPresenterFactory implements Factory<AdImagesPresenter> {
  private final AdInsertActivityModule module;

  private final Provider<AdInsertImageUseCase> adInsertImageProvider;

  public AdInsertActivityModule_ProvideOldAdImagesPresenterFactory(AdInsertActivityModule module,
      Provider<AdInsertImageUseCase> adInsertImageProvider) {
    this.module = module;
    this.adInsertImageProvider = adInsertImageProvider;
  }

  @Override
  public AdImagesPresenter get() {
    return provideOldAdImagesPresenter(module, adInsertImageProvider.get());
  }

  public static AdInsertActivityModule_ProvideOldAdImagesPresenterFactory create(
      AdInsertActivityModule module, Provider<AdInsertImageUseCase> adInsertImageProvider) {
    return new AdInsertActivityModule_ProvideOldAdImagesPresenterFactory(module, adInsertImageProvider);
  }

  public static AdImagesPresenter provideOldAdImagesPresenter(AdInsertActivityModule instance,
      AdInsertImageUseCase adInsertImageUseCase) {
    // A null from the module method makes checkNotNull throw with the message below instead of
    // returning, so callers never receive a null presenter.
    return Preconditions.checkNotNull(instance.provideOldAdImagesPresenter(adInsertImageUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
