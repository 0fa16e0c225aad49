/*
 * Builds the Braze event shared by search tracking, turning a SearchParametersContainer into
 * numeric category, subcategory and location ids plus a price range. Dispatchers implement Braze,
 * call createBrazeEvent, then set their own fields before sending.
 */
package com.oblera.scm.nextgenapp.tracking.braze

import cl.evveria.analytics.trackers.braze.models.BrazeEvent
import cl.evveria.core.extension.GeneralExtensinsKt.isNotNull
import com.oblera.android.core.extension.empty
import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer
import com.oblera.scm.nextgenapp.utils.CategoryHelper

sealed class FilterEvents {
    interface Braze {
        fun brazeSearch(searchParametersContainer: SearchParametersContainer)
        fun brazeSearchSaved(searchParametersContainer: SearchParametersContainer)

        fun createBrazeEvent(eventName: String, searchParametersContainer: SearchParametersContainer): BrazeEvent {
            return BrazeEvent(eventName).also {
                val category = searchParametersContainer.category
                // A null category and an empty code both give 0 for category and subcategory.
                // Otherwise the code itself is the subcategory, and CategoryHelper maps it to its
                // parent category.
                if (isNotNull(category) && category.code.isNotEmpty()) {
                    it.category = CategoryHelper.getCategoryCode(category.code).toInt()
                    it.subCategory = category.code.toInt()
                } else {
                    it.category = 0
                    it.subCategory = 0
                }

                // Without a region, location is 0. Here and in the category branch, a non-numeric
                // code throws NumberFormatException.
                val location = if (isNotNull(searchParametersContainer.region)) {
                    searchParametersContainer.region.regionNode.code.toInt()
                } else {
                    0
                }
                it.location = location

                if (isNotNull(searchParametersContainer.filterParameters)) {
                    // Only the "suborder" entry sets prices. If it is absent, the price fields
                    // keep whatever values BrazeEvent starts with.
                    searchParametersContainer.filterParameters.entries.forEach { filterItem ->
                        if (filterItem.key == "suborder") {
                            // The first parameter is read as "low-high", so "1000-5000" gives
                            // lower "1000" and highest "5000". A value without "-" throws
                            // IndexOutOfBoundsException when the highest price is read.
                            val priceRangeLowestHighest = filterItem.value.toParameter()[0].toString().split("-")
                            it.priceRange = filterItem.value.toParameter()[0].toString()
                            it.priceLower = priceRangeLowestHighest[0].toString()
                            it.priceHighest = priceRangeLowestHighest[1].toString()
                        }
                    }
                } else {
                    it.priceRange = String.empty()
                    it.priceLower = String.empty()
                    it.priceHighest = String.empty()
                }
            }
        }
    }
}
