/*
 * Shows frequent questions as rows of up to two buttons, four questions at most. setData wraps
 * each message in a FaqQuestionModel; each reassignment of questions diffs and redraws, and rows
 * are rebuilt from the visible questions on bind. A tap may hide its question before reaching
 * onClick.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.models.FrequentQuestion

import kotlin.properties.Delegates

private const val MAX_VISIBLE_QUESTIONS = 4
private const val CHUNK_SIZE = 2

class ContactFaqAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Defaults to a no-op until replaced directly or via onClick(block).
     */
    var onClick: (String) -> Unit = {}
    /**
     * Fires on every assignment, even of the same list, then redraws all rows.
     */
    private var questions: List<FaqQuestionModel> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        autoNotify(oldValue, newValue) { old, new -> old == new }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.frequent_questions_holder, parent, false)
        return ContactFaqViewholder(view) { question ->
            // Hide the tapped question while more questions are visible than can be shown
            if (questions.filter { it.visible }.size > 4) {
                questions.find { it.question == question }
                    ?.visible = false
                // Elements changed in place, so reassigning the list is what fires the redraw;
                // e.g. with five visible, tapping q2 gives rows (q1,q3),(q4,q5).
                questions = questions
            }
            onClick(question)
        }
    }

    /**
     * E.g. three visible questions give chunks [q1,q2],[q3], so two rows.
     */
    override fun getItemCount(): Int = questions.toChunks().size

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        when (viewholder) {
            is ContactFaqViewholder -> viewholder.bind(questions.toChunks()[position].toPair())
            else -> throw NoWhenBranchMatchedException("Undefined viewholder")
        }
    }

    fun onClick(block: (String) -> Unit) {
        onClick = block
    }

    fun setData(list: List<FrequentQuestion>) {
        questions = list.map { FaqQuestionModel(it.message) }
    }

    /**
     * Odd counts leave a one-question last row.
     */
    private fun List<FaqQuestionModel>.toChunks(): List<List<FaqQuestionModel>> {
        return filter { it.visible }
            .take(4)
            .chunked(2)
    }

    /**
     * Chunks are never empty, so first() holds; a one-item chunk yields null as second.
     */
    private fun List<FaqQuestionModel>.toPair() = Pair(first(), getOrNull(1))
}

/**
 * compare decides item identity for DiffUtil, while equals decides content.
 */
private fun <T> RecyclerView.Adapter<*>.autoNotify(
    oldList: List<T>,
    newList: List<T>,
    compare: (T, T) -> Boolean
) {
    DiffUtil.calculateDiff(object : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return compare(oldList[oldItemPosition], newList[newItemPosition])
        }

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    })
        .dispatchUpdatesTo(this)
}
