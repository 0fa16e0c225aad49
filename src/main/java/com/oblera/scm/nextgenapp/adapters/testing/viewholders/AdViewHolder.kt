/*
 * Binds a full ad row. bindView casts the item to AdItem, then fills three parts in order: text,
 * click handlers and state; the category detail panels; and the thumbnail. Clicks go to the
 * AdAdapter.AdapterManager passed to the constructor, and adapterPosition is read inside each
 * lambda, so it is taken when the click fires. The manager's fromFavorites flag turns the save
 * button into a remove icon, and in that mode binding can itself ask the manager to remove a row.
 */
package com.oblera.scm.nextgenapp.adapters.testing.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.adapters.testing.AdAdapter
import com.oblera.scm.nextgenapp.adapters.testing.model.AdItem
import com.oblera.scm.nextgenapp.adapters.testing.model.AdItemBase
import com.oblera.scm.nextgenapp.adapters.testing.model.isFavorite
import com.oblera.scm.nextgenapp.presentation.extensions.allViews
import com.oblera.scm.nextgenapp.presentation.extensions.drawables
import com.oblera.scm.nextgenapp.presentation.extensions.onClickOnce
import com.oblera.scm.nextgenapp.presentation.extensions.setVisible
import com.oblera.scm.nextgenapp.presentation.extensions.switchText
import com.oblera.scm.nextgenapp.ui.holders.BaseViewHolder
import com.squareup.picasso.Picasso

class AdViewHolder(itemView: View, private val manager: AdAdapter.AdapterManager) : BaseViewHolder<AdItemBase>(itemView) {

    override fun bindView(item: AdItemBase) {
        // Any AdItemBase that is not an AdItem throws ClassCastException here.
        item as AdItem

        with(itemView) {
            populateAdData(this, item)
            populateCategory(this, item)
            populateThumbnail(this, item)
        }
    }

    private fun populateAdData(view: View, item: AdItem){

        with(view) {
            // Each handler captures the item from this bind, so a recycled row acts on the ad it
            // currently shows.
            findViewById<LinearLayout>(R.id.view_container).onClickOnce { manager.onAdClicked(item) }

            findViewById<AppCompatImageView>(R.id.delete_ad).apply {
                onClickOnce { manager.onDeleteClicked(item, adapterPosition) }
            }

            findViewById<ImageView>(R.id.save_ad).apply {
                onClickOnce {
                    manager.onFavoriteClicked(
                        item,
                        adapterPosition,
                        item.isFavorite
                    )
                }
            }

            // These five views share one visibility rule driven by item.exists, and the row itself
            // is disabled when the ad does not exist.
            allViews(
                findViewById(R.id.removed_badge),
                findViewById(R.id.removed_overlay),
                findViewById(R.id.delete_ad),
                findViewById(R.id.row_ad_location),
                findViewById(R.id.row_ad_date)
            ) { setVisible(item.exists) }

            view.isEnabled = item.exists

            findViewById<TextView>(R.id.label_pro) setVisible item.isCompanyAd

            findViewById<ImageView>(R.id.save_ad).apply {
                // In the favorites list the button shows a delete icon. An item that is no longer
                // a favorite is reported through onRemovedSavedAd during binding, with the
                // position read at that moment.
                if (manager.fromFavorites) {
                    setImageResource(R.drawable.delete_ad_icon)
                    if (!item.isFavorite) manager.onRemovedSavedAd(adapterPosition)
                } else {
                    if (item.isFavorite) setImageResource(R.drawable.ic_heart_checked_wrapper)
                    else setImageResource(R.drawable.ic_heart_wrapper)
                }
            }

            // The low-price drawable is attached to the price only when highlightPrice is true;
            // otherwise 0 is passed to drawables.
            findViewById<TextView>(R.id.row_ad_price).drawables(
                if (item.highlightPrice) R.drawable.low_price else 0
            )

            findViewById<TextView>(R.id.row_ad_title).text = item.title
            findViewById<TextView>(R.id.label).switchText(item.label)
            // Price, date and location pass View.INVISIBLE, the state that hides a view but keeps
            // its layout space, as switchText's second argument; the label call uses its default.
            findViewById<TextView>(R.id.row_ad_price).switchText(
                item.price,
                View.INVISIBLE
            )
            findViewById<TextView>(R.id.row_ad_date).switchText(
                item.date,
                View.INVISIBLE
            )
            findViewById<TextView>(R.id.row_ad_location)
                .switchText(item.location, View.INVISIBLE)
        }
    }

    private fun populateCategory(view: View, item: AdItem){
        // isInmo is checked first, so an item flagged as both inmo and auto shows only
        // inmoDetails. Each branch sets both panels because a recycled row may still show the
        // other category's panel.
        when {
            item.isInmo -> {

                with(view) {
                    findViewById<LinearLayout>(R.id.autoDetails) setVisible false
                    findViewById<LinearLayout>(R.id.inmoDetails) setVisible true

                    findViewById<TextView>(R.id.text_bathrooms).switchText(item.bathrooms)
                    findViewById<TextView>(R.id.text_bedrooms).switchText(item.rooms)
                    findViewById<TextView>(R.id.text_expands).switchText(item.size)
                    findViewById<TextView>(R.id.text_users).switchText(item.capacity)
                }
            }
            item.isAuto -> {

                with(view) {
                    findViewById<LinearLayout>(R.id.inmoDetails) setVisible false
                    findViewById<LinearLayout>(R.id.autoDetails) setVisible true

                    findViewById<TextView>(R.id.text_mileage).switchText(item.mileage)
                    findViewById<TextView>(R.id.text_year).switchText(item.regdate)
                    findViewById<TextView>(R.id.text_transmission).switchText(item.gearbox)
                }
            } else -> {
            // Items in neither category hide both detail panels.
            view.findViewById<LinearLayout>(R.id.inmoDetails) setVisible false
            view.findViewById<LinearLayout>(R.id.autoDetails) setVisible false
        }
        }
    }

    private fun populateThumbnail(view: View, item: AdItem){
        // With a blank thumbnail no request is made and the ImageView is left as it was.
        if (item.thumbnail.isNotBlank()) {
            Picasso.get().load(item.thumbnail).apply {
                // A non-blank thumbnail must be flagged as either an item or a category thumbnail;
                // otherwise binding throws IllegalStateException.
                when {
                    // Item thumbnails are cropped to fill the view, and the view's scaleType is
                    // set to CENTER_CROP to match Picasso's centerCrop.
                    item.isItemThumbnail -> {
                        view.findViewById<AppCompatImageView>(R.id.row_ad_thumbnail).apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }

                        fit()
                        centerCrop()
                    }
                    // Category thumbnails are resized to the small profile dimension in both
                    // directions and kept whole by centerInside; ScaleType.CENTER shows them at
                    // that size without stretching.
                    item.isCategoryThumbnail -> {

                        view.findViewById<AppCompatImageView>(R.id.row_ad_thumbnail).apply {
                            scaleType = ImageView.ScaleType.CENTER
                        }
                        resizeDimen(
                            R.dimen.scm_profile_image_size_small,
                            R.dimen.scm_profile_image_size_small
                        )
                        centerInside()
                    }
                    else -> throw IllegalStateException()
                }
            }.into(view.findViewById<AppCompatImageView>(R.id.row_ad_thumbnail))
        }
    }


}
