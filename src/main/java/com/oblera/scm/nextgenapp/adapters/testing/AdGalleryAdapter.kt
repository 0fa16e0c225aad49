/*
 * Binds ad items to gallery cells. Each cell is inflated from one layout and gets a click handler
 * that reports its item to the AdapterManager. provideComparator gives BaseAdapter an ordering by
 * the ad's private id.
 */
package com.oblera.scm.nextgenapp.adapters.testing

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.adapters.testing.model.AdItem
import com.oblera.scm.nextgenapp.adapters.testing.viewholders.AdGalleryItemViewHolder
import com.oblera.scm.nextgenapp.presentation.extensions.onClickOnce
import com.oblera.scm.nextgenapp.ui.adapters.BaseAdapter
import com.oblera.scm.nextgenapp.ui.holders.BaseViewHolder
import kotlin.comparisons.compareBy

class AdGalleryAdapter(private val manager: AdapterManager) : BaseAdapter<AdItem>() {

    interface AdapterManager {
        fun onAdClicked(item: AdItem)
    }

    override fun provideComparator(): Comparator<AdItem> = compareBy { it.data.ad.privateId }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): BaseViewHolder<AdItem> {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.gallery_item_ad, parent, false)

        return AdGalleryItemViewHolder(view).also {
            view.onClickOnce {
                // If resolveItem yields null for this holder, the click is dropped and the manager
                // is not called.
                resolveItem(it)?.let(manager::onAdClicked)
            }
        }
    }
}
