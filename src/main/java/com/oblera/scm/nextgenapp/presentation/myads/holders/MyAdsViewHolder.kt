/*
 * Binds one MyAdItem into a row of the my-ads list. bindView fills the text, status and buttons
 * first, then loads the picture through the image loader that the adapter's manager supplies.
 * Which footer, stats and action views show is chosen by the ad status; for statuses outside the
 * four handled, those views keep the visibility they already had. Text, enabled state and labels
 * are then set for every item whatever its status.
 */
package com.oblera.scm.nextgenapp.presentation.myads.holders

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.config.vertical.Inmo
import com.oblera.scm.nextgenapp.presentation.extensions.allViews
import com.oblera.scm.nextgenapp.presentation.extensions.setVisible
import com.oblera.scm.nextgenapp.presentation.extensions.switchText
import com.oblera.scm.nextgenapp.presentation.myads.adapter.MyAdsAdapter
import com.oblera.scm.nextgenapp.presentation.myads.model.MyAdItem
import com.oblera.scm.nextgenapp.presentation.myads.model.MyAdStatus
import com.oblera.scm.nextgenapp.ui.holders.BaseViewHolder
import com.squareup.picasso.RequestCreator

/**
 * Takes the row view and the adapter's manager; in this holder the manager is used only to obtain
 * the image loader.
 */
class MyAdsViewHolder(itemView: View,
                      private val manager: MyAdsAdapter.AdapterManager) : BaseViewHolder<MyAdItem>(itemView) {

    override fun bindView(item: MyAdItem) {
        itemView.populateAdData(item)
        itemView.populatePicture(item)
    }

    /**
     * Picks exactly one image source and sends a single request into the ad_picture view.
     */
    private fun View.populatePicture(item: MyAdItem) {

        val imageLoader = manager.provideImageLoader()
        val loader: RequestCreator
        // The branches are tried in order, so an item with both a main icon and a category icon
        // shows the main icon. Only when neither is present does the built-in no-image drawable
        // load.
        when {
            item.hasMainIcon -> {
                // Picasso's centerCrop needs a target size, and fit supplies it from the measured
                // view, so the photo fills the picture view and is cropped to its shape.
                loader = imageLoader.load(item.mainIcon).apply {
                    fit()
                    centerCrop()
                }
            }
            item.hasCategoryIcon -> {
                loader = imageLoader.load(item.categoryIcon).apply {
                    // The same dimension is used for width and height, so the category icon is
                    // scaled to a fixed square instead of filling the view.
                    resizeDimen(R.dimen.my_ads_category_icon_size, R.dimen.my_ads_category_icon_size)
                }
            }
            else -> {
                loader = imageLoader.load(R.drawable.ic_ad_no_image).apply {
                    resizeDimen(R.dimen.my_ads_category_icon_size, R.dimen.my_ads_category_icon_size)
                }
            }
        }
        // The loader is assigned in every branch of the when, which is why the val is definitely
        // initialised here.
        loader.into(findViewById<AppCompatImageView>(R.id.ad_picture))
    }

    private fun View.populateAdData(item: MyAdItem) {
        when (item.status) {
            MyAdStatus.PUBLISHED -> {
                // Published ads hide the revive, inserting-fee and combos buttons, then show the
                // footer, stats, edit, delete and bump.
                arrayOf<View>(findViewById(R.id.btn_ad_action_revive),
                        findViewById(R.id.btn_inserting_fee),
                        findViewById(R.id.btn_combos)).allViews {
                    it.visibility = View.GONE
                }
                arrayOf<View>(
                        findViewById(R.id.footer),
                        findViewById(R.id.footer_divider),
                        findViewById(R.id.ad_stat_views),
                        findViewById(R.id.ad_stat_replies),
                        findViewById(R.id.btn_edit),
                        findViewById(R.id.btn_delete),
                        findViewById(R.id.btn_bump)).allViews { it.visibility = View.VISIBLE }
                // This check must run after the hide step above: combos is first hidden and then
                // shown again only for seasonal-rent categories. Reversing the order would leave
                // it hidden in every case.
                if (Inmo.isCategorySeasonalRent(item.privateAd.ad.category.code)) {
                    (findViewById<AppCompatButton>(R.id.btn_combos)).visibility = View.VISIBLE
                }
            }

            // An ad pending review shows no footer, no stats and no action buttons at all.
            MyAdStatus.PENDING_REVIEW -> {
                arrayOf<View>(findViewById(R.id.footer),
                        findViewById(R.id.footer_divider),
                        findViewById(R.id.ad_stat_views),
                        findViewById(R.id.ad_stat_replies),
                        findViewById(R.id.btn_ad_action_revive),
                        findViewById(R.id.btn_edit),
                        findViewById(R.id.btn_delete),
                        findViewById(R.id.btn_bump),
                        findViewById(R.id.btn_inserting_fee),
                        findViewById(R.id.btn_combos)).allViews {
                    it.visibility = View.GONE
                }
            }

            // An unpaid ad keeps only the footer with the delete and inserting-fee buttons; stats
            // and the other actions are hidden.
            MyAdStatus.UNPAID -> {
                arrayOf<View>(findViewById(R.id.ad_stat_views),
                        findViewById(R.id.ad_stat_replies),
                        findViewById(R.id.btn_ad_action_revive),
                        findViewById(R.id.btn_edit),
                        findViewById(R.id.btn_bump),
                        findViewById(R.id.btn_combos)).allViews {
                    it.visibility = View.GONE
                }
                arrayOf<View>(findViewById(R.id.footer),
                        findViewById(R.id.footer_divider),
                        findViewById(R.id.btn_delete),
                        findViewById(R.id.btn_inserting_fee)).allViews { it.visibility = View.VISIBLE }
            }

            // An inactive ad shows its stats and the revive button, while edit, delete, bump,
            // inserting fee and combos are hidden.
            MyAdStatus.INACTIVE -> {
                arrayOf<View>(findViewById(R.id.btn_edit),
                        findViewById(R.id.btn_delete),
                        findViewById(R.id.btn_bump),
                        findViewById(R.id.btn_inserting_fee),
                        findViewById(R.id.btn_combos)
                ).allViews { it.visibility = View.GONE }
                arrayOf<View>(
                        findViewById(R.id.footer),
                        findViewById(R.id.footer_divider),
                        findViewById(R.id.ad_stat_views),
                        findViewById(R.id.ad_stat_replies),
                        findViewById(R.id.btn_ad_action_revive)).allViews { it.visibility = View.VISIBLE }
            }

            else -> {
            }
        }

        // This runs for every status, including ones the when skips. When item.isActive is false,
        // the title, price, stats and date are all disabled.
        arrayOf<View>(findViewById(R.id.ad_title),
                findViewById(R.id.ad_price),
                findViewById(R.id.ad_stat_replies),
                findViewById(R.id.ad_stat_views),
                findViewById(R.id.ad_date)).allViews { it.isEnabled = item.isActive }

        // The status title, colour and icon come straight from the item, so the row's status
        // display depends on its model values rather than on the branch chosen above.
        findViewById<AppCompatTextView>(R.id.status_title).setText(item.stringStatus)
        findViewById<AppCompatTextView>(R.id.status_title).setTextColor(item.colorStatus)
        findViewById<AppCompatImageView>(R.id.status_icon).setImageDrawable(item.drawableStatus)
        findViewById<AppCompatImageView>(R.id.label_pro).setVisible(item.isCompanyAd)
        findViewById<AppCompatTextView>(R.id.label).switchText(item.labelString)
        findViewById<AppCompatTextView>(R.id.label_inserting_fee).switchText(item.categoryString)
        findViewById<AppCompatTextView>(R.id.ad_title).text = item.privateAd.ad.subject
        findViewById<AppCompatTextView>(R.id.ad_date).text = item.dateString
        findViewById<AppCompatTextView>(R.id.ad_price).text = item.priceString
        findViewById<AppCompatTextView>(R.id.ad_stat_views).text = item.totalViewsString
        findViewById<AppCompatTextView>(R.id.ad_stat_replies).text = item.totalMailsString
    }
}
