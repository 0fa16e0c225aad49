/*
 * Saves an ad draft by passing the caller's Params to the ad-insert repository and exposes its
 * Boolean reply as a Single through the SingleUseCase base.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;
import com.oblera.scm.nextgenapp.domain.repository.insert.Params;

import io.reactivex.Single;

public class StoreAdDraftUseCase
        extends SingleUseCase<Boolean, Params> {

    private final AdInsertRepository repository;

    public StoreAdDraftUseCase(PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor, AdInsertRepository repository) {
        super(postExecutionThread, threadExecutor);
        this.repository = repository;
    }

    /**
     * Uses the same shared Params type as InsertAdUseCase rather than a nested one, and forwards
     * it untouched.
     */
    @Override
    public Single<Boolean> buildUseCaseObservable(Params params) {
        return this.repository.storeAdDraft(params);
    }
}
