/*
 * Fetches a profile id response for a token over HTTP. Unlike the product source, it calls the
 * inherited getApiService(0) directly rather than through privateRequest. It returns the service's
 * Single without mapping it.
 */
package com.oblera.scm.nextgenapp.data.repository.profile.net

import com.oblera.scm.nextgenapp.data.core.client.BaseApiClient
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig
import com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation.ProfileIdResponse
import com.oblera.scm.nextgenapp.data.repository.profile.ProfileDataSource

import io.reactivex.Single

class RetrofitProfileDataSource(private val baseApiConfig: BaseApiConfig) : BaseApiClient<RetrofitProfileService>(baseApiConfig), ProfileDataSource {

  override fun getProgileId(profileToken: String): Single<ProfileIdResponse> =
      getApiService(0)
          .getProfileId(profileToken)
}
