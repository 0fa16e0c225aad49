/*
 * Submits an ad through the ad-insert repository and exposes the reply model as a Single via the
 * SingleUseCase base, which receives both executors.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;
import com.oblera.scm.nextgenapp.domain.repository.insert.Params;
import com.oblera.scm.nextgenapp.models.InsertAdReplyApiModel;

import io.reactivex.Single;

public class InsertAdUseCase
        extends SingleUseCase<InsertAdReplyApiModel, Params> {

    private final AdInsertRepository repository;

    public InsertAdUseCase(PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor, AdInsertRepository repository) {
        super(postExecutionThread, threadExecutor);
        this.repository = repository;
    }

    /**
     * The shared Params type from the repository package is passed on unchanged, so its contents
     * are whatever the caller built; nothing is checked here.
     */
    @Override
    public Single<InsertAdReplyApiModel> buildUseCaseObservable(Params params) {
        return this.repository.insertAd(params);
    }
}
