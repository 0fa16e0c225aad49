/*
 * Returns the injected Retrofit profile source as a ProfileDataSource, and each call hands back
 * that same instance.
 */
package com.oblera.scm.nextgenapp.data.repository.profile

import com.oblera.scm.nextgenapp.data.repository.profile.net.RetrofitProfileDataSource

class ProfileDataSourceFactory(private val retrofitProfileDataSource: RetrofitProfileDataSource) {

  fun provideApiDataSource(): ProfileDataSource {
    return retrofitProfileDataSource
  }
}
