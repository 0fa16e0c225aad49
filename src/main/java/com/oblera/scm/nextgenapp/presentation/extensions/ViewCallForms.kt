package com.oblera.scm.nextgenapp.presentation.extensions

import android.view.View

// The forms in which the screens call the helpers of ViewExtensions.kt.

/** Shows the view, or hides it with GONE; the infix form of the visible property. */
infix fun View.setVisible(visible: Boolean) {
    this.visible = visible
}

/** allViews on an array of views. */
fun Array<out View>.allViews(action: (View) -> Unit) = allViews(*this, action = action)
