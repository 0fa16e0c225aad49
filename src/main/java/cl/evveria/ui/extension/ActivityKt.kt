package cl.evveria.ui.extension

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Returns whether or not the keyboard was visible (and is being hidden)
 */
fun Activity.hideKeyboard(): Boolean {
    // With no focused view there is no window token to hide the keyboard from, so this reports
    // false.
    if (currentFocus == null) return false

    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val windowToken = currentFocus?.windowToken
    currentFocus?.clearFocus()
    if (imm.isActive) {
        imm.toggleSoftInput(
            InputMethodManager.SHOW_IMPLICIT,
            0
        )
    }
    return imm.hideSoftInputFromWindow(windowToken, 0)
}
