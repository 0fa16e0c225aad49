package com.renvarix.encuentra24.data.model.ad

import cg.c_2

/**
 * Same shape as HideAdResponse; the status text is not checked here.
 */
data class UnHideAdResponse(
    @c_2("status")
    val status: String,
)
