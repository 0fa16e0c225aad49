/*
 * Holds the fields of an account edit, including a password confirmation.
 */
package com.oblera.scm.nextgenapp.domain.model

data class AccountUpdate(
    val name: String,
    val password: String,
    val passwordConfirm: String,
    val phone: String,
    val phoneHidden: Boolean
)
