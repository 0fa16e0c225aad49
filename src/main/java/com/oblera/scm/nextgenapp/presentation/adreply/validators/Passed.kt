package com.oblera.scm.nextgenapp.presentation.adreply.validators

/** Every field of the reply is valid. */
object Passed : AdReplyValidatorStatus()
