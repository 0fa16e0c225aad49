/*
 * TabLayout bound to a ViewPager that colors its tabs from the pager's adapter when that adapter
 * implements IndexMapper. setupWithViewPager moves this view's page and adapter listeners from the
 * old pager to the new one and registers adapterObserver on the new adapter. onAdapterChanged
 * moves that observer whenever the pager's adapter is replaced. applyTabColors caches one
 * indicator color per index and sets each tab's text colors, and onPageScrolled blends the
 * indicator between neighbouring cached colors. refreshColors lets outside code reapply the
 * colors.
 */
package com.renvarix.encuentra24.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.notification.IndexMapper
import com.google.android.material.tabs.TabLayout

class MulticolorTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs),
    ViewPager.OnAdapterChangeListener,
    ViewPager.OnPageChangeListener {

    private var viewPager: ViewPager? = null

    /**
     * Indicator colors indexed by tab position; while empty, onPageScrolled leaves the indicator
     * alone.
     */
    private var tabColors = emptyList<Int>()

    private val adapterObserver = TabLayoutDataObserver(this)

    private fun swapAdapter(oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
        oldAdapter?.unregisterDataSetObserver(adapterObserver)
        newAdapter?.registerDataSetObserver(adapterObserver)

        // An adapter that is not an IndexMapper leaves the previous colors in place.
        applyTabColors(newAdapter as? IndexMapper)
    }

    private fun applyAdapterColors() {
        applyTabColors(viewPager?.adapter as? IndexMapper)
    }

    private fun applyTabColors(mapper: IndexMapper?) {
        mapper?.let {
            // Covers indices 0 through tabCount, so with 3 tabs it holds 4 entries and the last
            // tab still has a position + 1 entry to blend toward.
            tabColors = (0..tabCount).map { mapper.getOffset(it) }
            // Sets the indicator straight to the selected tab's color without waiting for a scroll
            // event.
            onPageScrolled(selectedTabPosition, 0f, 0)

            for (index in 0..tabCount) {
                // The tab view's second child is taken as the label, and tabs without a TextView
                // there are skipped. The selected state gets getStride and any other state gets
                // getLimit; the empty state set matches every state, so it must stay last.
                getTabAt(index)?.let { tab ->
                    (tab.view?.getChildAt(1) as? TextView
                        )?.let { textView ->
                            textView.setTextColor(
                                ColorStateList(
                                    arrayOf(
                                        HorizontalScrollView.SELECTED_STATE_SET,
                                        HorizontalScrollView.EMPTY_STATE_SET
                                    ),
                                    intArrayOf(
                                        mapper.getStride(index),
                                        mapper.getLimit(index)
                                    )
                                )
                            )
                        }

                }
            }
        }
    }


    companion object {
        //used to notify the tab colors have changed
        @JvmStatic
        fun refreshColors(layout: MulticolorTabLayout) {
            layout.applyAdapterColors()
        }
    }


    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Example: position 1 with offset 0.25 gives a color a quarter of the way from
        // tabColors[1] to tabColors[2]. A position of -1, meaning no selection, returns without
        // touching the indicator.
        val startColor = tabColors.getOrNull(position) ?: return
        val endColor = tabColors.getOrNull(position + 1) ?: return
        setSelectedTabIndicatorColor(ColorUtils.blendARGB(startColor, endColor, positionOffset))
    }

    override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
        swapAdapter(oldAdapter, newAdapter)
    }


    override fun setupWithViewPager(viewPager: ViewPager?, autoRefresh: Boolean) {
        //we should update the binding a well

        this.viewPager?.let {
            it.removeOnAdapterChangeListener(this)
            it.removeOnPageChangeListener(this)
        }
        viewPager?.let {
            it.addOnAdapterChangeListener(this)
            it.addOnPageChangeListener(this)
        }
        swapAdapter(this.viewPager?.adapter, viewPager?.adapter)
        this.viewPager = viewPager
        // super builds the tabs from the adapter, so the colors are applied after it, once the new
        // tabs exist.
        super.setupWithViewPager(viewPager, autoRefresh)
        applyAdapterColors()
    }


}
