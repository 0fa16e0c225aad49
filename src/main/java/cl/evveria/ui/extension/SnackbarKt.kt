/*
 * Shows a snackbar on a fragment's view and recolours a snackbar's background for success or
 * error, returning it for chaining.
 */
package cl.evveria.ui.extension

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import cl.evveria.ui.R
import com.google.android.material.snackbar.Snackbar

fun Fragment.snackBar(text: CharSequence?, duration: Int = Snackbar.LENGTH_SHORT): Snackbar? {
    // Returns null without showing anything when the fragment has no view; a null text shows as
    // empty.
    return this.view?.let {
        Snackbar.make(
            it,
            text ?: "",
            duration
        ).apply { show() }
    }
}

fun Snackbar.showSuccess(): Snackbar {
    val typedValue = ResourcesCompat.getColor(
        this.view.resources,
        R.color.colorSuccess,
        context.theme
    )
    this.view.setBackgroundColor(typedValue)
    return this
}

fun Snackbar.showError(): Snackbar {
    val typedValue = ResourcesCompat.getColor(
        this.view.resources,
        R.color.colorError,
        context.theme
    )
    this.view.setBackgroundColor(typedValue)
    return this
}
