/*
 * Supplies an AdImagesPresenter by giving the module two image use cases: an AdInsertImageUseCase
 * and an AbortAdInsertImageUseCase. Both are resolved from their Providers on every get() call.
 * The static create stores the Providers without resolving them. The static proxy calls the module
 * with instances the caller already holds. A null presenter is turned into a NullPointerException
 * on both paths.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortAdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdInsertActivityModule_ProvideAdImagesPresenterFactory implements Factory<AdImagesPresenter> {
  private final AdInsertActivityModule module;

  /**
   * Provider of the AdInsertImageUseCase, passed to the module first.
   */
  private final Provider<AdInsertImageUseCase> uploadImageProvider;

  /**
   * Provider of the AbortAdInsertImageUseCase, passed to the module second.
   */
  private final Provider<AbortAdInsertImageUseCase> removeImageProvider;

  public AdInsertActivityModule_ProvideAdImagesPresenterFactory(
      AdInsertActivityModule module,
      Provider<AdInsertImageUseCase> uploadImageProvider,
      Provider<AbortAdInsertImageUseCase> removeImageProvider) {
    this.module = module;
    this.uploadImageProvider = uploadImageProvider;
    this.removeImageProvider = removeImageProvider;
  }

  @Override
  public AdImagesPresenter get() {
    // The AdInsertImageUseCase is resolved before the abort use case; an exception from the first
    // stops the second lookup and the module call.
    return Preconditions.checkNotNull(
        module.provideAdImagesPresenter(
            uploadImageProvider.get(), removeImageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdInsertActivityModule_ProvideAdImagesPresenterFactory
      create(
          AdInsertActivityModule module,
          Provider<AdInsertImageUseCase> uploadImageProvider,
          Provider<AbortAdInsertImageUseCase> removeImageProvider) {
    return new AdInsertActivityModule_ProvideAdImagesPresenterFactory(module, uploadImageProvider, removeImageProvider);
  }

  /** Proxies {@link AdInsertActivityModule#provideAdImagesPresenter(AdInsertImageUseCase, AbortAdInsertImageUseCase)}. */
  public static AdImagesPresenter provideAdImagesPresenter(AdInsertActivityModule instance, AdInsertImageUseCase aiiuc, AbortAdInsertImageUseCase aaiiuc) {
    // aiiuc and aaiiuc go to the module in that position order; their types differ, so swapping
    // them does not compile.
    return Preconditions.checkNotNull(
        instance.provideAdImagesPresenter(aiiuc, aaiiuc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
