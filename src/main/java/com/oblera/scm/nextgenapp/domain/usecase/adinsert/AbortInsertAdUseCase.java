/*
 * Wraps AdInsertRepository.cancelInsertAd as a SingleUseCase that yields a Boolean, forwarding
 * both executors to the base class.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;

import io.reactivex.Single;

public class AbortInsertAdUseCase extends SingleUseCase<Boolean, AbortInsertAdUseCase.Params> {

  private final AdInsertRepository adInsertRepository;

  public AbortInsertAdUseCase(PostExecutionThread postExecutionThread,
    ThreadExecutor threadExecutor, AdInsertRepository adInsertRepository) {
    super(postExecutionThread, threadExecutor);
    this.adInsertRepository = adInsertRepository;
  }

  /**
   * The params argument is never read, so every call issues the same cancel request to the
   * repository.
   */
  @Override public Single<Boolean> buildUseCaseObservable(Params params) {
    return adInsertRepository.cancelInsertAd();
  }

  public static class Params {
    private Params() {
    }

    /**
     * Returns a new Params with no fields, because the base class's build method takes a Params
     * argument.
     */
    public static Params empty() {
      return new Params();
    }
  }
}
