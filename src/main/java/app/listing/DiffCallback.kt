/*
 * Builds a DiffUtil item callback from lists of key selectors. Two items count as the same, or as
 * having equal contents, when every selector gives values equal by ==.
 */
package app.listing

import androidx.recyclerview.widget.DiffUtil

class DiffCallback<T : Any>(
        private val equalityComparators: List<(T) -> Any?>,
        private val contentsComparator: List<(T) -> Any?>
) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            allMatch(oldItem, newItem, equalityComparators)

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
            allMatch(oldItem, newItem, contentsComparator)

    /**
     * An empty selector list makes all return true, so every pair would match.
     */
    private fun allMatch(oldItem: T, newItem: T, comparators: List<(T) -> Any?>): Boolean =
            comparators.all { comparator ->
                val oldValue = comparator(oldItem)
                val newValue = comparator(newItem)

                oldValue == newValue
            }
}
