package com.oblera.scm.nextgenapp.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *
 * Base class from ViewHolder
 * All adapter element should extend from this class
 *
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Fills this holder's views from one item; every subclass must implement the binding.
     */
    abstract fun bindView(item: T)
}
