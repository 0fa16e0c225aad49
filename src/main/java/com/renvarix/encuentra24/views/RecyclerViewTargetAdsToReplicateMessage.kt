/*
 * Vertical list of RelatedAd rows from TargetAdsToReplicateMessageAdapter, which reports X-button
 * taps and row taps through two lambdas. Each tap is forwarded to its own optional listener set by
 * the matching setter, so taps before a listener is set are dropped. DividerDecoration draws a
 * line under every attached row except the first.
 */
package com.renvarix.encuentra24.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listing.TargetAdsToReplicateMessageAdapter
import com.renvarix.encuentra24.model.RelatedAd

class RecyclerViewTargetAdsToReplicateMessage(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    private var xButtonListener: ((RelatedAd) -> Unit)? = null
    private var adClickListener: ((RelatedAd) -> Unit)? = null


    /**
     * The first lambda is the X-button callback and the second the row-click callback, in the
     * adapter's constructor order.
     */
    private val relatedAdsAdapter = TargetAdsToReplicateMessageAdapter({
        notifyXButtonClicked(it)
    }, {
        notifyAdClicked(it)
    })

    private fun notifyXButtonClicked(ad: RelatedAd) {
        xButtonListener?.invoke(ad)
    }

    private fun notifyAdClicked(ad: RelatedAd) {
        adClickListener?.invoke(ad)
    }


    class DividerDecoration : RecyclerView.ItemDecoration() {

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            val layoutManager = parent.layoutManager ?: return

            //no need to process if there are no children
            val firstOrNull =
                parent.children.asSequence().firstOrNull() ?: return
            // minus removes only that first child; each remaining child gets a 3px full-width line
            // along its decorated bottom edge. The skipped view is the first attached child, which
            // after scrolling need not be adapter position 0.
            parent.children.asSequence()
                .minus(firstOrNull)
                .forEach { child ->

                    c.drawLine(
                        layoutManager.getDecoratedLeft(child).toFloat(),
                        layoutManager.getDecoratedBottom(child).toFloat(),
                        layoutManager.getDecoratedRight(child) - 0f,
                        layoutManager.getDecoratedBottom(child).toFloat(),
                        Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            strokeWidth = 3f
                            color = Color.parseColor("#DADADA")
                            style = Paint.Style.STROKE
                        })
                }
        }
    }

    fun setRelatedAds(relatedAds: List<RelatedAd>) {
        relatedAdsAdapter.submitList(relatedAds)
    }

    /**
     * Setting a listener replaces the previous one; there is one listener per kind.
     */
    fun setOnRelatedAdClickedListener(listener: (RelatedAd) -> Unit) {
        adClickListener = listener
    }

    fun setOnRelatedAdXButtonClickedListener(listener: (RelatedAd) -> Unit) {
        xButtonListener = listener
    }

    init {

        addItemDecoration(DividerDecoration())
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = relatedAdsAdapter
    }

}
