/*
 * Vertical list for the bottom menu dialog: ActionAdapter rows followed by CloseButtonAdapter
 * rows, joined in one ConcatAdapter. setItems feeds both, the action list and the close click
 * listener, and DividerDecoration draws a thin line under each visible row.
 */
package com.renvarix.encuentra24.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.view.children
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listing.ActionAdapter
import app.listing.CloseButtonAdapter

class RecyclerViewBottomMenuDialogItems(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val itemAdapter = ActionAdapter()
    private val closeClickHolder = CloseButtonAdapter()

    fun setItems(items: List<ActionMenu.ActionMenuItem>, onButtonCloseClickListener: OnClickListener) {
        itemAdapter.submitList(items)
        closeClickHolder.setClickListener(onButtonCloseClickListener)
    }

    init {
        adapter = ConcatAdapter(itemAdapter, closeClickHolder)
        // Without an item animator, list updates appear with no change animations.
        itemAnimator = null

        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply {
            // Stacking from the end keeps a list shorter than the view aligned to its bottom.
            stackFromEnd = true
        }
        addItemDecoration(DividerDecoration())
    }


    class DividerDecoration() : RecyclerView.ItemDecoration() {
        private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 2f
            color = 0x96BDC0C8.toInt()
            style = Paint.Style.STROKE
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            val layoutManager = parent.layoutManager ?: return

            // Runs for every attached child, the close row included; each line lies on the child's
            // decorated bottom edge, from its left edge to its right edge.
            for (index in parent.children) {
                c.drawLine(
                    layoutManager.getDecoratedLeft(index).toFloat(),
                    layoutManager.getDecoratedBottom(index).toFloat(),
                    layoutManager.getDecoratedRight(index).toFloat(),
                    layoutManager.getDecoratedBottom(index).toFloat(),
                    dividerPaint
                )
            }
        }
    }

}
