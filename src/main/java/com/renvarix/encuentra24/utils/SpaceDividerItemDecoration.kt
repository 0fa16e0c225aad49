/*
 * Adds a fixed space after every item, including the last: on the right when horizontal and below
 * when vertical; other orientation values leave outRect untouched.
 */
package com.renvarix.encuentra24.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceDividerItemDecoration (private val orientation: Int, private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.right = space
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = space
        }
    }
}
