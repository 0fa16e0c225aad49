/*
 * Retrieves the ads of one account as an Observable of MyAdsApiModel by passing the account id
 * from Params to the ads repository. Callers create Params through forUser. The use case reads its
 * private field directly, which Java permits because Params is nested in this class.
 */
package com.oblera.scm.nextgenapp.domain.usecase.myads;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.UseCase;
import com.oblera.scm.nextgenapp.domain.model.ad.MyAdsApiModel;
import com.oblera.scm.nextgenapp.domain.repository.MyAdsRepository;

import io.reactivex.Observable;

public class GetMyAdsUseCase extends UseCase<MyAdsApiModel, GetMyAdsUseCase.Params> {

    private final MyAdsRepository myAdsRepository;

    public GetMyAdsUseCase(ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread,
                           MyAdsRepository myAdsRepository) {
        super(threadExecutor, postExecutionThread);
        this.myAdsRepository = myAdsRepository;
    }

    /**
     * A null params throws NullPointerException here. The accountId itself is not checked, so a
     * null id is passed on to the repository.
     */
    @Override
    public Observable<MyAdsApiModel> buildUseCaseObservable(Params params) {
        return myAdsRepository.getMyAds(params.accountId);
    }

    public static class Params {
        private final String accountId;

        private Params(String accountId) {
            this.accountId = accountId;
        }

        public static Params forUser(String accountId){
            return new Params(accountId);
        }
    }
}
