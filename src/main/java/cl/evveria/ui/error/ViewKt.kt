/*
 * View extensions that build and start 400 ms height animations and return them so callers can
 * cancel or listen. Expand grows the view from 0 to its measured height and makes it visible.
 * Collapse shrinks it from its current measured height and hides it at the end. Each frame sets
 * layoutParams.height and requests layout.
 */
@file:JvmName("ViewKt")

package cl.evveria.ui.error

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Can be used for any internal views that have visibility property
 */
fun View.getExpandAnimation(): Animation {
    measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val targetHeight = measuredHeight
    // Height is zeroed before the view becomes visible, so it does not flash at full size.
    layoutParams.height = 0
    visibility = View.VISIBLE
    return object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            layoutParams.height =
                if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()
            requestLayout()
        }

        /**
         * Tells the framework the animation changes the view's bounds.
         */
        override fun willChangeBounds(): Boolean {
            return true
        }
    }.apply {
        duration = 400
        startAnimation(this)
    }
}

fun View.getCollapseAnimation(): Animation {
    // Uses the last measured height; a view never measured yields 0.
    val initialHeight = measuredHeight
    return object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                // With initialHeight 120 at time 0.25, height becomes 120 - 30 = 90.
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }.apply {
        duration = 400
        startAnimation(this)
    }
}
