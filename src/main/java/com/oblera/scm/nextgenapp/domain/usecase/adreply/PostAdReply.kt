/*
 * Sends an ad reply through the reply repository and emits the raw Retrofit response, whose body
 * is Void. Callers therefore judge the outcome from the response itself, such as its status code.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adreply

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase
import com.oblera.scm.nextgenapp.domain.repository.adreply.AdReplyRepository

import io.reactivex.Single

import retrofit2.Response

/**
 * Use case to send a reply to an ad through the repository
 */
open class PostAdReply(private val adReplyRepository: AdReplyRepository, thread: PostExecutionThread,
                       executor: ThreadExecutor) :
        SingleUseCase<Response<Void>, Params>(thread, executor) {
    /**
     * Both fields of the shared adreply Params are forwarded to the repository.
     */
    override fun buildUseCaseObservable(params: Params): Single<Response<Void>> = adReplyRepository.postAdReply(params.listID, params.adReplyModel)
}
