/*
 * A ProgressBar whose two calls switch it between shown and removed from layout, with no delay.
 */
package com.oblera.scm.nextgenapp.presentation.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/** Indeterminate progress shown while the ad detail loads. */
class DotProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {

    fun showNow() {
        visibility = View.VISIBLE
    }

    fun hideNow() {
        // GONE, so the bar takes no space while hidden.
        visibility = View.GONE
    }
}
