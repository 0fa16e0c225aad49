/*
 * Vertical list of SafeShoppingLink rows followed by footer rows, joined in one ConcatAdapter.
 * Link clicks in QuickLinksAdapter pass through notifyLinkClicked to the optional
 * OnLinkClickedListener. The footer setters hand an ad unit id and HTML to FooterAdapter, and
 * RangeDividerDecoration asks decorationRange which visible children get a divider.
 */
package com.renvarix.encuentra24.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.view.children
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.links.SafeShoppingLink
import app.listing.FooterAdapter
import app.listing.QuickLinksAdapter
import com.renvarix.encuentra24.presentation.utils.CommonUtils

class RecyclerViewRalveVexLinks(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {
    private var linkClickListener: OnLinkClickedListener? = null

    // children that get a divider: all except the footer ones
    private fun decorationRange(i: Int): IntRange = 0 until i - footerAdapter.itemCount

    /**
     * Lines run along each chosen child's decorated bottom edge, inset 15dp from its left and
     * right.
     */
    class RangeDividerDecoration(private val rangeProvider: (Int) -> IntRange) :
        RecyclerView.ItemDecoration() {
        private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 3f
            color = Color.parseColor("#1F263238")
            style = Paint.Style.STROKE
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            // The provider is given the count of attached children. With 6 children and 1 footer
            // item, decorationRange gives 0 until 5, so the first five get lines, and if footer
            // items outnumber children the range is empty. It counts attached views, so the footer
            // views are taken to be the last attached ones.
            val layoutManager = parent.layoutManager ?: return

            parent.children.toList().let { list ->
                list.slice(rangeProvider(list.size))
                    .forEach { child ->
                        c.drawLine(
                            layoutManager.getDecoratedLeft(child) + CommonUtils.dpToPx(15),
                            layoutManager.getDecoratedBottom(child).toFloat(),
                            layoutManager.getDecoratedRight(child) - CommonUtils.dpToPx(15),
                            layoutManager.getDecoratedBottom(child).toFloat(),
                            dividerPaint
                        )
                    }
            }
        }
    }

    private fun notifyLinkClicked(link: SafeShoppingLink) {
        linkClickListener?.onLinkClicked(link)
    }

    private val linksAdapter =
        QuickLinksAdapter { link ->
            notifyLinkClicked(link)
        }

    private val footerAdapter = FooterAdapter()

    fun setFooterAdUnitId(adUnitId: String) {
        footerAdapter.setAdUnitId2(adUnitId)
    }

    fun setFooterHTMLData(htmlData: String) {
        footerAdapter.setHtmlData(htmlData)
    }

    fun setLinks(links: List<SafeShoppingLink>) {
        linksAdapter.submitList(links)
    }

    fun setOnLinkClicked(listener: OnLinkClickedListener?) {
        linkClickListener = listener
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below linksAdapter and footerAdapter or it would see them unset.
     */
    init {

        // Isolated view types keep the two adapters' view type numbers apart, and isolated stable
        // ids let ConcatAdapter assign its own ids so the two adapters' ids cannot clash.
        adapter = ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
                .setIsolateViewTypes(true)
                .build(), linksAdapter,
            footerAdapter
        )

        addItemDecoration(
            RangeDividerDecoration(
                ::decorationRange
            )
        )
        itemAnimator = null
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    }

    interface OnLinkClickedListener {
        fun onLinkClicked(link: SafeShoppingLink)
    }

}
