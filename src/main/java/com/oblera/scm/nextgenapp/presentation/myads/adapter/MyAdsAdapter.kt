/*
 * Shows the user's own ads as cards and forwards every user action to an AdapterManager. Incoming
 * PrivateAd values are converted to MyAdItem with a Context before being handed to
 * BaseAdapter.swapItems. Each new card's buttons get their listeners once, at creation, and each
 * listener looks up the card's current item only when tapped.
 */
package com.oblera.scm.nextgenapp.presentation.myads.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd
import com.oblera.scm.nextgenapp.presentation.extensions.onClickOnce
import com.oblera.scm.nextgenapp.presentation.extensions.toMyAdItem
import com.oblera.scm.nextgenapp.presentation.myads.holders.MyAdsViewHolder
import com.oblera.scm.nextgenapp.presentation.myads.model.MyAdItem
import com.oblera.scm.nextgenapp.ui.adapters.BaseAdapter
import com.oblera.scm.nextgenapp.ui.holders.BaseViewHolder
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.card_my_ads.view.*
import kotlin.comparisons.compareBy

class MyAdsAdapter(private val manager: AdapterManager) : BaseAdapter<MyAdItem>() {
    interface AdapterManager {
        fun provideImageLoader(): Picasso

        fun onEditClicked(item: MyAdItem)
        fun onDeleteClicked(item: MyAdItem)
        fun onBumpClicked(item: MyAdItem)
        fun onInsertingFeeClicked(item: MyAdItem)

        fun onReviveAdClicked(item: MyAdItem)
        fun onComboClicked(item: MyAdItem)
        fun onAdClicked(item: MyAdItem)
    }

    /**
     * The Context is needed here because toMyAdItem takes one for each conversion.
     */
    fun swapItemsFromPrivateAds(new: List<PrivateAd>, context: Context) {
        super.swapItems(new.map { it.toMyAdItem(context) })
    }

    /**
     * Items compare by the nested ad's private id alone, so two items with the same id compare
     * equal.
     */
    override fun provideComparator() =
        compareBy<MyAdItem> { adItem -> adItem.privateAd.ad.privateId }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MyAdItem> {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.card_my_ads, parent, false)
        // The holder also receives the manager, separately from the click wiring below.
        val holder = MyAdsViewHolder(view, manager)

        // Listeners are bound per created view, not per bind, so they resolve the item at tap
        // time; if resolveItem yields null, the tap is dropped.
        view.btn_delete.onClickOnce {
            resolveItem(holder)?.let { manager.onDeleteClicked(it) }
        }

        view.btn_edit.onClickOnce {
            resolveItem(holder)?.let { manager.onEditClicked(it) }
        }

        view.btn_bump.onClickOnce {
            resolveItem(holder)?.let { manager.onBumpClicked(it) }
        }

        view.btn_inserting_fee.onClickOnce {
            resolveItem(holder)?.let { manager.onInsertingFeeClicked(it) }
        }

        view.btn_combos.onClickOnce {
            resolveItem(holder)?.let { manager.onComboClicked(it) }
        }

        view.btn_ad_action_revive.onClickOnce {
            resolveItem(holder)?.let { manager.onReviveAdClicked(it) }
        }

        // A tap anywhere else on the card counts as opening the ad.
        view.onClickOnce {
            resolveItem(holder)?.let { manager.onAdClicked(it) }
        }

        return holder
    }
}
