/*
 * Looks up a profile from a profile token by returning the profile repository's Single of
 * ProfileModel.
 */
package com.oblera.scm.nextgenapp.domain.usecase.profile

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase
import com.oblera.scm.nextgenapp.domain.model.profile.ProfileModel
import com.oblera.scm.nextgenapp.domain.repository.profile.ProfileRepository

import io.reactivex.Single

class GetProfileId(
  private val profileRepository: ProfileRepository,
  thread: PostExecutionThread?,
  executor: ThreadExecutor?
) : SingleUseCase<ProfileModel, GetProfileId.Params>(thread, executor) {

  /**
   * The token is passed through unchanged, so the repository decides how it maps to a profile.
   */
  override fun buildUseCaseObservable(params: Params): Single<ProfileModel> {
    return profileRepository.getProfileId(params.profileToken)
  }

  /**
   * A data class, so two Params with the same token are equal.
   */
  data class Params(val profileToken: String)
}
