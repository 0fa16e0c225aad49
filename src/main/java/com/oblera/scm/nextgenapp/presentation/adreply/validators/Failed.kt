package com.oblera.scm.nextgenapp.presentation.adreply.validators

/** At least one field of the reply is invalid. */
object Failed : AdReplyValidatorStatus()
