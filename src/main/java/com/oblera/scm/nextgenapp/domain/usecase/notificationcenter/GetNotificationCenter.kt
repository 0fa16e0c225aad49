/*
 * Fetches an account's notification center as a reactive Single from the repository. The
 * constructor passes the post-execution thread and executor to the SingleUseCase base, and
 * buildUseCaseObservable supplies the Single for that base to use.
 */
package com.oblera.scm.nextgenapp.domain.usecase.notificationcenter

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase
import com.oblera.scm.nextgenapp.domain.model.notificationcenter.NotificationCenterModel
import com.oblera.scm.nextgenapp.domain.repository.notificationcenter.NotificationCenterRepository

import io.reactivex.Single

/**
 * This Use Case gets the notification center of a specific account.
 */
class GetNotificationCenter constructor(
  private val notificationCenterRepository: NotificationCenterRepository,
  postExecutionThread: PostExecutionThread,
  executor: ThreadExecutor?
) : SingleUseCase<NotificationCenterModel, GetNotificationCenter.Params>(postExecutionThread, executor) {

  /**
   * Does no work itself. The Single comes straight from the repository, looked up only by
   * params.accountId.
   */
  override fun buildUseCaseObservable(params: Params): Single<NotificationCenterModel> {
    return notificationCenterRepository.getNotificationCenter(params.accountId)
  }

  class Params(val accountId: String)
}
