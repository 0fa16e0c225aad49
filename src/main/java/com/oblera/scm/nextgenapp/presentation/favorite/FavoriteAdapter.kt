/*
 * Turns a list of ad detail models into ad list items for the base adapter, and builds the row
 * views and sort order that go with them. Ads flagged as deleted are dropped before the list is
 * swapped in. Every row is inflated from one ad layout and given the shared ad manager for its
 * actions. The comparator groups ad items ahead of any other item type.
 */
package com.oblera.scm.nextgenapp.presentation.favorite

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.adapters.testing.AdAdapter
import com.oblera.scm.nextgenapp.adapters.testing.toAdItem
import com.oblera.scm.nextgenapp.adapters.testing.model.AdItem
import com.oblera.scm.nextgenapp.adapters.testing.model.AdItemBase
import com.oblera.scm.nextgenapp.adapters.testing.viewholders.AdViewHolder
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel
import com.oblera.scm.nextgenapp.ui.adapters.BaseAdapter
import com.oblera.scm.nextgenapp.ui.holders.BaseViewHolder

class FavoriteAdapter(private val adManager: AdAdapter.AdapterManager) : BaseAdapter<AdItemBase>() {

    fun addItemsFromAdDetailsApiModels(new: List<AdDetailsApiModel>, context: Context) {
        // Deleted ads never reach the adapter, so three models with one deleted give a two-item
        // dataset.
        val dataset: MutableList<AdItemBase> = new
            .filterNot { it.ad.deleted }
            .map { it.toAdItem(context) }
            .toMutableList()

        // The whole filtered list goes through the base adapter's swapItems in one call, rather
        // than being appended item by item.
        super.swapItems(dataset)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AdItemBase> {
        return when (viewType) {
            ViewTypes.AD -> {
                AdViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_ad, parent, false),
                    adManager
                )
            }
            else -> {
                // Only the AD view type is known here, so any other type fails fast instead of
                // binding the wrong holder.
                throw IllegalArgumentException()
            }
        } as BaseViewHolder<AdItemBase>
    }

    override fun provideComparator(): Comparator<AdItemBase> {
        // AdItems are ordered by privateId, with a missing privateId first; any other item
        // sorts after the AdItems.
        return Comparator { lhs, rhs ->
            if (lhs is AdItem && rhs is AdItem) {
                val leftId = lhs.data.ad.privateId
                val rightId = rhs.data.ad.privateId

                // compareValues treats null as smallest, so ids null, 3 and 5 sort as null, 3, 5.
                return@Comparator compareValues(leftId, rightId)
            }

            // false sorts before true, so an AdItem against another item type gives a negative
            // result and comes first, while two non-AdItems compare as equal.
            return@Comparator compareValues(lhs !is AdItem, rhs !is AdItem)
        }
    }

    private object ViewTypes {
        const val AD = 0
    }
}
