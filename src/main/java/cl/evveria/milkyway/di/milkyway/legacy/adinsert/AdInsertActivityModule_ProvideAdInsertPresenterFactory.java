/*
 * Supplies the AdInsertPresenter by passing seven use cases to the module's
 * provideAdInsertPresenter: insert, abort insert, store draft, delete draft, has draft, restore
 * draft and car appraisal. Each use case is held as a Provider and resolved in that order whenever
 * get() runs, so every call re-queries all seven. The static create only stores the Providers. The
 * static proxy accepts already resolved use cases in the same positions. A null presenter from the
 * module throws NullPointerException on both paths.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortInsertAdUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.DeleteAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.GetCarAppraisalUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.HasAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.InsertAdUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.RestoreAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.StoreAdDraftUseCase;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All seven Provider fields are final and set once in the constructor, so one factory always
 * resolves through the same Providers.
 */
public final class AdInsertActivityModule_ProvideAdInsertPresenterFactory implements Factory<AdInsertPresenter> {
  private final AdInsertActivityModule module;

  /**
   * Provider of InsertAdUseCase, the module's first argument.
   */
  private final Provider<InsertAdUseCase> insetAdProvider;

  private final Provider<AbortInsertAdUseCase> abortInsertAdProvider;

  private final Provider<StoreAdDraftUseCase> saveDraftAdProvider;

  private final Provider<DeleteAdDraftUseCase> deleteDraftAdProvider;

  private final Provider<HasAdDraftUseCase> hasDraftAdProvider;

  private final Provider<RestoreAdDraftUseCase> restoreDraftAdProvider;

  /**
   * Provider of GetCarAppraisalUseCase, the module's seventh and last argument.
   */
  private final Provider<GetCarAppraisalUseCase> carAppraisalUseCaseProvider;

  public AdInsertActivityModule_ProvideAdInsertPresenterFactory(
      AdInsertActivityModule module,
      Provider<InsertAdUseCase> insetAdProvider,
      Provider<AbortInsertAdUseCase> abortInsertAdProvider,
      Provider<StoreAdDraftUseCase> saveDraftAdProvider,
      Provider<DeleteAdDraftUseCase> deleteDraftAdProvider,
      Provider<HasAdDraftUseCase> hasDraftAdProvider,
      Provider<RestoreAdDraftUseCase> restoreDraftAdProvider,
      Provider<GetCarAppraisalUseCase> carAppraisalUseCaseProvider) {
    this.module = module;
    this.insetAdProvider = insetAdProvider;
    this.abortInsertAdProvider = abortInsertAdProvider;
    this.saveDraftAdProvider = saveDraftAdProvider;
    this.deleteDraftAdProvider = deleteDraftAdProvider;
    this.hasDraftAdProvider = hasDraftAdProvider;
    this.restoreDraftAdProvider = restoreDraftAdProvider;
    this.carAppraisalUseCaseProvider = carAppraisalUseCaseProvider;
  }

  @Override
  public AdInsertPresenter get() {
    // Arguments are evaluated left to right. For example, if the fourth Provider,
    // deleteDraftAdProvider, throws, the insert, abort and store-draft use cases have already been
    // resolved, while the has-draft, restore and car appraisal Providers are never asked. Because
    // the seven parameter types are distinct, a change in the module's parameter order breaks
    // compilation rather than passing the wrong use case.
    return Preconditions.checkNotNull(
        module.provideAdInsertPresenter(
            insetAdProvider.get(),
            abortInsertAdProvider.get(),
            saveDraftAdProvider.get(),
            deleteDraftAdProvider.get(),
            hasDraftAdProvider.get(),
            restoreDraftAdProvider.get(),
            carAppraisalUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Constructs the factory with no lookups; the Providers are first used in get().
   */
  public static AdInsertActivityModule_ProvideAdInsertPresenterFactory
      create(
          AdInsertActivityModule module,
          Provider<InsertAdUseCase> insetAdProvider,
          Provider<AbortInsertAdUseCase> abortInsertAdProvider,
          Provider<StoreAdDraftUseCase> saveDraftAdProvider,
          Provider<DeleteAdDraftUseCase> deleteDraftAdProvider,
          Provider<HasAdDraftUseCase> hasDraftAdProvider,
          Provider<RestoreAdDraftUseCase> restoreDraftAdProvider,
          Provider<GetCarAppraisalUseCase> carAppraisalUseCaseProvider) {
    return new AdInsertActivityModule_ProvideAdInsertPresenterFactory(module, insetAdProvider, abortInsertAdProvider, saveDraftAdProvider, deleteDraftAdProvider, hasDraftAdProvider, restoreDraftAdProvider, carAppraisalUseCaseProvider);
  }

  /** Proxies {@link AdInsertActivityModule#provideAdInsertPresenter(InsertAdUseCase, AbortInsertAdUseCase, StoreAdDraftUseCase, DeleteAdDraftUseCase, HasAdDraftUseCase, RestoreAdDraftUseCase, GetCarAppraisalUseCase)}. */
  public static AdInsertPresenter provideAdInsertPresenter(AdInsertActivityModule instance, InsertAdUseCase iauc, AbortInsertAdUseCase aiauc, StoreAdDraftUseCase saduc, DeleteAdDraftUseCase daduc, HasAdDraftUseCase haduc, RestoreAdDraftUseCase raduc, GetCarAppraisalUseCase gcauc) {
    // Arguments keep positional order: iauc is the InsertAdUseCase in first place, and gcauc is
    // the GetCarAppraisalUseCase in seventh. None of them is null-checked here; only the returned
    // presenter is.
    return Preconditions.checkNotNull(
        instance.provideAdInsertPresenter(iauc, aiauc, saduc, daduc, haduc, raduc, gcauc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
