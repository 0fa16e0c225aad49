/*
 * Lists related ads as rows showing an image, a title and a price, with two callbacks: one for
 * tapping the row and one for its close button. Both callbacks receive the bound RelatedAd and
 * leave it to the caller to act on it.
 */
package app.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RelatedAdBinding
import com.bumptech.glide.Glide
import com.renvarix.encuentra24.model.RelatedAd

/**
 * Rows are keyed by id. A kept row is rebound only when img, title, descr or price differ.
 */
class TargetAdsToReplicateMessageAdapter(
        private val onItemXButtonClickedListener: (RelatedAd) -> Unit,
        private val onItemClickedListener: (RelatedAd) -> Unit) :
        ListAdapter<RelatedAd, TargetAdsToReplicateMessageAdapter.RelatedAdViewHolder>(
                DiffCallback(
                        equalityComparators = listOf { it.id },
                        contentsComparator = listOf({ it.img }, { it.title }, { it.descr }, { it.price })
                )
        ) {
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RelatedAdViewHolder {
        val binding = RelatedAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return RelatedAdViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RelatedAdViewHolder, i: Int) {
        getItem(i)?.let { holder.bind(it) }
    }

    inner class RelatedAdViewHolder(private val bindings: RelatedAdBinding) : RecyclerView.ViewHolder(bindings.root) {

        fun bind(item: RelatedAd): RelatedAdBinding {
            // Both listeners are reassigned on every bind, so a recycled row reports its current
            // ad.
            bindings.root.setOnClickListener { onItemClickedListener(item) }
            // A Glide load tied to the image view cancels any earlier load into that view, so an
            // old picture does not land on the new row.
            Glide.with(bindings.adImage).load(item.img).into(bindings.adImage)
            bindings.nameText.text = item.title
            bindings.priceText.text = item.price
            bindings.closeButton.setOnClickListener { onItemXButtonClickedListener(item) }
            return bindings
        }
    }
}
