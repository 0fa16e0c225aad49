/*
 * Holds a profile identified only by its uuid string.
 */
package com.oblera.scm.nextgenapp.domain.model.profile

data class ProfileModel(
        val uuid: String
)
