package com.renvarix.encuentra24.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListPaddingDecoration(private val topPadding: Int, private val bottomPadding: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childPosition = parent.getChildAdapterPosition(view)
        val indexRange = 0 until (parent.adapter?.itemCount ?: 0)

        // With a single item only the top padding applies, because the branches exclude each
        // other.
        if (childPosition == indexRange.first) {
            outRect.top = topPadding
        } else if (childPosition == indexRange.last) {
            outRect.bottom = bottomPadding
        }
    }
}
