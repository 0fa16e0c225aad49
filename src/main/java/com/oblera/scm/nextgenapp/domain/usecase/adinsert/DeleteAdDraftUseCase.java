/*
 * Deletes the saved ad draft by returning AdInsertRepository.deleteAdDraft as a Single of Boolean,
 * with both executors forwarded to SingleUseCase.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;

import io.reactivex.Single;

public class DeleteAdDraftUseCase extends SingleUseCase<Boolean, DeleteAdDraftUseCase.Params> {

  private final AdInsertRepository repository;

  public DeleteAdDraftUseCase(PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor, AdInsertRepository repository) {
    super(postExecutionThread, threadExecutor);
    this.repository = repository;
  }

  /**
   * Params is not read, so the same deletion request runs on every call.
   */
  @Override public Single<Boolean> buildUseCaseObservable(Params params) {
    return repository.deleteAdDraft();
  }

  public static class Params {
    private Params() {
    }

    /**
     * Returns a Params with no fields, since the build method's signature requires one.
     */
    public static Params empty() {
      return new Params();
    }
  }
}
