/*
 * Turns an ad details API model into the flat AdItem used by the gallery. The format helpers read
 * keyed parameters from ad.adDetails through tryResolveDetail and return null when a parameter is
 * missing, and toAdItem turns those nulls into empty strings or false. When there is no thumbnail,
 * the category icon URL is used as the image, and the two thumbnail flags are always opposites.
 */
package com.oblera.scm.nextgenapp.adapters.testing

import android.content.Context
import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.adapters.testing.model.AdGallery
import com.oblera.scm.nextgenapp.adapters.testing.model.AdItem
import com.oblera.scm.nextgenapp.config.ConfigContainer
import com.oblera.scm.nextgenapp.config.vertical.Cars
import com.oblera.scm.nextgenapp.config.vertical.Inmo
import com.oblera.scm.nextgenapp.image.getCategoryIconUrl
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel
import com.oblera.scm.nextgenapp.models.submodels.AdParameter
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites
import com.oblera.scm.nextgenapp.utils.Utils

fun AdDetailsApiModel.toAdGallery(context: Context): AdGallery {
    // Each gallery entry goes through toAdItem, so the items keep the gallery's order and count.
    val gallery = gallery.map { it.toAdItem(context) }
    return AdGallery(gallery)
}

fun AdDetailsApiModel.toAdItem(context: Context): AdItem {
    val category = getCategoryIconUrl(ad?.category?.code)
    return AdItem(
            this,
            isFavorite(),
            !ad.deleted,
            ad.subject ?: "",
            ad.listPrice?.priceLabel.orEmpty(),
            formatDate(context).orEmpty(),
            formatLocation().orEmpty(),
            formatLabel().orEmpty(),
            ad.itemThumbImage != null,
            ad.itemThumbImage == null,
            ad.itemThumbImage ?: category,
            category,
            ad.highlightPrice ?: false,
            ad.companyAd ?: false,
            isInmo() ?: false,
            isAuto() ?: false,
            formatBathrooms().orEmpty(),
            formatRooms().orEmpty(),
            formatCapacity().orEmpty(),
            formatSize().orEmpty(),
            formatMileage().orEmpty(),
            formatRegDate().orEmpty(),
            formatGearbox().orEmpty()
    )
}

/**
 * The && short-circuits, so Favorites is only checked for signed-in users.
 */
fun AdDetailsApiModel.isFavorite(): Boolean {
    return M.getAccountManager().isSignedIn() && Favorites.isFavoriteAd(ad.cleanPrivateId)
}

fun AdDetailsApiModel.isInmo(): Boolean? {
    return ad.category?.code?.let { Inmo.isInmoCategory(it) }
}

fun AdDetailsApiModel.isAuto(): Boolean? {
    return ad.category?.code?.let { Cars.isCarsCategory(it) }
}

fun AdDetailsApiModel.formatDate(context: Context): String? {
    return ad.listTime?.let { Utils.getDateLabel(context, it, 2, true) }
}

fun AdDetailsApiModel.formatLocation(): String? {
    return ad.region?.getLabel(ConfigContainer.getConfig().listingLocationKeys, ", ")
}

fun AdDetailsApiModel.formatSize(): String? {
    val size = tryResolveDetail(SIZE) { parameterLabel }
    val utilSize = tryResolveDetail(UTIL_SIZE) { parameterLabel }

    // With size "90" and util size "80" the result is "90 / 80". If only one is present, it is
    // returned alone.
    return when {
        size != null && utilSize != null -> "$size / $utilSize"
        size != null -> size
        utilSize != null -> utilSize
        else -> null
    }
}

fun AdDetailsApiModel.formatBathrooms(): String? {
    // Uses the parameter code, not its label. The code "4" becomes "4+", so "3" stays "3".
    return tryResolveDetail(BATHROOMS) { parameterCode }?.let { if (it == MAX_BATHROOMS) "$it+" else it }
}

fun AdDetailsApiModel.formatRooms(): String? {
    // Rooms use the same cap constant, so the code "4" also shows as "4+".
    return tryResolveDetail(ROOMS) { parameterCode }?.let { if (it == MAX_BATHROOMS) "$it+" else it }
}

fun AdDetailsApiModel.formatCapacity(): String? {
    return tryResolveDetail(CAPACITY) { parameterLabel }
}

fun AdDetailsApiModel.formatMileage(): String? {
    return tryResolveDetail(MILEAGE) { parameterLabel?.let { "$it km" } }
}

fun AdDetailsApiModel.formatRegDate(): String? {
    // Keeps the label only when it is exactly four digits, such as "2015". Any other label gives
    // null.
    return tryResolveDetail(REGDATE) { parameterLabel?.takeIf { it.matches(Regex("^\\d{4}$")) } }
}

fun AdDetailsApiModel.formatGearbox(): String? {
    return tryResolveDetail(GEARBOX) {
        when (parameterCode) {
            "1" -> "MT"
            "2" -> "AT"
            else -> null
        }
    }
}

fun AdDetailsApiModel.formatLabel(): String? {
    // Unlike the other details, this reads the multiple list and takes its first entry. An empty
    // list gives null.
    return ad.adDetails?.get(LABEL)?.multiple?.firstOrNull()?.parameterLabel
}

const val MILEAGE = "mileage"
const val REGDATE = "regdate"
const val GEARBOX = "gearbox"
const val CAPACITY = "capacity"
const val ROOMS = "rooms"
const val BATHROOMS = "bathrooms"
const val SIZE = "size"
const val UTIL_SIZE = "util_size"
const val LABEL = "label"

const val MAX_BATHROOMS = "4"

/**
 * Gives null when adDetails is null, the key is absent or there is no single value. Otherwise the
 * transformer runs with the AdParameter as its receiver.
 */
fun <T> AdDetailsApiModel.tryResolveDetail(key: String, transformer: AdParameter.() -> T?): T? {
    return ad.adDetails?.get(key)?.single?.let(transformer)
}
