/*
 * Fetches the historic active ads model through the ad detail repository as a single-result use
 * case. Its only input is a token string carried in Params.
 */
package com.oblera.scm.nextgenapp.domain.usecase.addetail

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase
import com.oblera.scm.nextgenapp.domain.model.addetail.HistoricActiveAdsModel
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository

class GetHistoricActiveAds(private val adDetailRepository: AdDetailRepository, postExecutionThread: PostExecutionThread, executor : ThreadExecutor) :
        SingleUseCase<HistoricActiveAdsModel, GetHistoricActiveAds.Params>(postExecutionThread, executor) {

    class Params(val token: String)

    /**
     * The return type is inferred from the repository method, so that method must yield a Single
     * compatible with HistoricActiveAdsModel.
     */
    override fun buildUseCaseObservable(params: Params) = adDetailRepository.getHistoricActiveAds(params.token)
}
