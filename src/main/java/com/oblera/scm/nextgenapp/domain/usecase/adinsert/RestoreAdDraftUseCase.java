/*
 * Loads the saved ad draft from the ad-insert repository and exposes it as a Single of AdDraft, a
 * type from the local data source package, through the SingleUseCase base.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdDraft;
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;

import io.reactivex.Single;

public class RestoreAdDraftUseCase
        extends SingleUseCase<AdDraft, RestoreAdDraftUseCase.Params> {

    private final AdInsertRepository repository;

    public RestoreAdDraftUseCase(PostExecutionThread postExecutionThread,
                          ThreadExecutor threadExecutor,
                          AdInsertRepository repository) {
        super(postExecutionThread, threadExecutor);
        this.repository = repository;
    }

    /**
     * Params is ignored because the repository call takes no arguments.
     */
    @Override
    public Single<AdDraft> buildUseCaseObservable(Params params) {
        return this.repository.restoreAdDraft();
    }

    /**
     * Carries nothing; with a private constructor, empty() is the only way callers can get an
     * instance.
     */
    public static class Params {

        private Params() {
        }

        public static Params empty() {
            return new Params();
        }
    }
}
