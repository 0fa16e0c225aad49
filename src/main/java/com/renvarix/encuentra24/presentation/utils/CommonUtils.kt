/*
 * Small conversions for views: dp to pixels using the system display metrics, and an
 * all-elements-equal check, with object wrappers for Java callers.
 */
package com.renvarix.encuentra24.presentation.utils

import android.content.res.Resources
import android.util.TypedValue

fun Number.dpToPx() : Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**
 * Compares with equals and stops at the first mismatch; an empty array gives true.
 */
fun Array<out Any?>.allEqualTo(value: Any?): Boolean {
    forEach { if (it != value) {
        return false
    } }
    return true
}

object CommonUtils {
    fun dpToPx(value: Number): Float = value.dpToPx()

    fun allEqualTo(values: Array<out Any?>, value: Any?): Boolean = values.allEqualTo(value)
}
