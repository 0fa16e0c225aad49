/*
 * Shows action menu entries as tappable text rows, diffed by DiffCallback with the title as
 * identity and the runnable as content. Binding puts the title on the row and makes a tap run that
 * entry's runnable.
 */
package app.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BottomMenuItemBinding
import com.renvarix.encuentra24.views.ActionMenu.ActionMenuItem

class ActionAdapter : ListAdapter<ActionMenuItem, ActionAdapter.ActionViewHolder>(
        DiffCallback(
                equalityComparators = listOf { it.title },
                contentsComparator = listOf { it.runnable }
        )
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        return ActionViewHolder(BottomMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ActionAdapter.ActionViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    class ActionViewHolder(private val bindings: BottomMenuItemBinding) : RecyclerView.ViewHolder(bindings.root) {

        fun bind(item: ActionMenuItem): BottomMenuItemBinding {
            // The listener is set again on every bind, so a recycled holder runs the runnable of
            // the item it now shows, not an earlier one.
            bindings.bottomMenuText.setOnClickListener { item.runnable.run() }
            bindings.bottomMenuText.text = item.title
            return bindings
        }
    }
}
