package com.renvarix.encuentra24.data.model.ad

import cg.c_2

/**
 * Uses the same "adid" key that UnHideAdRequest puts in its map.
 */
data class HideAdRequest(
    @c_2("adid")
    val adId: Long,
)
