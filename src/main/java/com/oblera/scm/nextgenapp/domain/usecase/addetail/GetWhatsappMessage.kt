/*
 * Gets a Whatsapp message model for a listing through the ad detail repository. The call is
 * wrapped as a single-result use case keyed by the list id in Params.
 */
package com.oblera.scm.nextgenapp.domain.usecase.addetail

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase
import com.oblera.scm.nextgenapp.domain.model.addetail.WhatsappMessageModel
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository

class GetWhatsappMessage(private val adDetailRepository: AdDetailRepository, postExecutionThread: PostExecutionThread, executor: ThreadExecutor) :
        SingleUseCase<WhatsappMessageModel, GetWhatsappMessage.Params>(postExecutionThread, executor) {
    /**
     * The repository's Single is returned as it is, with its type inferred.
     */
    override fun buildUseCaseObservable(params: Params) = adDetailRepository.getWhatsappMessage(params.listId)

    class Params(val listId: String)
}
