/*
 * Holds an ad banner row and passes the ad unit id on to its layout binding.
 */
package app.listing

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.AdUnitBinding

class BannerViewHolder(private val bindings: AdUnitBinding) : RecyclerView.ViewHolder(bindings.root) {

    init {
        // Full-span params make the banner take the whole width of a staggered grid instead of one
        // column. They replace whatever params inflation gave the view.
        itemView.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT
        ).apply {
            isFullSpan = true
        }
    }

    fun setAdUnitId(showcaseBannerAdUnitId: String) {
        bindings.setAdUnitId(showcaseBannerAdUnitId)
    }
}
