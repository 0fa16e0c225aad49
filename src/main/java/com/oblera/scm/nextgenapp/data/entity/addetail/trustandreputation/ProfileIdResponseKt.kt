/*
 * Converts a ProfileIdResponse into the domain ProfileModel by passing its uuid to the
 * constructor; the JvmName annotation sets the Java class name.
 */
@file:JvmName("ProfileIdResponseKt")

package com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation

import com.oblera.scm.nextgenapp.domain.model.profile.ProfileModel

fun ProfileIdResponse.mapToProfileModel(): ProfileModel = ProfileModel(uuid)
