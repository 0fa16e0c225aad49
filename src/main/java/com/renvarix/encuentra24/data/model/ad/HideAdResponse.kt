package com.renvarix.encuentra24.data.model.ad

import cg.c_2

/**
 * Status stays raw text; no value is checked or mapped here.
 */
data class HideAdResponse(
    @c_2("status")
    val status: String,
)
