/*
 * Asks the ad-insert repository whether an ad draft exists and exposes the answer as a Single of
 * Boolean through the SingleUseCase base, which receives the two executors.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;

import io.reactivex.Single;

public class HasAdDraftUseCase
        extends SingleUseCase<Boolean, HasAdDraftUseCase.Params> {

    private final AdInsertRepository repository;

    public HasAdDraftUseCase(PostExecutionThread postExecutionThread,
                             ThreadExecutor threadExecutor,
                             AdInsertRepository repository) {
        super(postExecutionThread, threadExecutor);
        this.repository = repository;
    }

    /**
     * The params argument is never read, so the result depends only on the repository.
     */
    @Override
    public Single<Boolean> buildUseCaseObservable(Params params) {
        return this.repository.hasAdDraft();
    }

    /**
     * Holds no data; the private constructor leaves empty() as the only way to get an instance
     * outside this class.
     */
    public static class Params {

        private Params() {
        }

        public static Params empty() {
            return new Params();
        }
    }
}
