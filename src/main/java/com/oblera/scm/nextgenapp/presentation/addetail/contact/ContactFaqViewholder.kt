/*
 * Fills a row of two question buttons from a pair and sends the tapped question's text to the
 * callback supplied by the adapter.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.oblera.scm.nextgenapp.R

class ContactFaqViewholder(
    private val view: View,
    private val onClick: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    fun bind(questions: Pair<FaqQuestionModel, FaqQuestionModel?>) {
        val second = questions.second
        // Views are reused, so both branches set visibility and listener; without the else a
        // recycled row would keep showing an earlier second question.
        if (second != null) {
            with(view) {
                findViewById<Button>(R.id.faq_second_button).visibility = View.VISIBLE
                findViewById<Button>(R.id.faq_second_button).text = second.question
                findViewById<Button>(R.id.faq_second_button)
                    .setOnClickListener { onClick(second.question) }
            }
        } else {
            with(view) {
                findViewById<Button>(R.id.faq_second_button).visibility = View.GONE
                findViewById<Button>(R.id.faq_second_button).setOnClickListener(null)
            }
        }
        // The first button always shows, and its listener is replaced on each bind.
        val first = questions.first
        with(view) {
            findViewById<Button>(R.id.faq_first_button).text = first.question
            findViewById<Button>(R.id.faq_first_button)
                .setOnClickListener { onClick(first.question) }
        }
    }

}
