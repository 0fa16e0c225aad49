/*
 * Exposes the repository's recommender lookup as a single-result use case keyed by a list id. The
 * executor and post-execution thread pass through unchanged to SingleUseCase.
 */
package com.oblera.scm.nextgenapp.domain.usecase.addetail

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase
import com.oblera.scm.nextgenapp.domain.model.addetail.AdRecommenderModel
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository

import io.reactivex.Single

open class GetAdRecommender(private val adDetailRepository: AdDetailRepository, thread: PostExecutionThread, executor: ThreadExecutor) :
        SingleUseCase<AdRecommenderModel, GetAdRecommender.Params>(thread, executor) {
    /**
     * Returns the repository's Single as it is, with no mapping, retry or fallback added here.
     */
    override fun buildUseCaseObservable(params: Params): Single<AdRecommenderModel> = adDetailRepository.getAdRecommender(params.listId)

    class Params(val listId: String)
}
