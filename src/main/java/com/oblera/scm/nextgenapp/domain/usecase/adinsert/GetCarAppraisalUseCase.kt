/*
 * Requests a car appraisal from the ad insert repository and returns the data layer's response
 * entity rather than a domain model. Unlike the other use cases, it forwards the whole Params
 * object, so the repository reads all four fields itself.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert

import com.oblera.scm.nextgenapp.data.entity.adinsert.CarAppraisalResponse
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository

import io.reactivex.Single

/**
 * Interacts with the Data Layer to retrieve a car appraisal
 */
open class GetCarAppraisalUseCase (private val adInsertRepository: AdInsertRepository,
                                   thread: PostExecutionThread,
                                   executor: ThreadExecutor) :
        SingleUseCase<CarAppraisalResponse, GetCarAppraisalUseCase.Params>(thread, executor) {

    override fun buildUseCaseObservable(params: Params): Single<CarAppraisalResponse> {
        return adInsertRepository.getCarAppraisal(params)
    }

    /**
     * The year is an Int, while brand, model and version are free text passed on without checks.
     */
    class Params(val brand: String, val model: String, val version: String, val year: Int)
}
