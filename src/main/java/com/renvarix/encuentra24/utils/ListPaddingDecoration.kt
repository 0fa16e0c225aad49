package com.renvarix.encuentra24.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListPaddingDecoration(private val topPadding: Int, private val bottomPadding: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childPosition = parent.getChildAdapterPosition(view)
        val indexRange = 0 until (parent.adapter?.itemCount ?: 0)

        // With a single item both the top and the bottom padding apply, because the checks are
        // independent.
        if (childPosition == indexRange.first) {
            outRect.top = topPadding
        }
        if (childPosition == indexRange.last) {
            outRect.bottom = bottomPadding
        }
    }
}
