/*
 * Shows search autocompletion suggestions as text rows and hands the tapped keyword to a Consumer
 * supplied by the caller.
 */
package app.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSearchAutocompletionBinding
import com.renvarix.encuentra24.model.SuggestionKeyword
import java9.util.function.Consumer

/**
 * Identity compares the whole keyword with equals, while contents compare value, label and
 * viewType. Every row uses the same layout whatever its viewType.
 */
class SuggestionsAdapter(private val onItemClicked: Consumer<SuggestionKeyword>) :
        ListAdapter<SuggestionKeyword, SuggestionsAdapter.SuggestionViewHolder>(
                DiffCallback(
                        equalityComparators = listOf { it },
                        contentsComparator = listOf({ it.value }, { it.label }, { it.viewType })
                )
        ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val binding = ItemSearchAutocompletionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SuggestionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, i: Int) {
        holder.bind(getItem(i))
    }

    inner class SuggestionViewHolder(private val bindings: ItemSearchAutocompletionBinding) : RecyclerView.ViewHolder(bindings.root) {

        /**
         * Only the label is displayed. The click listener is replaced on each bind, so it reports
         * the keyword the row currently shows.
         */
        fun bind(suggestionKeyword: SuggestionKeyword) {
            bindings.text.text = suggestionKeyword.label
            bindings.root.setOnClickListener { onItemClicked.accept(suggestionKeyword) }
        }
    }
}
