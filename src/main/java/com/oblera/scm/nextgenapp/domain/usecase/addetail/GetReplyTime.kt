/*
 * Asks the ad detail repository for a reply time model by uuid and hands back its Single
 * unchanged. The class adds no logic of its own beyond the wiring into SingleUseCase.
 */
package com.oblera.scm.nextgenapp.domain.usecase.addetail

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase
import com.oblera.scm.nextgenapp.domain.model.addetail.ReplyTimeModel
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository

import io.reactivex.Single

/**
 * Use case to fetch the reply time for the given uuid from the repository
 */
class GetReplyTime(private val adDetailRepository: AdDetailRepository, thread: PostExecutionThread, executor: ThreadExecutor) :
        SingleUseCase<ReplyTimeModel, GetReplyTime.Params>(thread, executor) {
    override fun buildUseCaseObservable(params: Params): Single<ReplyTimeModel> = adDetailRepository.getReplyTime(params.uuid)

    /**
     * The uuid is the only input, and it is not checked for empty text before being sent on.
     */
    class Params(val uuid: String)
}
