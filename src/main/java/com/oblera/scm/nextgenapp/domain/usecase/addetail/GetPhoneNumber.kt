/*
 * Turns the repository's phone number lookup into a single-result use case. Params holds an ad id,
 * and buildUseCaseObservable forwards it to the repository unchanged.
 */
package com.oblera.scm.nextgenapp.domain.usecase.addetail

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase
import com.oblera.scm.nextgenapp.domain.model.addetail.PhoneNumberModel
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository

open class GetPhoneNumber(private val adDetailRepository: AdDetailRepository, thread: PostExecutionThread, executor: ThreadExecutor) :
        SingleUseCase<PhoneNumberModel, GetPhoneNumber.Params>(thread, executor) {
    /**
     * The result type is inferred, so the repository must return a Single of PhoneNumberModel to
     * satisfy SingleUseCase.
     */
    override fun buildUseCaseObservable(params: Params) = adDetailRepository.getPhoneNumber(params.adId)

    class Params(val adId: String)
}
