package com.oblera.scm.nextgenapp.presentation.addetail.functions

/** The category is left out of the check. */
object BannedCategory : CategoryPolicy()
