/*
 * Checks favorite status live: true only when signed in and the ad's cleanId is a favorite.
 */
@file:JvmName("AdItemKt")

package com.oblera.scm.nextgenapp.adapters.testing.model

import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites

fun AdItem.isFavorite(): Boolean {
    return M.getAccountManager().isSignedIn && Favorites.isFavoriteAd(data.ad.cleanId)
}
