/*
 * Holds a banner row view; binding only casts the incoming item to AdBanner, which throws
 * ClassCastException for any other AdItemBase subtype.
 */
package com.oblera.scm.nextgenapp.adapters.testing.viewholders

import android.view.View
import com.oblera.scm.nextgenapp.adapters.testing.model.AdBanner
import com.oblera.scm.nextgenapp.adapters.testing.model.AdItemBase
import com.oblera.scm.nextgenapp.ui.holders.BaseViewHolder

class AdBannerViewHolder(itemView: View): BaseViewHolder<AdItemBase>(itemView) {

    override fun bindView(item: AdItemBase) {
        item as AdBanner
    }
}
