package com.oblera.scm.nextgenapp.presentation.addetail.functions

/** The category takes part in the check. */
object NotBannedCategory : CategoryPolicy()
