/*
 * Binds one ad inside a gallery pager. bindView first fills the title, the price and the low-price
 * icon, then loads the thumbnail and the category icon with Picasso. Because holders are recycled,
 * the thumbnail step either starts a new load or cancels any pending one before it shows the
 * placeholder.
 */
package com.oblera.scm.nextgenapp.adapters.testing.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.adapters.testing.model.AdItem
import com.oblera.scm.nextgenapp.presentation.extensions.setVisible
import com.oblera.scm.nextgenapp.presentation.extensions.switchText
import com.oblera.scm.nextgenapp.ui.holders.BaseViewHolder
import com.squareup.picasso.Picasso

class AdGalleryItemViewHolder(itemView: View) : BaseViewHolder<AdItem>(itemView) {

    override fun bindView(item: AdItem) {
        with(itemView) {
            populateAdData(this, item)
            populateThumbnails(this, item)
        }
    }

    private fun populateAdData(view: View, item: AdItem) {
        view.findViewById<TextView>(R.id.row_ad_title).text = item.title
        view.findViewById<AppCompatTextView>(R.id.row_ad_price).switchText(item.price)
        (view.findViewById<AppCompatImageView>(R.id.row_ad_price_icon_low)) setVisible item.highlightPrice
    }
    
    private fun populateThumbnails(view: View, item: AdItem){
        if (item.isItemThumbnail) {
            Picasso.get().load(item.thumbnail)
                .placeholder(R.drawable.placeholder_gallery)
                .fit()
                .centerCrop()
                .into(view.findViewById<AppCompatImageView>(R.id.row_ad_thumbnail))
        } else view.findViewById<AppCompatImageView>(R.id.row_ad_thumbnail).also {
            // Cancelling first stops an earlier request for this recycled ImageView from finishing
            // later and overwriting the placeholder with another ad's image.
            Picasso.get().cancelRequest(it)
        }.setImageResource(R.drawable.placeholder_gallery)

        // The category icon is loaded for every item, with the notification drawable shown until
        // it arrives; fit() sizes it to the ImageView's measured bounds.
        Picasso.get().load(item.categoryIcon)
            .placeholder(R.drawable.ic_yapo_notification)
            .fit()
            .into(view.findViewById<ImageView>(R.id.row_ad_category_icon))
    }
}
