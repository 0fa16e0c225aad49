/*
 * Fills a RecyclerView with ad rows built from AdDetailsApiModel lists, an optional gallery row at
 * the top, and a banner row after each batch. Each incoming list is either appended as a new page
 * or swapped in whole, depending on its size compared with the current rows and the configured
 * page size. Binding the row three places before the end asks the manager for more data. The view
 * type codes in getItemViewType and onCreateViewHolder tie each item class to its layout and
 * holder.
 */
package com.oblera.scm.nextgenapp.adapters.testing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.adapters.testing.model.AdBanner
import com.oblera.scm.nextgenapp.adapters.testing.model.AdGallery
import com.oblera.scm.nextgenapp.adapters.testing.model.AdItem
import com.oblera.scm.nextgenapp.adapters.testing.model.AdItemBase
import com.oblera.scm.nextgenapp.adapters.testing.viewholders.AdBannerViewHolder
import com.oblera.scm.nextgenapp.adapters.testing.viewholders.AdGalleryViewHolder
import com.oblera.scm.nextgenapp.adapters.testing.viewholders.AdViewHolder
import com.oblera.scm.nextgenapp.config.ConfigContainer
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel
import com.oblera.scm.nextgenapp.ui.adapters.BaseAdapter
import com.oblera.scm.nextgenapp.ui.holders.BaseViewHolder

import java.util.Comparator
import kotlin.math.max

open class AdAdapter(
        private val adManager: AdapterManager,
        private val adGalleryManager: AdGalleryAdapter.AdapterManager,
) : BaseAdapter<AdItemBase>() {

    private val onEndReachedThreshold = 3
    /**
     * Read from config on first use, not at construction.
     */
    private val pageSize by lazy {
        ConfigContainer.getConfig().regularListPageSize
    }

    /**
     * provideAdView and onEndReached are called here, and the manager is also handed to every
     * AdViewHolder.
     */
    interface AdapterManager {
        fun provideAdView(): View
        fun onAdClicked(item: AdItem)
        fun onEndReached(position: Int)
        fun onFavoriteClicked(item: AdItem, position: Int, activate: Boolean)
        fun onDeleteClicked(item: AdItem, position: Int)
        fun onRemovedSavedAd(position: Int)
        var fromFavorites: Boolean
    }

    fun addItemsFromAdDetailsApiModels(new: List<AdDetailsApiModel>, context: Context) =
        listingStrategy(context, new)

    /**
     * The append path runs when the new list has more models than there are rows and holds at
     * least a page of them. Otherwise the whole row list is replaced.
     */
    private fun listingStrategy(context: Context, list: List<AdDetailsApiModel>) {
        // items.size also counts gallery and banner rows, so it is not a model count.
        val isLarger = list.size > items.size
        val isPageSized = list.size >= pageSize
        if (isLarger && isPageSized) {
            val listToAdd =
                (if(list.size <= pageSize) list
                else list.takeLast(pageSize))
                    .map<AdDetailsApiModel, AdItemBase> { it.toAdItem(context) }
                    .toMutableList()
                    .apply { add(AdBanner((Math.random() * Long.MAX_VALUE).toLong())) }

            // first() cannot fail here, because isLarger means the list holds at least one model.
            list.first().run {
                if (isGallery) {
                    if (items.isEmpty()) {
                        listToAdd.add(0, toAdGallery(context))
                    } else {
                        // Overwrites row 0, whatever type it holds, without inserting a row.
                        items[0] = toAdGallery(context)
                        notifyItemChanged(0)
                    }
                }
            }

            items.addAll(listToAdd)
            // The start index is taken after addAll, so 21 existing rows plus 21 new ones give
            // start 21 and count 21.
            notifyItemRangeInserted(items.size - listToAdd.size, listToAdd.size)
        } else {
            // This path skips the first model. An empty list yields a single banner row, and
            // firstOrNull covers that case.
            val auxList = list.drop(1)
                .map<AdDetailsApiModel, AdItemBase> { it.toAdItem(context) }
                .toMutableList()
                .apply { add(AdBanner((Math.random() * Long.MAX_VALUE).toLong())) }

            list.firstOrNull()?.run {
                if (isGallery) {
                    auxList.add(0, toAdGallery(context))
                }
            }

            super.swapItems(
                auxList
            )
        }
    }

    /**
     * Rows that are not AdItem are left unchanged.
     */
    fun setIsFavorite(position: Int, value: Boolean) {
        if (items[position] is AdItem) {
            updateItem(position, true) {
                (it as AdItem).copy(isFavorite = value)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<AdItemBase>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Fires every time that exact row is bound: position 39 when there are 42 rows, or
        // position 0 when there are fewer than 3 rows.
        if (position == max(items.size - onEndReachedThreshold, 0)) {
            adManager.onEndReached(position)
        }
    }

    // View types: 0 = ad item, 1 = gallery, 2 = banner
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AdItemBase> =
        when (viewType) {
            0 -> LayoutInflater.from(parent.context).inflate(R.layout.list_item_ad, parent, false)
            1 -> LayoutInflater.from(parent.context).inflate(R.layout.gallery_pager, parent, false).apply {
                // Each gallery holder gets its own horizontal layout manager and AdGalleryAdapter.
                findViewById<RecyclerView>(R.id.pager).layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                findViewById<RecyclerView>(R.id.pager).adapter = AdGalleryAdapter(adGalleryManager)
            }
            2 -> adManager.provideAdView()
            else -> throw IllegalArgumentException()
        }.let {
            // These codes must match the first when block and getItemViewType, or a view ends up
            // in the wrong holder.
            when (viewType) {
                0 -> AdViewHolder(it, adManager)
                1 -> AdGalleryViewHolder(it)
                2 -> AdBannerViewHolder(it)
                else -> throw IllegalArgumentException()
            }
        }


    /**
     * Any other subtype of AdItemBase throws.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is AdItem -> 0
            is AdBanner -> 2
            is AdGallery -> 1
            else -> throw IllegalArgumentException()
        }

    /**
     * AdItems order by privateId (a missing one first), banners by id, and galleries compare
     * equal. Mixed types give -1.
     */
    override fun provideComparator(): Comparator<AdItemBase> = Comparator { t1, t2 ->
        when {
            t1 is AdItem && t2 is AdItem -> {
                val privateId = t1.data.ad.privateId
                val otherPrivateId = t2.data.ad.privateId
                compareValues(privateId, otherPrivateId)
            }
            t1 is AdBanner && t2 is AdBanner -> {
                t1.id.compareTo(t2.id)
            }
            t1 is AdGallery && t2 is AdGallery -> {
                0
            }
            else -> -1
        }
    }
}
