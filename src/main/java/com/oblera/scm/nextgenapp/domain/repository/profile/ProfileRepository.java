/*
 * Declares one lookup that emits a ProfileModel for the given profile id as a Single.
 */
package com.oblera.scm.nextgenapp.domain.repository.profile;

import com.oblera.scm.nextgenapp.domain.model.profile.ProfileModel;

import io.reactivex.Single;

public interface ProfileRepository {
    Single<ProfileModel> getProfileId(String profileId);
}
