package cl.evveria.ui.extension

import androidx.fragment.app.Fragment

/**
 * Hides the current keyboard if the fragment is attached to an Activity
 */
fun Fragment.hideKeyboard(): Boolean {
    // Returns false when the fragment has no activity attached.
    return activity?.hideKeyboard() ?: false
}
