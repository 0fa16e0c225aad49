/*
 * Lists link entries with an icon and a label, and reports taps to the onLinkClicked callback
 * given at construction. Rows are identified by value and rebound when icon, label or value
 * change.
 */
package app.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SafeShoppingLinkBinding
import app.links.SafeShoppingLink

class QuickLinksAdapter(private val onLinkClicked: (SafeShoppingLink) -> Unit) : ListAdapter<SafeShoppingLink, QuickLinksAdapter.LinkViewHolder>(
        DiffCallback(
                equalityComparators = listOf { it.value },
                contentsComparator = listOf({ it.icon }, { it.label }, { it.value })
        )
) {

    init {
        setHasStableIds(true)
    }

    // The stable id is the hash of value, the same key the diff uses for identity, so a link keeps
    // its id when the list is submitted again.
    override fun getItemId(position: Int): Long {
        return getItem(position).value.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickLinksAdapter.LinkViewHolder {
        return LinkViewHolder(SafeShoppingLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    // Inner so that bind can reach the adapter's onLinkClicked. The click handler captures the
    // item bound at that moment.
    inner class LinkViewHolder(private val bindings: SafeShoppingLinkBinding) : RecyclerView.ViewHolder(bindings.root) {

        fun bind(item: SafeShoppingLink): SafeShoppingLinkBinding {
            bindings.icon.setImageResource(IconMapper.getIconRes(item.icon))
            bindings.linkText.text = item.label
            bindings.root.setOnClickListener { onLinkClicked(item) }
            return bindings
        }
    }
}
