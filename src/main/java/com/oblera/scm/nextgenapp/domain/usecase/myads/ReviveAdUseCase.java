/*
 * Asks the ads repository to revive one ad, identified by an account id and an ad id carried in
 * Params, and emits the repository's EmptyResponseApiModel result as an Observable.
 */
package com.oblera.scm.nextgenapp.domain.usecase.myads;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.UseCase;
import com.oblera.scm.nextgenapp.domain.repository.MyAdsRepository;
import com.oblera.scm.nextgenapp.models.EmptyResponseApiModel;

import io.reactivex.Observable;

public class ReviveAdUseCase extends UseCase<EmptyResponseApiModel, ReviveAdUseCase.Params> {

    private final MyAdsRepository myAdsRepository;

    public ReviveAdUseCase(ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread,
                           MyAdsRepository myAdsRepository) {
        super(threadExecutor, postExecutionThread);
        this.myAdsRepository = myAdsRepository;
    }

    /**
     * Arguments go to reviveAd as account id then ad id. Since both are Strings, swapping the
     * Params.use arguments would swap them here with no compile error.
     */
    @Override
    public Observable<EmptyResponseApiModel> buildUseCaseObservable(Params params) {
        return myAdsRepository.reviveAd(params.accountId, params.adId);
    }


    public static class Params {
        private final String accountId;
        private final String adId;

        private Params(String accountId, String adId) {
            this.accountId = accountId;
            this.adId = adId;
        }

        /**
         * Neither id is validated. A null params passed to buildUseCaseObservable fails with
         * NullPointerException when its fields are read.
         */
        public static Params use(String accountId, String adId) {
            return new Params(accountId, adId);
        }

    }
}
