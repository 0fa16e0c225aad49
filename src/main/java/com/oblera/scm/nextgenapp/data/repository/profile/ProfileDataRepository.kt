/*
 * Turns a profile token into a domain ProfileModel. It gets the API source from the factory, calls
 * getProgileId, and maps each ProfileIdResponse with mapToProfileModel; errors pass through the
 * Single.
 */
package com.oblera.scm.nextgenapp.data.repository.profile

import com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation.mapToProfileModel
import com.oblera.scm.nextgenapp.domain.model.profile.ProfileModel
import com.oblera.scm.nextgenapp.domain.repository.profile.ProfileRepository

import io.reactivex.Single

class ProfileDataRepository(private val factory: ProfileDataSourceFactory) : ProfileRepository {

  override fun getProfileId(profileToken: String): Single<ProfileModel> {
    return factory
        .provideApiDataSource()
        .getProgileId(profileToken)
        .map { it.mapToProfileModel() }
  }
}
