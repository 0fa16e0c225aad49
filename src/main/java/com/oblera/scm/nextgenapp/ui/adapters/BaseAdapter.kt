package com.oblera.scm.nextgenapp.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.oblera.scm.nextgenapp.ui.holders.BaseViewHolder

/**
 * RecyclerView adapter over a list of items. swapItems replaces the list and notifies only the
 * changes: two items are the same entry when provideComparator() compares them equal, and
 * unchanged when they are equal.
 */
abstract class BaseAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    protected val items: MutableList<T> = mutableListOf()

    abstract fun provideComparator(): Comparator<T>

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.bindView(items[position])
    }

    open fun swapItems(new: List<T>) {
        val comparator = provideComparator()
        val old = items.toList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                comparator.compare(old[oldPosition], new[newPosition]) == 0
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                old[oldPosition] == new[newPosition]
        })
        items.clear()
        items.addAll(new)
        diff.dispatchUpdatesTo(this)
    }

    fun updateItem(position: Int, notify: Boolean, transform: (T) -> T) {
        items[position] = transform(items[position])
        if (notify) notifyItemChanged(position)
    }

    /** The item a holder shows now, or null when the holder is not bound to one. */
    fun resolveItem(holder: RecyclerView.ViewHolder): T? = items.getOrNull(holder.adapterPosition)
}
