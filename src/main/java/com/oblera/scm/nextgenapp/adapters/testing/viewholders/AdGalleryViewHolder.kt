/*
 * Binds a gallery row by passing the AdGallery's items to the AdGalleryAdapter already attached to
 * the row's pager RecyclerView.
 */
package com.oblera.scm.nextgenapp.adapters.testing.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.adapters.testing.AdGalleryAdapter
import com.oblera.scm.nextgenapp.adapters.testing.model.AdGallery
import com.oblera.scm.nextgenapp.adapters.testing.model.AdItemBase
import com.oblera.scm.nextgenapp.ui.holders.BaseViewHolder

class AdGalleryViewHolder(itemView: View): BaseViewHolder<AdItemBase>(itemView){

    override fun bindView(item: AdItemBase) {
        item as AdGallery

        // The pager must already hold an AdGalleryAdapter when binding runs; otherwise this cast
        // throws.
        val adapter = (itemView.findViewById<RecyclerView>(R.id.pager).adapter as AdGalleryAdapter)
        adapter.swapItems(item.gallery)
    }
}
