package com.oblera.scm.nextgenapp.presentation.adreply.validators

/**
 * Empty sealed base class that declares no members or state.
 */
sealed class AdReplyValidatorStatus()
