package sdk.util

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.ScrollView
import androidx.core.view.k0_2
import math.DimensionConverter
import tv.melsadex.sdk.renderer.MediaView

object ViewUtils {
    /**
     * Method allowing to convert DP to px
     *
     * @param context    Current view context. Could be null,
     * but the result conversion will be 0 then
     * @param dpSize Value to convert
     * @return The pixel int value, or 0 if context is null.
     */
    @JvmStatic
    fun dpToPx(context: Context?, dpSize: Int): Int {
        return if (context == null) {
            0
        } else {
            // Parse DP to PX
            val resources = context.resources
            // At density 2.0, 16 dp gives 32 px.
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpSize.toFloat(), resources.displayMetrics)
            // Resolve px as int
            val pixels = DimensionConverter.roundToInt(px)
            pixels
        }
    }

    /**
     * Method allowing to find and return the first parent that should not be transparent to touch
     *
     * @param view View to get parent of
     * @return The parent scrollable view if exists, null otherwise
     */
    @JvmStatic
    fun findScrollableParent(view: View?): View? {
        // A view without a parent returns null, even if it is itself scrollable.
        return if (view?.parent == null) {
            null
        } else {
            when {
                view is ScrollView || view is k0_2 || view is ListView -> {
                    view
                }
                // Reaching the root returns the root itself, so a non-null result is not
                // necessarily scrollable.
                view === view.rootView -> {
                    view
                }
                view.parent is View -> {
                    findScrollableParent(view.parent as View)
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Method allowing to check in a viewGroup if one of the children is under a certain point space
     *
     * @param parent ViewGroup to loop over
     * @param x         X point coordinate local to the viewGroup
     * @param y         Y point coordinate local to the viewGroup
     * @return true if one the ViewGroup and all of its iterations has a child that has this
     * coordinate space
     */
    @JvmStatic
    fun isPointInChildren(parent: ViewGroup, x: Float, y: Float): Boolean {
        // Loop over children
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Both edges are inclusive, and child.x and child.y include translation.
            if (x >= child.x && x <= child.x + child.width && y >= child.y && y <= child.y + child.height) {
                // If in technical process, call self
                if (child is ViewGroup && child !is MediaView) {

                    // If a children is under point, return true
                    if (isPointInChildren(child, x - child.getX(), y - child.getY())) {
                        return true
                    }
                } else {
                    return true
                }
            }
        }

        return false
    }
}
