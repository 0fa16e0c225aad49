/*
 * Wraps the ad detail repository lookup as a single-result use case. The caller supplies Params
 * with an ad id, and the post-execution thread and executor go unchanged to SingleUseCase.
 */
package com.oblera.scm.nextgenapp.domain.usecase.addetail

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailModel
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository

import io.reactivex.Single

open class GetAdDetail(private val adDetailRepository: AdDetailRepository, thread: PostExecutionThread, executor: ThreadExecutor) :
        SingleUseCase<AdDetailModel, GetAdDetail.Params>(thread, executor) {
    /**
     * Hands the id straight to the repository. It is not checked for empty text, and the Single
     * comes back unchanged.
     */
    override fun buildUseCaseObservable(params: Params): Single<AdDetailModel> = adDetailRepository.getAdDetails(params.adId)

    class Params(val adId: String)
}
