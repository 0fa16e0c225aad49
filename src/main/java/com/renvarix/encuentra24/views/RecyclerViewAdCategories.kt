/*
 * Vertical category tree list that forwards leaf picks from CategoryTreeAdapter to a single
 * OnCategorySelectedListener. It also smooth-scrolls to positions the adapter reports as settled.
 */
package com.renvarix.encuentra24.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.ads.adapters.CategoryTreeAdapter
import com.renvarix.encuentra24.model.Category
import com.renvarix.encuentra24.model.Node

class RecyclerViewAdCategories(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs),
    CategoryTreeAdapter.CategoryListener {
    private var categoryListener: OnCategorySelectedListener? = null

    init {
        layoutManager = SnappingLinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )
    }


    override fun onLeafSelected(node: Node<*>) {
        // The adapter reports Node<*>, which is cast unchecked on the assumption that
        // setAdCategories received only Category nodes. Without a listener the pick is dropped.
        @Suppress("UNCHECKED_CAST")
        categoryListener?.onCategorySelected(node as Node<Category>)
    }


    fun setAdCategories(categories: List<Node<Category>>) {
        // Each call replaces the adapter with a new one built from the given list.
        adapter = CategoryTreeAdapter(context, categories, this)
    }

    interface OnCategorySelectedListener {
        fun onCategorySelected(node: Node<Category>)

    }

    fun setOnCategorySelectedListener(listener: OnCategorySelectedListener) {
        categoryListener = listener
    }

    override fun onPositionSettled(position: Int) {
        smoothScrollToPosition(position)
    }
}
